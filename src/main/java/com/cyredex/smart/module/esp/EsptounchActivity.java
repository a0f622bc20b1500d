package com.cyredex.smart.module.esp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityEsptounchBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

/**
 * Adds a device: checks (EspPreFragment), Wi-Fi name and password (EspSettingFragment), the
 * device guide (EspRobotSettingsFragment), provisioning and binding (EspTouchingFragment) and the
 * fail page (EspFailFragment). Each step after the first goes on the back stack.
 */
public class EsptounchActivity extends XFragmentActivity<ActivityEsptounchBinding> {

    /** Only re-network the device, without binding it again. */
    public boolean isOnlyEsp;
    /** The device being re-networked; its EspSuccessEvent ends the run. */
    public long currentEspDeviceId;
    /** The device-selection entry that opened this screen. */
    private int mFromFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esptounch;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        isOnlyEsp = getIntent().getBooleanExtra(Navigator.EXTRA_ESP_ONLY, false);
        currentEspDeviceId = getIntent().getLongExtra(Navigator.EXTRA_ESP_DEVICE_ID, 0);
        mFromFlag = getIntent().getIntExtra(Navigator.EXTRA_ESP_FROM_FLAG, 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new EspPreFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Wi-Fi name and password.
     */
    public void setting() {
        show(new EspSettingFragment());
    }

    /**
     * The device guide, before provisioning starts.
     */
    public void robotSettings(EspBean bean, int type) {
        show(EspRobotSettingsFragment.newInstance(bean, type, mFromFlag));
    }

    /**
     * Provisioning and binding, with the arguments the guide page was given.
     */
    public void touching(Bundle args) {
        show(EspTouchingFragment.newInstance(args));
    }

    public void touching(EspBean bean, int type) {
        show(EspTouchingFragment.newInstance(bean, type));
    }

    /**
     * @param reason EspFailFragment.FAIL_REASON_BINDING or FAIL_REASON_ESP
     */
    public void fail(int reason) {
        show(EspFailFragment.newInstance(reason));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
