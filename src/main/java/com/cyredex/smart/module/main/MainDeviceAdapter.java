/*
 * Binds each DeviceInfo to an item_main_device row. The row shows the current-device highlight and
 * tag, the nickname or a default name, an online or offline label, and the avatar. The camera icon
 * appears only when the device reports any of its four media capabilities.
 */
package com.cyredex.smart.module.main;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.loader.GlideImageLoader;

public class MainDeviceAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

    public MainDeviceAdapter() {
        super(R.layout.item_main_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        // A currentDevice value of 1 marks the device in use; other values leave the row
        // unselected.
        helper.getView(R.id.ll_item).setSelected(item.currentDevice == 1);

        // A null or empty nickname falls back to the default robot name resource.
        helper.setText(R.id.tv_device_name, TextUtils.isEmpty(item.nickname)?mContext.getString(R.string.robot_default_name):item.nickname);

        if (item.currentDevice == 1) {
            helper.setVisible(R.id.tv_current_device, true);
        } else {
            helper.setVisible(R.id.tv_current_device, false);
        }

        if (item.isOnline()) {
            // The label is fixed text, and the selected flag lets the state view's styling tell
            // online from offline.
            helper.setText(R.id.tv_device_state, "在线");
            helper.getView(R.id.tv_device_state).setSelected(true);
        } else {
            helper.setText(R.id.tv_device_state, "离线");
            helper.getView(R.id.tv_device_state).setSelected(false);
        }


        // The icon_xxq drawable is the placeholder when the head image is missing or fails to
        // load.
        GlideImageLoader.display(mContext, item.head, helper.getView(R.id.iv_device_logo), R.drawable.icon_xxq);

        // One capability is enough to show the camera entry, so a device with only live audio
        // still gets it.
        if (item.hasPhotograph() || item.hasMonitor() || item.hasLiveVideo() || item.hasLiveAudio()) {
            helper.setVisible(R.id.iv_device_camera,true);
        } else {
            helper.setVisible(R.id.iv_device_camera,false);
        }
        // Taps on the more button and the camera reach the adapter's child-click listener, not its
        // item click.
        helper.addOnClickListener(R.id.iv_device_more);
        helper.addOnClickListener(R.id.iv_device_camera);
    }
}
