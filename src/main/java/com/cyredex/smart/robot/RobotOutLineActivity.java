/*
 * Shows a screen whose text and button depend on the screen field of the stored device info for
 * the current device id. When that field is "1", the tv3 text is hidden and the button closes the
 * screen. For any other value, tv3 is shown and the button opens the ESP screen.
 */
package com.cyredex.smart.robot;

import android.os.Bundle;
import android.view.View;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.databinding.ActivityRobotOutLineBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

public class RobotOutLineActivity extends XFragmentActivity<ActivityRobotOutLineBinding> {
    private DeviceInfo deviceInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robot_out_line;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_ARROW_DROWN;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
         // The device info is read once, when the screen is set up, and the click handler below
         // uses this same object.
         deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(SpExUtils.getCurrentDeviceId());
        if ("1".equals(deviceInfo.screen)) {
            viewBinding.tv3.setVisibility(View.GONE);
            viewBinding.btnEsp.setText(R.string.know_it);

        } else {
            viewBinding.tv3.setVisibility(View.VISIBLE);
            viewBinding.btnEsp.setText(R.string.setting_item_esp_net_setting);
        }
        // The screen field is checked again at click time, with the same result as at setup
        // because deviceInfo is not reloaded.
        viewBinding.btnEsp.setOnClickListener(view -> {
            if ("1".equals(deviceInfo.screen)) {
                finish();
            } else {
                Navigator.navigateToEsp(this, true);
            }
        });
    }

}
