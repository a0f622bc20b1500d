/*
 * Confirms and binds a screen device identified by a scanned serial number. loadData reads the
 * serial from the intent, starts a remote lookup that fills in the logo and name, and checks the
 * locally stored device list so an already bound device opens its detail screen instead. The bind
 * button puts the shared ScreenDeviceBindDialog into its binding state and sends the serial with
 * the displayed name. The response then leads to a delayed return to the main screen, an error
 * toast or the bind-failure screen.
 */
package com.cyredex.smart.module.device;

import android.os.Bundle;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.ApiErrorCode;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityBindScreenDeviceBinding;
import com.cyredex.smart.module.esp.BindDeviceEvent;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.ScreenDeviceBindDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BindScreenDeviceActivity extends XFragmentActivity<ActivityBindScreenDeviceBinding> {

    public static final String TAG = "BindScreenDevice ";

    /**
     * Created in initView and reused for the binding, success and dismissed states; onDestroy
     * dismisses it.
     */
    private ScreenDeviceBindDialog mDialog;

    /**
     * Read from the "scan_device_sn" extra; when the extra is absent it is null and the
     * already-bound check never matches.
     */
    private String deviceSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_screen_device;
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
        return super.hasTitle();
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.confirm_device_info;
    }

    public void initView() {
        mDialog = new ScreenDeviceBindDialog(this);
    }

    public void loadData() {
        deviceSn = getIntent().getStringExtra("scan_device_sn");
        // The lookup is asynchronous, so the local bound check below runs before its result
        // arrives.
        showDeviceInfo();

        // If the scanned device is already bound, go straight to its details
        List<DeviceInfo> list = DataSource.provideDeviceInfoDataSource().getDeviceList();
        // Compares the serial against every stored device; a match closes this screen and opens
        // that device's detail page.
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo = list.get(i);
            if (deviceSn != null && deviceSn.equals(deviceInfo.sn)) {
                mDialog.dismissDialog();
                finish();
                Navigator.navigateToDeviceDetail(this, deviceInfo);
            }
        }
    }


    public void addListener() {
        viewBinding.btnBindScreenDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog enters its binding state before the request is sent, so progress
                // shows while the request runs.
                mDialog.bindingNow();
                bindScreenDevice();
            }
        });
    }

    private void bindScreenDevice() {
        // The name sent is whatever the name label shows at click time, as filled in by
        // showDeviceInfo or its initial text.
        mCompositeDisposable.add(SmartApiHelper.bindScreenDevice(deviceSn, viewBinding.tvScreenDeviceName.getText().toString())
                .subscribe(new Consumer<Resp<DeviceInfo>>() {
                    @Override
                    public void accept(Resp<DeviceInfo> resp) throws Exception {
                        if (resp.isSuccess()) {
                            mDialog.bindSuccess();

                            SyncDataManager.syncDeviceAndGroupChatList();

                            final DeviceInfo deviceInfo = resp.getData();
                            // Marks the new device as current locally, using the deviceId returned
                            // by the server rather than the scanned serial.
                            DataSource.provideDeviceInfoDataSource().changeCurrentDevice(deviceInfo.deviceId);
                            // Runs 1000 ms later, which leaves the dialog's success state on
                            // screen before the event is posted and the main screen opens.
                            viewBinding.btnBindScreenDevice.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RxBus.getDefault().post(new BindDeviceEvent(deviceInfo.deviceId));
                                    Navigator.navigateToMain(BindScreenDeviceActivity.this);
                                }
                            }, 1000);
                        } else {
                            mDialog.dismissDialog();
                            // Codes 601 and 602 get their own messages; any other code, including
                            // null, falls back to the 611 message.
                            String code = resp.getCode();
                            if (ApiErrorCode.CODE_601.getCode().equals(code)) {
                                ToastUtils.showToast(ApiErrorCode.CODE_601.getMsg());
                            } else if (ApiErrorCode.CODE_602.getCode().equals(code)) {
                                ToastUtils.showToast(ApiErrorCode.CODE_602.getMsg());
                            } else {
                                ToastUtils.showToast(ApiErrorCode.CODE_611.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error, unlike a failure response, opens the bind-failure screen
                        // instead of showing a toast.
                        mDialog.dismissDialog();
                        Navigator.navigateToBindFail(BindScreenDeviceActivity.this);
                    }
                }));
    }

    private void showDeviceInfo() {
        mCompositeDisposable.add(SmartApiHelper.getDeviceInfoBySn(deviceSn)
                .subscribe(new Consumer<Resp<DeviceInfo>>() {
                    @Override
                    public void accept(Resp<DeviceInfo> resp) throws Exception {
                        if (resp.isSuccess()) {
                            final DeviceInfo deviceInfo = resp.getData();
                            Glide.with(BindScreenDeviceActivity.this).load(deviceInfo.head)
                                    .into(viewBinding.ivScreenDeviceLogo);
                            // An empty nickname is shown as the app name, and that text is also
                            // what a later bind request sends.
                            viewBinding.tvScreenDeviceName.setText(ObjectUtil.isEmpty(deviceInfo.nickname) ? getString(R.string.app_name) : deviceInfo.nickname);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Lookup errors are ignored, which leaves the logo and the name label as they
                    // were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        RxBus.getDefault().unregister(this);
    }
}
