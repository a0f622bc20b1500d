/*
 * Shows the screen reached after a screen-device bind request fails, with two ways out: return to
 * the main screen or close this screen to try again. init runs the base setup, then initView,
 * loadData and addListener in that order; only addListener does any work.
 */
package com.cyredex.smart.module.device;

import android.os.Bundle;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityBindScreenDeviceFailBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

public class BindFailActivity extends XFragmentActivity<ActivityBindScreenDeviceFailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_screen_device_fail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        loadData();
        addListener();
    }

    @Override
    protected boolean hasToolbar() {
        return super.hasToolbar();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    public void initView() {
    }

    public void loadData() {
    }

    public void addListener() {
        viewBinding.btnBindFailBack.setOnClickListener(v -> Navigator.navigateToMain(this));
        // Retry only closes this screen, which returns the user to the activity below it in the
        // back stack.
        viewBinding.btnBindFailRetry.setOnClickListener(v -> finish());
    }


}
