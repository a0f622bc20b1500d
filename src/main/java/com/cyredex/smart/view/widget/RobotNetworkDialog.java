/*
 * Wraps a BaseDialog built from its layout and adapts the dialog to the current device. The
 * constructor looks up the device by the stored current id. When its screen field is "1", the
 * extra text line is hidden and the button only acknowledges. Otherwise the button reads as
 * network setup, and clicking it dismisses the dialog and then calls Navigator.navigateToEsp.
 */
package com.cyredex.smart.view.widget;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.utils.Navigator;

public class RobotNetworkDialog {

    private BaseDialog mBaseDialog;

    public RobotNetworkDialog(Activity activity) {
        this.mBaseDialog = new BaseDialog(activity, R.style.dialog, R.layout.dialog_robot_out_line);
        TextView tv3 = mBaseDialog.findViewById(R.id.tv_3);
        Button btnEsp = mBaseDialog.findViewById(R.id.btn_esp);
        // The lookup result is dereferenced without a null check, so the current device id must
        // have a stored record.
        DeviceInfo device = DataSource.provideDeviceInfoDataSource().getDeviceInfo(SpExUtils.getCurrentDeviceId());
        // Putting the constant on the left keeps a null screen value on the else branch instead of
        // throwing.
        if ("1".equals(device.screen)) {
            tv3.setVisibility(View.GONE);
            btnEsp.setText(R.string.know_it);
        } else {
            btnEsp.setText(R.string.setting_item_esp_net_setting);
            tv3.setVisibility(View.VISIBLE);
        }

        ImageButton ibClose = mBaseDialog.findViewById(R.id.ib_close);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });

        btnEsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed on both branches; only when screen is not "1" does the
                // click go on to navigation.
                mBaseDialog.dismiss();
                if (!"1".equals(device.screen)) {
                    // 无屏幕的设备可以进入配网界面
                    Navigator.navigateToEsp(activity, true);
                }
            }
        });
    }

    public void show() {
        if (mBaseDialog != null) {
            mBaseDialog.show();
        }
    }

    public void dismiss() {
        if (mBaseDialog != null) {
            mBaseDialog.dismiss();
        }
    }
}
