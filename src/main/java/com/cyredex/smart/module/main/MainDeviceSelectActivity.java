/*
 * Lets the user add a device in one of two ways. The right action-bar text opens the scanner, and
 * a returned serial number leads to the screen-device binding flow. A tap on the root view first
 * checks the network, then ignores rapid repeats, then opens the ESP flow with flag 1. An RxBus
 * subscription closes this page when a bind-success event arrives, and onDestroy unregisters it.
 */
package com.cyredex.smart.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.rxbus.RxBus;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityMainDeviceSelectBinding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.module.wallet.WalletQrActivity;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;


public class MainDeviceSelectActivity extends XFragmentActivity<ActivityMainDeviceSelectBinding> {
    /**
     * These flags tell the ESP flow which entry point started it; only flag 1 is passed from this
     * screen.
     */
    public static final int NO_SCREEN_FROM_FLAG_1 = 1;

    public static final int NO_SCREEN_FROM_FLAG_2 = 2;

    public static final int NO_SCREEN_FROM_FLAG_3 = 3;

    /**
     * Request code for the scanner; onActivityResult does not compare it, so it relies on the
     * result extra instead.
     */
    private static final int REQUEST_SCAN_DEVICE = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainDeviceSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_device_select;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasRightText() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initViews();

    }

    private void initViews() {
        setActionBarTitle(getString(R.string.main_device_select));

        bindDeviceSuccessClosePage();

        // A screen device is added by scanning its serial number.
        tvRight.setText(R.string.scan);
        tvRight.setOnClickListener(v -> WalletQrActivity.start(this, REQUEST_SCAN_DEVICE, "scan_device_sn"));

        viewBinding.actMainDeviceRoot.setOnClickListener(
                v -> {
                    // Offline taps stop here with a toast, so the flow never starts without a
                    // connection.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showNetError();
                        return;
                    }

                    // isFastClick returns true for a tap that follows the previous one too
                    // quickly, so a double tap opens the flow only once.
                    if (!ClickUtils.isFastClick()) {
                        Navigator.navigateToEspFromIndex(this, NO_SCREEN_FROM_FLAG_1);
                    }
                }
        );
    }

    /**
     * A scanner's result on the add-device screen: the serial number of a screen device, which is
     * confirmed and bound next.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result without the scan_device_sn extra, does nothing.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("scan_device_sn") != null) {
            Navigator.navigateToBindScreenDevice(this, data.getStringExtra("scan_device_sn"));
        }
    }

    private void bindDeviceSuccessClosePage() {
        // The subscription is keyed on this activity, so the unregister(this) call in onDestroy
        // removes it.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RxMessageEvent>() {
            @Override
            public void onEvent(RxMessageEvent messageEvent) {
                if (EmptyUtils.isNotEmpty(messageEvent)) {
                    // The event type is compared case-insensitively, and any other event type is
                    // ignored.
                    if ("device_setting_bind_success".equalsIgnoreCase(messageEvent.getEventType())) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from calling finish on a destroyed activity or holding a
        // reference to it.
        RxBus.getDefault().unregister(this);
    }
}
