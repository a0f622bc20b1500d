/*
 * Opens the purchase-history screen. start() launches it with an explicit Intent from the caller's
 * Context. The base activity inflates the layout that getLayoutId() returns, init() sets the
 * toolbar title, and the boolean overrides ask the base for a gray bar and a back button.
 */
package com.cyredex.smart.module.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityPayHistoryBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.util.List;

/**
 * description：购买记录
 */
public class PayHistoryActivity extends XFragmentActivity<ActivityPayHistoryBinding> {

    private List<Fragment> fragments;
    private List<String> titles;


    public static void start(Context context) {
        Intent starter = new Intent(context, PayHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The title comes from a string resource id, so it follows the device locale; it is set
        // after super.init has done the base setup.
        tvTitle.setText(R.string.setting_item_pay_history);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_history;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }



}
