/*
 * Runs three Wi-Fi provisioning channels side by side from one lazily created singleton: a BLE
 * model, a wave model driven through play and stopPlayer, and a UDP model. init builds and wires
 * all three, and startNetworking then hands the same SSID, BSSID and password to each channel in
 * turn. The BLE and wave channels use only the SSID and password, while UDP also uses the BSSID.
 * Results from BLE and UDP come back through the two listener fields, which stop the other
 * channels and forward success or failure to the registered OnNetworkingListener. Until init has
 * run, every model is null and each start or stop call does nothing.
 */
package com.cyredex.smart.networking;

import android.content.Context;
import android.util.Log;

import com.cyredex.smart.networking.ble.BleModel;
import com.cyredex.smart.networking.ble.OnSmartBleListener;
import com.cyredex.smart.networking.udp.IEsptouchListener;
import com.cyredex.smart.networking.udp.IEsptouchResult;
import com.cyredex.smart.networking.udp.UdpModel;
import com.cyredex.smart.networking.udp.util.ByteUtil;
import com.cyredex.smart.networking.udp.util.EspNetUtil;
import com.cyredex.smart.networking.wave.WaveModel;

public class MNetworkingProvider {
    private String TAG = MNetworkingProvider.class.getSimpleName();
    private static MNetworkingProvider instance;
    private BleModel mBleModel;
    private OnNetworkingListener mOnNetworkingListener;
    private WaveModel mWaveModel;
    private UdpModel mUdpModel;
    private Context mContext;

    /**
     * Creates the shared instance on first use; it holds no models until init is called on it.
     */
    public static MNetworkingProvider getInstance() {
        if (instance == null) {
            synchronized (MNetworkingProvider.class) {
                if (instance == null) {
                    instance = new MNetworkingProvider();
                }
            }
        }
        return instance;
    }

    public BleModel getBleModel() {
        return mBleModel;
    }

    public WaveModel getWaveModel() {
        return mWaveModel;
    }

    public UdpModel getUdpModel() {
        return mUdpModel;
    }

    /**
     * Each model is created, given the context, and for BLE and UDP attached to this class's
     * listener; a second call builds fresh models and drops the references to the earlier ones.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        mBleModel = new BleModel();
        mBleModel.initialization(mContext);
        mBleModel.setOnSmartBleListener(onSmartBleListener);

        mWaveModel = new WaveModel();
        mWaveModel.initialization(mContext);

        mUdpModel = new UdpModel();
        mUdpModel.initialization(mContext);
        mUdpModel.setEsptouchListener(myIEsptouchListener);
    }

    /**
     * On BLE success the wave player and UDP run are stopped, BLE itself is disconnected, and then
     * success is reported. On BLE failure only BLE is disconnected, so wave and UDP keep running.
     */
    private OnSmartBleListener onSmartBleListener = new OnSmartBleListener() {
        @Override
        public void onSmartBleSuccess() {
            Log.i(TAG, "配网成功");
            if (mWaveModel != null) {
                mWaveModel.stopPlayer();
            }
            if (mUdpModel != null) {
                mUdpModel.stop();
            }
            if (mBleModel != null) {
                mBleModel.disconnect();
            }
            if (mOnNetworkingListener != null) {
                mOnNetworkingListener.onNetworkingSuccess();
            }

        }

        @Override
        public void onSmartBleFail() {
            Log.i(TAG, "配网失败");
            if (mBleModel != null) {
                mBleModel.disconnect();
            }
            if (mOnNetworkingListener != null) {
                mOnNetworkingListener.onNetworkingFail();
            }

        }
    };

    public void setNetworkingListener(OnNetworkingListener mOnNetworkingListener) {
        this.mOnNetworkingListener = mOnNetworkingListener;
    }

    /**
     * Both a successful result and a failed or null result stop the wave player and disconnect
     * BLE; neither branch calls mUdpModel.stop(), and only the reported outcome differs.
     */
    private IEsptouchListener myIEsptouchListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            if (result != null && result.isSuc()) {
                if (mWaveModel != null) {
                    mWaveModel.stopPlayer();
                }
                if (mBleModel != null) {
                    mBleModel.disconnect();
                }
                if (mOnNetworkingListener != null) {
                    mOnNetworkingListener.onNetworkingSuccess();
                }
            } else {
                if (mWaveModel != null) {
                    mWaveModel.stopPlayer();
                }
                if (mBleModel != null) {
                    mBleModel.disconnect();
                }
                if (mOnNetworkingListener != null) {
                    mOnNetworkingListener.onNetworkingFail();
                }
            }
        }
    };

    /**
     * Starts BLE, then wave, then UDP; each start runs only if init has built its model.
     */
    public void startNetworking(String WIFI_SSID, String WIFI_BSSID, String WIFI_PWD) {
        startBleNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
        startWaveNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
        startUdpNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
    }

    /**
     * The byte-array overload passes the arrays through unchanged, so the BSSID must already be in
     * the byte form that UdpModel.start takes.
     */
    public void startNetworking(byte[] WIFI_SSID, byte[] WIFI_BSSID, byte[] WIFI_PWD) {
        startBleNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
        startWaveNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
        startUdpNetworking(WIFI_SSID, WIFI_BSSID, WIFI_PWD);
    }

    /**
     * Stops every channel whether or not it was started; the null checks make this a no-op before
     * init.
     */
    public void stopNetworking() {
        if (mBleModel != null) {
            mBleModel.disconnect();
        }
        if (mWaveModel != null) {
            mWaveModel.stopPlayer();
        }
        if (mUdpModel != null) {
            mUdpModel.stop();
        }
    }

    /**
     * The BSSID is ignored on this path; SSID and password are converted with
     * ByteUtil.getBytesByString before the reconnect cycle starts.
     */
    public void startBleNetworking(String WIFI_SSID, String WIFI_BSSID, String WIFI_PWD) {
        if (mBleModel != null) {
            mBleModel.reConnectDevice(ByteUtil.getBytesByString(WIFI_SSID), ByteUtil.getBytesByString(WIFI_PWD));
        }
    }

    public void startWaveNetworking(String WIFI_SSID, String WIFI_BSSID, String WIFI_PWD) {
        if (mWaveModel != null) {
            mWaveModel.play(ByteUtil.getBytesByString(WIFI_SSID),ByteUtil.getBytesByString(WIFI_PWD));
        }
    }
    /**
     * UDP is the only channel that uses the BSSID, parsed from its string form by
     * EspNetUtil.parseBssid2bytes.
     */
    public void startUdpNetworking(String WIFI_SSID, String WIFI_BSSID, String WIFI_PWD) {
        if (mUdpModel != null) {
            mUdpModel.start(ByteUtil.getBytesByString(WIFI_SSID), EspNetUtil.parseBssid2bytes(WIFI_BSSID),ByteUtil.getBytesByString(WIFI_PWD));
        }
    }

    public void startBleNetworking(byte[] WIFI_SSID, byte[] WIFI_BSSID, byte[] WIFI_PWD) {
        if (mBleModel != null) {
            mBleModel.reConnectDevice(WIFI_SSID,WIFI_PWD);
        }
    }

    public void startWaveNetworking(byte[] WIFI_SSID, byte[] WIFI_BSSID, byte[] WIFI_PWD) {
        if (mWaveModel != null) {
            mWaveModel.play(WIFI_SSID,WIFI_PWD);
        }
    }
    public void startUdpNetworking(byte[] WIFI_SSID, byte[] WIFI_BSSID, byte[] WIFI_PWD) {
        if (mUdpModel != null) {
            mUdpModel.start(WIFI_SSID, WIFI_BSSID,WIFI_PWD);
        }
    }

    /**
     * Unlike the other methods this has no null check, so init must have run first.
     */
    public int getBleState() {
        return mBleModel.getBleState();
    }

}
