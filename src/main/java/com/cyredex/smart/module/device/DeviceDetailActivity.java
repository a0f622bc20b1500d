/*
 * Shows one device passed in the intent and lets the user rename it, make it the current device,
 * reconfigure its network or unbind it. loadData fills the views from the DeviceInfo extra. It
 * also reads the user's role in the device's group from the local database into userRole, which
 * the rename click checks later. Renaming and unbinding call the server and resync local data on
 * success. Switching the current device only updates the local data source.
 */
package com.cyredex.smart.module.device;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityDeviceDetailBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.UpdateNicknameDialog;
import com.cyredex.smart.view.widget.FamilyInviteDialog;

import io.reactivex.functions.Consumer;
import io.rong.imlib.model.Conversation;

public class DeviceDetailActivity extends XFragmentActivity<ActivityDeviceDetailBinding> {

    /**
     * Intent extra key under which the caller passes the DeviceInfo parcelable.
     */
    public static final String DEVICE_INFO = "device_info";
    private DeviceInfo deviceInfo;
    /**
     * Role of the signed-in user in the device's group. It stays 0 when the extra or the group row
     * is missing, and that keeps renaming disabled because only role 1 may rename.
     */
    private int userRole = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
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
    protected int getToolbarTitle() {
        return R.string.device_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitle() {
        return super.hasTitle();
    }

    public void initView() {
    }

    public void loadData() {

        // When the extra is absent, deviceInfo stays null and loadData leaves every view
        // untouched.
        deviceInfo = getIntent().getParcelableExtra(DEVICE_INFO);
        LogUtils.e("DeviceDetail ", "deviceInfo " + deviceInfo);
        if (deviceInfo != null) {
            GlideImageLoader.display(this, deviceInfo.head, viewBinding.ivDeviceDetailLogo, R.drawable.icon_xxq);
            viewBinding.tvDeviceDetailLabelName.setText(deviceInfo.nickname);
            viewBinding.tvDeviceIdName.setText(String.valueOf(deviceInfo.deviceId));
            // A currentDevice value of 1 marks the current device, so the switch button appears
            // only for other devices.
            viewBinding.btnDeviceChange.setVisibility(deviceInfo.currentDevice == 1 ? View.GONE : View.VISIBLE);

            // A screen value of "1" hides both network-change views and the divider line beside
            // them.
            if ("1".equals(deviceInfo.screen)) {
                viewBinding.tvDeviceChangeNetwork.setVisibility(View.GONE);
                viewBinding.tvDeviceDetailIcon3.setVisibility(View.GONE);
                viewBinding.line3DeviceDetail.setVisibility(View.GONE);
            }

            // Looks up the local group member row keyed by the device id and the stored user id.
            GroupUser groupUser = DbManager.getInstance().getGroupUserDao().getGroupUser(deviceInfo.deviceId, SpExUtils.getUserId());
            if (groupUser != null) {
                userRole = groupUser.getRole();
                // Role 0 hides tvDeviceDetailIcon; any other role leaves it as the layout set it.
                if (userRole == 0) {
                    viewBinding.tvDeviceDetailIcon.setVisibility(View.GONE);
                }
            }

        }
    }

    public void addListener() {
        viewBinding.tvDeviceDetailLabelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only role 1 opens the rename dialog, and other roles ignore the tap. userRole
                // can leave 0 only after loadData has found the device, so deviceInfo is non-null
                // here.
                if (userRole == 1) {
                    showChangeDeviceNameDialog();
                }
            }
        });

        viewBinding.tvDeviceDetailIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo != null) {
                    // Opens the network setup flow with the flag set to true and this device's id.
                    Navigator.navigateToEsp(DeviceDetailActivity.this, true, deviceInfo.deviceId);
                }

            }
        });

        viewBinding.btnDeviceChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceInfo != null) {
                    changeCurrentDevice();
                }
            }
        });

        viewBinding.btnDeviceUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnbindDeviceDialog();
            }
        });
    }

    /**
     * 修改设备别名
     */
    private void showChangeDeviceNameDialog() {
        UpdateNicknameDialog dialog = new UpdateNicknameDialog(this);
        // The dialog starts with the name currently shown in the label.
        dialog.showDialog(viewBinding.tvDeviceDetailLabelName.getText().toString(), new UpdateNicknameDialog.OnSaveListener() {
            @Override
            public void onSaveClick(String etText) {
                // Empty input is rejected locally with a centred toast, and no request is sent.
                if (TextUtils.isEmpty(etText)) {
                    ToastUtils.showToast(DeviceDetailActivity.this, "设备昵称不能为空", Gravity.CENTER, 3000);
                    return;
                }

                mCompositeDisposable.add(SmartApiHelper.updateDeviceName(deviceInfo.deviceId, etText)
                        .subscribe(new Consumer<Resp>() {
                            @Override
                            public void accept(Resp resp) throws Exception {
                                if (resp.isSuccess()) {
                                    // The label is updated from the entered text rather than from
                                    // a server value, then the device list is resynced.
                                    viewBinding.tvDeviceDetailLabelName.setText(etText);
                                    ToastUtils.showToast(getString(R.string.change_success));
                                    SyncDataManager.syncDeviceList();
                                } else {
                                    ToastUtils.showToast(getString(R.string.change_fail));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showToast(getString(R.string.change_fail));
                            }
                        }));
            }
        });
    }

    /**
     * 切换主设备
     */
    private void changeCurrentDevice() {
        // Local only: no server request is made, so the button is hidden and the toast shown at
        // once.
        DataSource.provideDeviceInfoDataSource().changeCurrentDevice(deviceInfo.deviceId);
        viewBinding.btnDeviceChange.setVisibility(View.GONE);
        ToastUtils.showToast(getString(R.string.changed_to_current_device));
    }

    /**
     * 显示解绑设备对话框
     */
    private void showUnbindDeviceDialog() {
        // Confirmation dialog where each button dismisses it first, and only the positive button
        // goes on to unbindDevice.
        new FamilyInviteDialog.Builder(this)
                .setMessage(getString(R.string.unbind_device_sure))
                .setPositiveButton(getString(R.string.sure), new FamilyInviteDialog.OnFamilyDialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        unbindDevice();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new FamilyInviteDialog.OnFamilyDialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 解绑设备
     */
    private void unbindDevice() {
        mCompositeDisposable.add(SmartApiHelper.unbindScreenDevice(deviceInfo.deviceId)
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        Log.e("DeviceDetail ", " resp " + resp.toString());
                        if (resp.isSuccess()) {
                            ToastUtils.showToast(getString(R.string.device_unbinded));
                            // On success this clears the group conversation keyed by the device id
                            // string, resyncs devices and group chats, then closes the screen; a
                            // failure response only shows a toast.
                            IMManager.getInstance().clearConversationAndMessage(String.valueOf(deviceInfo.deviceId), Conversation.ConversationType.GROUP);
                            SyncDataManager.syncDeviceAndGroupChatList();
                            finish();
                        } else {
                            ToastUtils.showToast(getString(R.string.unbind_device_fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors get a network-failure message, which is separate from the
                        // message for a failure response.
                        ToastUtils.showToast(getString(R.string.unbind_device_network_fail));
                    }
                }));
    }
}
