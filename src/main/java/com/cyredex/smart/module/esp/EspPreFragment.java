/*
 * Checks what networking needs before the Wi-Fi credential step, and runs only when the next
 * button is tapped. If the device has Bluetooth LE hardware that is switched off, the system
 * enable-Bluetooth screen is requested. Otherwise location permissions are requested through
 * RxPermissions. The setting step in the host activity opens only when fine location is granted,
 * location is on and Wi-Fi is connected. Each denial or blocked case ends in a toast or a dialog,
 * and the check runs again on the next tap.
 */
package com.cyredex.smart.module.esp;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.databinding.FragmentEspPreBinding;
import com.cyredex.smart.networking.MNetworkingProvider;
import com.cyredex.smart.networking.ble.BleModel;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class EspPreFragment extends BaseFragment<FragmentEspPreBinding> {

    private final static String TAG = SmartApplication.TAG;

    private RxPermissions rxPermissions;
    private EsptounchActivity esptounchActivity;

    /**
     * Only the enable-Bluetooth request code is matched, and it only logs. The permission flow
     * does not start from here, so it waits for the next tap on the next button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            Log.e(TAG, "------**********-----");
        }
    }

    /**
     * Request code that is sent with the enable-Bluetooth intent and compared in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 79;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Created in initView and bound to this fragment, so it already exists when the click
        // listener calls requestPermissions.
        rxPermissions = new RxPermissions(this);
        esptounchActivity = (EsptounchActivity) getActivity();
        viewBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result opens the system prompt and skips the permission request for this
                // tap.
                if (isBleDisenable()) {//ble不可用
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } else {
                    requestPermissions();
                }
            }
        });
    }

    /**
     * 以下开发者自行处理好权限问题
     */
    private void requestPermissions() {
        // requestEach emits one result per permission; only the fine location result is acted on,
        // so the flow runs once. A grant still needs location services on and a Wi-Fi
        // connection before the setting page opens.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (!Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.name)) {
                            return;
                        }
                        if (permission.granted) {
                            // 申请成功
                            if(!isLocationEnabled()) {
                                // Permission is granted but location is off. The dialog opens
                                // location settings, and nothing runs on return until next is
                                // tapped again.
                                showLocationDialog();
                            } else {
                                if (NetworkUtils.isWifiConnected()) {
                                    esptounchActivity.setting();
                                } else {
                                    ToastUtils.showToast("未获取到WiFi信息，请确认后重试");
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied, but the system can still ask, so a toast is enough and the
                            // next tap asks again.
                            ToastUtils.showToast(getContext(), "未获取定位权限，联网功能无法正常使用！");
                        } else {
                            // 用户勾选了不再提示，直接弹出框调转
                            showPermissionDialog();
                        }
                    }
                });
    }

    /**
     * 在检测到ble不可用的时候,还要检测下ble硬件设备是不是完好
     *
     * @return true，ble不可用
     */
    private boolean isBleDisenable() {
        // Gives false, so the caller goes straight to permissions, when there is no BleModel, no
        // LE feature, no Bluetooth service or no adapter. Only an adapter that exists and is
        // switched off gives true. For example, a phone without FEATURE_BLUETOOTH_LE goes to the
        // permission request even with Bluetooth off.
        BleModel bleModel = MNetworkingProvider.getInstance().getBleModel();
        if (bleModel == null) return false;
        //检查与蓝牙相关的硬件功能是否存在
        if (!SmartApplication.getInstance().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            //没有低功耗蓝牙功能
            return false;
        }
        final BluetoothManager bt = (BluetoothManager) SmartApplication.getInstance().getApplicationContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        if (bt == null) {
            //Bluetooth服务不存在
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bt.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return !bluetoothAdapter.isEnabled();
    }


    /**
     * 检测Gps设别是否打开
     */
    public boolean isLocationEnabled() {
        // Below API 23 location counts as on. From API 23 only the GPS provider is checked, so a
        // device that has only network location switched on counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) SmartApplication.getInstance().getApplicationContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            //6.0之前版本的处理
            return true;
        }
    }

    /**
     * 弹出提示对话框
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("温馨提醒")
                .setMessage("请前往设置->应用->动声早教->权限中打开定位权限，否则联网功能无法正常使用！")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds this app's details page from its package name, where the user can
                        // grant location by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showLocationDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("温馨提醒")
                .setMessage("联网功能需要打开您的定位服务哦")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Opens the system location source settings. Nothing checks the result, so
                        // the flow only continues on the user's next tap.
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_esp_pre;
    }
}
