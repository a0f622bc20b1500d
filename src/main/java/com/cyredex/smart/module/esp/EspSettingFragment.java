/*
 * Page that reads the current Wi-Fi and takes its password. A receiver for network-state changes
 * is registered once coarse location is granted. On each connect event it shows the SSID, keeps
 * the raw SSID bytes and the BSSID, starts a scan, and schedules a check 3000 ms later. That check
 * sorts the matching scan results by band into checkWifiChannel. onTextChanged enables next only
 * for a non-empty password while that value is 1 or 3. Next builds an EspBean for the host's
 * robotSettings step and saves the SSID and password through SPUtils.
 */
package com.cyredex.smart.module.esp;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.SPUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentEspSettingBinding;
import com.cyredex.smart.networking.udp.util.ByteUtil;
import com.cyredex.smart.networking.udp.util.EspNetUtil;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.CommonRxTask;
import com.cyredex.smart.utils.RxJavaUtils;
import com.cyredex.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * 输入密码
 */
public class EspSettingFragment extends BaseFragment<FragmentEspSettingBinding> implements TextWatcher {
    private final static String TAG = "EspSettingFragment";
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Set in onDestroyView, so a permission result that arrives after the view is gone does not
     * register the receiver.
     */
    private boolean mDestroyed = false;
    /**
     * Guards against a second registration from the permission callback and decides whether
     * onDestroyView unregisters.
     */
    private boolean mReceiverRegistered = false;
    /**
     * Last connection info written by the receiver. onWifiChanged passes this field, not its
     * parameter, to checkWifiChannel.
     */
    private WifiInfo wifiInfo;
    /**
     * Null until the first connect event, and parsed into bytes only when next is clicked.
     */
    private String mBssid;
    private WifiManager wifiManager;
    /**
     * 0 means no 2.4 or 5 GHz match, 1 means 2.4 GHz only, 2 means 5 GHz only and 3 means both. It
     * stays 0 until the delayed check finishes, so typing before then keeps next disabled.
     */
    private int checkWifiChannel;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    // Only connected states are handled. Disconnect events leave the shown name
                    // and tags as they were.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Reads the connection from WifiManager at the moment of the event and
                        // stores it in the field before onWifiChanged uses it.
                        wifiInfo = wifiMgr.getConnectionInfo();
                        onWifiChanged(wifiInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    EsptounchActivity esptounchActivity;

    static {
        // Loads the native library when the class is first loaded. It throws UnsatisfiedLinkError
        // if the library is missing.
        System.loadLibrary("voiceRecog");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Only coarse location is checked here. Without it, registration waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);
        } else {
            registerBroadcastReceiver();
        }

        esptounchActivity = (EsptounchActivity) getActivity();
        // Next starts disabled until both the band check and a non-empty password allow it.
        viewBinding.btnNext.setEnabled(false);
        viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_fail);
        viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        viewBinding.tvWifiDescError.setVisibility(View.GONE);
        viewBinding.etPwd.setFocusable(true);
        viewBinding.etPwd.addTextChangedListener(this);
        //使弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(viewBinding.etPwd, 0);
        // Only installs the click listener; no click runs here.
        onViewClicked();
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        getActivity().registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again with checkSelfPermission instead of reading grantResults. It
        // also needs a live view, no earlier registration and an attached context.
        if (requestCode == REQUEST_PERMISSION && !mDestroyed && !mReceiverRegistered && getContext() != null
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            registerBroadcastReceiver();
        }
    }

    private void onWifiChanged(WifiInfo info) {
        viewBinding.tvWifiDescError.setVisibility(View.GONE);
        // The scan starts here so that the check, which runs 3000 ms later, has fresher results to
        // read.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        // With no info, the name and its tag are cleared, next is disabled and the error text is
        // shown.
        if (info == null) {
            viewBinding.wifiName.setText("");
            viewBinding.wifiName.setTag(null);
            viewBinding.btnNext.setEnabled(false);
            viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_fail);
            viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            viewBinding.tvWifiDescError.setVisibility(View.VISIBLE);
            return;
        }

        String ssid = info.getSSID();
        // getSSID wraps names in quotes when they decode as UTF-8. For example, "\"Home\"" becomes
        // Home; a name without quotes is kept as it is.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        viewBinding.wifiName.setText(ssid);
        viewBinding.wifiName.setTag(ByteUtil.getBytesByString(ssid));
        // These bytes go on the next button's tag, and the click handler reads that tag.
        byte[] ssidOriginalData = EspUtils.getOriginalSsidBytes(getActivity(), info);
        viewBinding.btnNext.setTag(ssidOriginalData);
        mBssid = info.getBSSID();

        // On the receiver path the field was set just before this call, so it holds the same info
        // as the parameter.
        checkWifiChannel(wifiInfo);
    }

    /**
     * 销毁界面
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDestroyed = true;
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so it runs only when the flag is set.
        if (mReceiverRegistered) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    private void onViewClicked() {
        viewBinding.btnNext.setOnClickListener(view -> {
                    // Uses the raw SSID bytes from the tag when present, and otherwise falls back
                    // to the bytes of the shown Wi-Fi name.
                    byte[] ssid = viewBinding.btnNext.getTag() == null ?
                            ByteUtil.getBytesByString(viewBinding.wifiName.getText().toString()) : (byte[]) viewBinding.btnNext.getTag();
                    byte[] pwd = ByteUtil.getBytesByString(viewBinding.etPwd.getText().toString());
                    byte[] bssidByte = EspNetUtil.parseBssid2bytes(mBssid);
                    byte[] role = "1".getBytes();
                    byte[] status = new byte[]{0x00};

                    if (esptounchActivity != null) {
                        // Wi-Fi is checked again at click time, because the connection can drop
                        // after next was enabled.
                        if (NetworkUtils.isWifiConnected()) {
                            EspBean bean = new EspBean(ssid, pwd, bssidByte, role, status);
                            esptounchActivity.robotSettings(bean, EspTouchingFragment.SETTING);
                            // The SSID and password are saved as Strings built from the bytes with
                            // the platform default charset.
                            SPUtils.getInstance().put("ssid", new String(ssid));
                            SPUtils.getInstance().put("wifi_password", new String(pwd));
                        } else {
                            ToastUtils.showToast("未检测到当前网络，请重新试试哦");
                        }
                    } else {
                        Log.e(TAG, "activity is null");
                    }
                }
        );
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_esp_setting;
    }

    /**
     * 输入框文字改变监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty password always disables next. Otherwise the last band result decides. For
        // example, a value of 2 (5 GHz only) shows the error text and keeps next disabled while a
        // password is typed.
        if (TextUtils.isEmpty(s)) {
            viewBinding.btnNext.setEnabled(false);
            viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_fail);
            viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            if (1 == checkWifiChannel || 3 == checkWifiChannel) {
                viewBinding.tvWifiDescError.setVisibility(View.GONE);
                viewBinding.btnNext.setEnabled(true);
                viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_success);
                viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                viewBinding.tvWifiDescError.setVisibility(View.VISIBLE);
                viewBinding.btnNext.setEnabled(false);
                viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_fail);
                viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 	ChannelWidth清单：
     *
     * 	CHANNEL_WIDTH_20MHZ = 0
     * 	CHANNEL_WIDTH_40MHZ = 1
     * 	CHANNEL_WIDTH_80MHZ = 2
     * 	CHANNEL_WIDTH_160MHZ = 3
     * 	CHANNEL_WIDTH_80MHZ_PLUS_MHZ = 4
     */
    private void checkWifiChannel(WifiInfo info) {
        // The progress dialog is shown here and closed only at the end of the delayed UI step.
        mBaseActivity.startProgressDialog("加载中");
        String curSsid = info.getSSID();
        curSsid = curSsid.startsWith("\"") && curSsid.endsWith("\"") ? curSsid.substring(1, curSsid.length() - 1) : curSsid;
        String curBssid = info.getBSSID();
        // Needs a BSSID of at least 14 characters, or substring throws. For "aa:bb:cc:dd:ee:ff"
        // the prefixes are "aa:bb:cc:dd:ee" (14) and "aa:bb:cc:dd" (11).
        String curBssid1 = curBssid.substring(0, 14);
        String curBssid2 = curBssid.substring(0, 11);
        String finalCurSsid = curSsid;
        // The IO step only sets a result. The scan results are read in the UI step after the 3000
        // ms delay that follows startScan in onWifiChanged.
        RxJavaUtils.executeRxTaskDelay(((EsptounchActivity) getActivity()), false, new CommonRxTask<Boolean>() {
            @Override
            public void doInIOThread() {
                setT(true);
            }

            @Override
            public void doInUIThread() throws JSONException {
                boolean is5G = false;
                boolean is24G = false;
                List<ScanResult> scanResultList = wifiManager.getScanResults();
                List<ScanResult> list = new ArrayList<>();
                for (ScanResult scanResult : scanResultList) {
                    // A result counts only if its SSID matches exactly and its BSSID starts with
                    // either prefix. So another access point with the same name and the same first
                    // four octets also counts.
                    if (scanResult.SSID.equals(finalCurSsid) &&
                            (scanResult.BSSID.startsWith(curBssid1) || scanResult.BSSID.startsWith(curBssid2))) {
                        list.add(scanResult);
                    }
                }
                // Each flag stays true once set. The band is inferred from the frequency in MHz
                // on all versions.
                for (ScanResult sr : list) {
                    //ScanResult.CHANNEL_WIDTH_20MHZ   0
                    //ScanResult.CHANNEL_WIDTH_40MHZ   1
                    if (!is24G) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            is24G = (sr.frequency > 2400 && sr.frequency < 2500);
                        } else {
                            is24G = (sr.frequency > 2400 && sr.frequency < 2500);
                        }
                    }
                    //ScanResult.CHANNEL_WIDTH_80MHZ   2
                    if (!is5G) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            is5G = (sr.frequency > 4900 && sr.frequency < 5900);
                        } else {
                            is5G = (sr.frequency > 4900 && sr.frequency < 5900);
                        }
                    }
                }
                // For example, one 2.4 GHz match and one 5 GHz match give 3. A single 5 GHz match
                // gives 2, which keeps next disabled.
                checkWifiChannel = is5G ? (is24G ? 3 : 2) : (is24G ? 1 : 0);
                if (1 == checkWifiChannel || 3 == checkWifiChannel) {
                    viewBinding.tvWifiDescError.setVisibility(View.GONE);
                    viewBinding.btnNext.setEnabled(true);
                    viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_success);
                    viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    viewBinding.tvWifiDescError.setVisibility(View.VISIBLE);
                    viewBinding.btnNext.setEnabled(false);
                    viewBinding.btnNext.setBackgroundResource(R.drawable.setting_net_is_bind_fail);
                    viewBinding.btnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                mBaseActivity.stopProgressDialog();
            }
        }, 3000L, TimeUnit.MILLISECONDS);
    }
}
