/*
 * Owns BLE scanning and forwards every connection, GATT and data call to a ConnectionController.
 * initialization must run first: it builds the Handler and checks for BLE support and an adapter.
 * Only when both are present does it create the ConnectionController and the scan callbacks;
 * otherwise the forwarding methods do nothing or return defaults. A scan runs as a job on the
 * WorkerJob long thread and is stopped by a Handler task after SCAN_PERIOD. Results, filtered by
 * device name when deviceTAG is set, go to OnBleScanListener, and mScanning is the flag both the
 * Handler side and the worker job check.
 */
package com.cyredex.smart.networking.ble.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cyredex.smart.networking.ble.worker.WorkerJob;

import java.util.List;

/**
 * BleController
 */
public class BleController {
	private String TAG = BleController.class.getSimpleName();

	private Context mContext;
    /**
     * Created on first use by getWorkerJob, which every scan start and stop goes through.
     */
    private WorkerJob mWorkerJob;//工作线程管理类
    /**
     * Built without a Looper argument, so it is bound to the Looper of the thread calling
     * initialization, and stopRunnable runs on that thread. That thread must therefore have a
     * Looper.
     */
    private Handler mHandler;

    private boolean isBleAvailable;

    private BluetoothAdapter mBluetoothAdapter;
    private OnBleScanListener mOnBleScanListener;

    private ConnectionController mConnectionController;
    
    public WorkerJob getWorkerJob() {
        if(mWorkerJob == null) {
            mWorkerJob = new WorkerJob();
        }
        return mWorkerJob;
    }

    /**
     * Order matters here. mContext is set before isAvailable reads it, and isAvailable fills
     * mBluetoothAdapter before ConnectionController.initialization receives it. Without BLE,
     * mConnectionController stays null and no scan callback is built.
     */
    public void initialization(Context context) {
    	Log.i(TAG, "BleController Initialization");
        mContext = context;
        mHandler = new Handler();
        
        isBleAvailable = isAvailable();
        Log.i(TAG, "isBleAvailable = " + isBleAvailable);
        if (isBleAvailable) {
        	mConnectionController = new ConnectionController();
        	initScanCallback();
        	mConnectionController.initialization(mContext, mBluetoothAdapter);
        }
    }

    /**
     * scanBle(false) reaches stopScan when Bluetooth is on, so the scan listener also gets stop();
     * the connection controller is released afterwards.
     */
    public void onDestroy() {
        if (mScanning) { 
        	scanBle(false);
        }
        if (mConnectionController != null) {
            mConnectionController.onDestroy();
        }
    }

    /**
     * 检查BLE功能
     */
    private boolean isAvailable() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (null == bluetoothManager) {
            Log.e(TAG, "Unable to initialize BluetoothManager");
            return false;
        }
        // This adapter is the one isBleEnabled, both scan paths and
        // ConnectionController.initialization use. The method returns false when the feature is
        // missing, the system service is null or the adapter is null.
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device.
        return null != mBluetoothAdapter;
    }

    public boolean isBleAvailable() {
        return isBleAvailable;
    }

    /**
     * Reads the adapter found by isAvailable, so it needs initialization to have set
     * isBleAvailable to true; scanBle checks that first.
     */
    public boolean isBleEnabled() {
    	return mBluetoothAdapter.isEnabled();
    }

    /**
     * @param onBleScanListener 状态监听
     * @param deviceTAG         特殊蓝牙设备名称(连接测试设备用)
     */
    public void setOnBleScanListener(OnBleScanListener onBleScanListener, String deviceTAG) {
        // A null or empty deviceTAG forwards every result; otherwise only devices whose name
        // equals it exactly are forwarded.
        this.deviceTAG = deviceTAG;
        this.mOnBleScanListener = onBleScanListener;
    }


    /**********************************
     *
     * BLE扫描方法
     * 注意：
     * 1.Boolean-扫描开始或停止
     * 2.扫描不要过久(默认：20 second)
     * 3.不要循环调用扫描方法
     *
     ***********************************/
    private volatile boolean mScanning;
    /**
     * The period is in milliseconds, 20000 by default, and setScanPeriod changes it.
     */
    private long SCAN_PERIOD = 20000;
    private String deviceTAG;
    /**
     * Does nothing while BLE is unavailable or the adapter is off. Enabling restarts the window:
     * the pending stop is removed, a running scan is halted at platform level without calling the
     * listener's stop(), a new stop is posted SCAN_PERIOD ms ahead, and the job is resubmitted.
     * Disabling stops at once.
     */
    public void scanBle(final boolean enable){
    	if(!isBleAvailable) {
            return;
        }
    	if(!isBleEnabled()) {
    		return;
    	}

		Log.i(TAG, "是否搜索enable ："+ enable);
    	if(enable){
    		mHandler.removeCallbacks(stopRunnable);//开启扫描，移除停止扫描的任务
        	if(mScanning){
        		Log.i(TAG, "Stops scanning after a pre-defined scan period.");
        		scanStop();
        	}
            mHandler.postDelayed(stopRunnable, SCAN_PERIOD);
        	startScan();
    	}else{
    		stopScan();
    	}
    }
    //可以停止搜索蓝牙设备
    private Runnable stopRunnable = new Runnable() {
        // Checks mScanning, so a scan already ended by scanBle(false) is not stopped or reported
        // to the listener a second time.
        @Override
        public void run() {
        	if(mScanning) {
        		stopScan();
        	}
        }
    };
    /**
     * The flag is set before the job is submitted, because scanJob returns without scanning when
     * it is false.
     */
    private void startScan() {
    	mScanning = true;
    	
    	getWorkerJob().clearLongThread();
    	getWorkerJob().submitLongThread(scanJob, null);
	}
    /**
     * Clearing the flag first makes a scanJob that has not yet run return without starting a scan.
     */
    private void stopScan() {
    	Log.i(TAG, "stopScan()");
    	mScanning = false;
    	scanStop();
    	
    	getWorkerJob().clearLongThread();
    	if(mOnBleScanListener != null) {
			mOnBleScanListener.stop();
		}
	}
    /**
     * Holds the BleController monitor, the same lock as the synchronized scanStop, so a platform
     * start and stop never interleave. A null filter list reports every advertising device, and
     * the Lollipop scanner is fetched once and then reused.
     */
    private WorkerJob.Job scanJob = new WorkerJob.Job<Void>() {
        @Override
        public Void run() {
            synchronized (BleController.this) {
            if (!mScanning) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            	if(mBLEScanner == null) {
                	mBLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
                }
                mBLEScanner.startScan(null, mScanSettings, mScanCallback);
            }else {
            	mBluetoothAdapter.startLeScan(mLeScanCallback);
            }
            
            if(mOnBleScanListener != null) {
                mOnBleScanListener.start();
            }
            return null;
            }
        }
    };
    /**
     * Any exception from the Lollipop stopScan is caught and printed, so the caller's stop
     * sequence continues.
     */
    private synchronized void scanStop(){
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                mBLEScanner.stopScan(mScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
    	}else {
    		mBluetoothAdapter.stopLeScan(mLeScanCallback);
    	}
    }
    
    private ScanSettings mScanSettings;
    private ScanCallback mScanCallback;
    private BluetoothLeScanner mBLEScanner;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    /**
     * Only one callback family is built, chosen by SDK level to match the start and stop calls in
     * scanJob and scanStop.
     */
    private void initScanCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        	ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            mScanSettings = builder.build();

            //5.0 callback
            mScanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    Log.d(TAG, "onScanResult -- device = " + result.getDevice().getName()
                    							+ "："+result.getDevice().getAddress()
                    							+ ",    rssi = "+result.getRssi()
                    							);
                    // An unset deviceTAG passes every device; a set one needs an exact name match.
                    if(TextUtils.isEmpty(deviceTAG)) {
            			setScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            		}else {
            			if(TextUtils.equals(deviceTAG, result.getDevice().getName())) {
                    		setScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                    	}
            		}
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);

                    Log.i(TAG, "onBatchScanResults -- results = " + results.toString());
                    if(TextUtils.isEmpty(deviceTAG)) {
                        for (ScanResult scanResult : results) {
                            setScan(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                        }
                    }else {
                        for (ScanResult scanResult : results) {
                            if(TextUtils.equals(deviceTAG, scanResult.getDevice().getName())) {
                                setScan(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                            }
                        }
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    Log.i(TAG, "onScanFailed -- errorCode = " + errorCode);
                }
            };
        }else{
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                	Log.i(TAG, "onLeScan -- device = " + device.getName() 
    										 + "："+device.getAddress()
                    						 + ",    rssi = "+rssi
                    						);
                    if(TextUtils.isEmpty(deviceTAG)) {
            			setScan(device, rssi, scanRecord);
            		}else {
            			if(TextUtils.equals(deviceTAG, device.getName())) {
                    		setScan(device, rssi, scanRecord);
                    	}
            		}
                }
            };
        }
    }
    /**
     * Only the device and RSSI are passed on, and nothing is reported while no scan listener is
     * set.
     */
    private void setScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if(mOnBleScanListener != null) {
            mOnBleScanListener.scanResult(device, rssi);
        }
    }

	public boolean isScanning() {
		return mScanning; 
	}
    
    /**
     * 设置扫描时间(SCAN_PERIOD ms)
     */
    public void setScanPeriod(int second) {
        // Converts seconds to milliseconds, so 30 gives 30000. The new value takes effect at the
        // next scanBle(true), since the stop task is posted there.
        SCAN_PERIOD = second * 1000;
    }

    // ---------------------------- 链接设备 --------------------------------
    /**
     * @param address   连接设备地址
     * @param autoConnect   true:当设备在范围内，它自动连接
     */
    public void connect(final String address, final boolean autoConnect) {
		// Like the methods below, this does nothing, or returns a default, when initialization
		// found no BLE support.
		if(mConnectionController != null) {
			mConnectionController.connect(address, autoConnect);
		}
    }
    
    public void readRssi() {
    	if(mConnectionController != null) {
			mConnectionController.readRssi();
		}
    }
    
    public void releaseGATT() {
    	if(mConnectionController != null) {
			mConnectionController.releaseGATT();
		}
    }
    
    public void disconnect() {
    	if(mConnectionController != null) {
			mConnectionController.close();
    	}
    }
    
    public boolean isServerStarted() {
    	return mConnectionController != null && mConnectionController.isServerStarted();
    }
    
    /**
     * STATE_DISCONNECTED is returned while no controller exists.
     */
    public int getConnectionState() {
    	if(mConnectionController != null) {
			return mConnectionController.getConnectionState();
		}
    	return BluetoothProfile.STATE_DISCONNECTED; 
    }
    
    /**
     * 设置Service  UUID
     */
    public void setUUID(String ibeacon_uuid, String uuidNotify, String uuidWrite, int type) {
    	if(mConnectionController != null) {
    		mConnectionController.setUUID(ibeacon_uuid, uuidNotify, uuidWrite, type);
    	}
    }

    public void isSetNotify(boolean isSetNotify) {
        if(mConnectionController != null) {
            mConnectionController.isSetNotify(isSetNotify);
        }
    }

    public List<BluetoothGattService> getDiscoveredServices() {
    	if(mConnectionController != null) {
            return mConnectionController.getDiscoveredServices();
        }
    	return null;
    }
    public void setCharacteristicNotification() {
    	if(mConnectionController != null) {
    		mConnectionController.setCharacteristicNotification();
        }
	}

    public void setOnBleExceptionListener(OnBleExceptionListener listener) {
    	if(mConnectionController != null) {
    		mConnectionController.setOnBleExceptionListener(listener);
        }
    }
    public void setOnBleConnectListener(OnBleConnectListener listener) {
    	if(mConnectionController != null) {
    		mConnectionController.setOnBleConnectListener(listener);
        }
    }

    /**
     * 查找监听
     * @param listener
     */
    public void setOnBleDiscoveredListener(OnBleDiscoveredListener listener) {
        if(mConnectionController != null) {
            mConnectionController.setOnBleDiscoveredListener(listener);
        }
    }
    
    public void setOnActionBleListener(OnActionBleListener listener) {
    	if(mConnectionController != null) {
    		mConnectionController.setOnActionBleListener(listener);
        }
    }
    public void setOnBleRssiListener(OnBleRssiListener listener) {
    	if(mConnectionController != null) {
    		mConnectionController.setOnBleRssiListener(listener);
        }
    }
    
    /**
     * Returns false when no controller exists; otherwise it returns the controller's writeValue
     * result.
     */
    public boolean sendValue(byte[] value) {
    	if(mConnectionController != null) {
			return mConnectionController.writeValue(value);
    	}
    	return false;
    }
	
// -------------------------- Background Mode Operator ----------------------------
	public void setBackgroundMode(boolean isBackground) {
		if(mConnectionController != null) {
			mConnectionController.setBackgroundMode(isBackground);
        }
	}
}
