/*
 * Decodes 20-byte notification frames from the device and turns them into OnBindCommandListener
 * callbacks for the provisioning exchange. The first byte selects the reply type,
 * SPPAnalysis.checksum decides whether it is reported as success or failure, and the single
 * registered listener receives the result; RSSI updates are only logged.
 */
package com.cyredex.smart.networking.ble.control;

import android.os.Message;
import android.util.Log;

import com.cyredex.smart.networking.ble.manager.OnActionBleListener;
import com.cyredex.smart.networking.ble.manager.OnBleRssiListener;

/**********************************

	SPP Analysis Interface
	SPP 解析接口
*************************************/
public class SPPAnalysisInterface implements OnActionBleListener, OnBleRssiListener {

	private String TAG = SPPAnalysisInterface.class.getSimpleName();
	
	private static SPPAnalysisInterface instance;
	public static SPPAnalysisInterface getInstance() {
		if(instance == null) {
			synchronized (SPPAnalysisInterface.class) {
				if(instance == null) {
					instance = new SPPAnalysisInterface();
				}
			}
		}
		return instance;
	}

	/**
	 * Frames of any other length are logged and dropped. value[0] is sign-extended into msg.what,
	 * so the 0xFB case is written as (byte)0xFB, which is -5, while 0x1A and 0x2A are positive and
	 * match as written. A frame starting with 0x2A takes the first branch even when the checksum
	 * fails. For 0x1A and 0x2A the result is value[3] == 0x01, and any other first byte is
	 * ignored.
	 */
	@Override
	public void action(byte[] value, String characteristicUuid, String deviceAddress) {
		Log.i(TAG, "接收数据："+ SPPDispatcher.byte2Hex(value));
		
		if(value.length != 20) {
			Log.e(TAG, "the value is error!!!");
			return;
		}
		
		Message msg = new Message();
		msg.what = value[0];
		
		if(SPPAnalysis.checksum(value) || msg.what == 0x2A) {
            switch (msg.what) {
            case (byte)0xFB:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkMode(true);
            	}
                break;
            case 0x1A:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkData(value[3] == 0x01 ? true : false);
            	}
                break;
            case 0x2A:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkConnect(value[3] == 0x01 ? true : false);
            	}
                break;
            }
        }else {
            Log.e(TAG, "checksum is error!!!");
            switch (msg.what) {
            case (byte)0xFB:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkMode(false);
            	}
                break;
            case 0x1A:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkData(false);
            	}
                break;
            case 0x2A:
            	if(mOnBindCommandListener != null) {
            		mOnBindCommandListener.onGetNetworkConnect(false);
            	}
                break;
            }
        }
	}
	
	@Override
	public void onRssi(int rssi) {
		Log.i(TAG, "rssi="+rssi);
	}

    // -------------------------- Bind Command Listener --------------------------
    private OnBindCommandListener mOnBindCommandListener;
    /**
     * A later call replaces the listener. After removeBindCommandListener, frames are still logged
     * but produce no callbacks.
     */
    public void setOnBindCommandListener(OnBindCommandListener onBindCommandListener) {
    	this.mOnBindCommandListener = onBindCommandListener;
    }
    public void removeBindCommandListener() {
    	this.mOnBindCommandListener = null;
    }
}
