/*
 * Runs the Wi-Fi provisioning exchange with a BLE device as a chain of tasks on a Handler supplied
 * by the caller, with each step resent until the device acknowledges it. sendBindCommand stores
 * the SSID bytes, the password bytes, the BleManager and the Handler, then schedules the first
 * mode packet; SPPDispatcher builds every packet. Each send task re-posts itself every 3 s until
 * an ack callback removes it. That callback then schedules the next step 10 ms later: the mode
 * packet, then data packets in index order, then a wait for the connect result, which is passed to
 * OnSmartBleListener.
 */
package com.cyredex.smart.networking.ble.control;

import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import com.cyredex.smart.networking.ble.OnSmartBleListener;
import com.cyredex.smart.networking.ble.manager.BleManager;

/**********************************

    BindCommand Manager 
    绑定命令管理类
*************************************/
public class BindCommandManager {
    private String TAG = BindCommandManager.class.getSimpleName();
    
    private BleManager mBleManager;
    private Handler mHandler;
    
    private byte[] wifiName;
    private byte[] wifiPwd;

    private OnSmartBleListener mOnSmartBleListener;
    
    private static BindCommandManager instance;
    public static BindCommandManager getInstance() {
        if(instance == null) {
            synchronized (BindCommandManager.class) {
                if(instance == null) {
                    instance = new BindCommandManager();
                }
            }
        }
        return instance;
    }
    
    private boolean isBindOk;

    public boolean isBindOk() {
        return isBindOk;
    }
    public void setBindOk(boolean isBindOk) {
        this.isBindOk = isBindOk;
    }

    public void sendBindCommand(Handler handler, BleManager bleManager, byte [] wifiName, byte [] wifiPwd) {
    	// SPPAnalysisInterface holds only one listener, so this replaces any earlier one. It is
    	// registered before anything is posted, so the first ack already reaches these callbacks.
    	SPPAnalysisInterface.getInstance().setOnBindCommandListener(mOnBindCommandListener);
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
        this.mBleManager = bleManager;
        this.mHandler = handler;
        
        // Overall deadline of 300000 ms (5 minutes). It is cancelled only by a connect result or
        // by a send loop that finds the link not in STATE_CONNECTED.
        handler.postDelayed(mOvertimeRunnable, 300000);
        handler.postDelayed(mSetNetworkMode, 2000);//绑定命令延时发送
    }

    public void setOnSmartBleListener(OnSmartBleListener onSmartBleListener) {
        this.mOnSmartBleListener = onSmartBleListener;
    }

 // ------------------------------- 状态监听---------------------------------------
    private OnBindCommandListener mOnBindCommandListener = new OnBindCommandListener() {
        
        // The pending 3 s resend is removed first, so a retry cannot fire alongside the next step.
        // A false result rebuilds and resends the mode packet, which also resets the data index to
        // 0.
        @Override
        public void onGetNetworkMode(boolean ok) {
            Log.i(TAG, "onGetNetworkMode : " + ok);
            mHandler.removeCallbacks(mSetNetworkMode);
            
            if(ok){//OK 继续使用原通道发送下一条命令
                mHandler.postDelayed(mSetNetworkData, 10);
            }else {//NO 重发当前通道某条命令(如果是第一条，继续使用原通道发送第一条命令)
                mHandler.postDelayed(mSetNetworkMode, 10);
            }
        }
        
        // On success SPPDispatcher advances the index and reports whether packages remain. With 2
        // packages, the first ack moves to index 1 and sends it; the second moves to 2 and stops,
        // leaving only the deadline running until the connect result. On failure the same index is
        // rebuilt and resent.
        @Override
        public void onGetNetworkData(boolean ok) {
            Log.i(TAG, "onGetNetworkData : " + ok);
            mHandler.removeCallbacks(mSetNetworkData);
            
            if(ok){//OK 继续使用原通道发送下一条命令
                if(SPPDispatcher.getInstance().setPackageIndex()){
                    mHandler.postDelayed(mSetNetworkData, 10);
                }else {
                    Log.i(TAG, "命令发送完成，等待配网");//命令发送完成，等待配网
                }
                
            }else {//NO 重发当前通道某条命令(如果是第一条，继续使用原通道发送第一条命令)
                mHandler.postDelayed(mSetNetworkData, 10);
            }
        }
        
        // The deadline is cancelled whatever the result, and the outcome goes to
        // OnSmartBleListener only if one is set.
        @Override
        public void onGetNetworkConnect(boolean ok) {
            Log.i(TAG, "onGetNetworkConnect : " + ok);
            mHandler.removeCallbacks(mOvertimeRunnable);
            
            if(ok){//OK 配网成功
                Log.i(TAG, "配网成功");
                if(mOnSmartBleListener != null) {
                    mOnSmartBleListener.onSmartBleSuccess();
                }
                
            }else {//NO 配网失败
                Log.i(TAG, "配网失败");
                if(mOnSmartBleListener != null) {
                    mOnSmartBleListener.onSmartBleFail();
                }
            }
        }
    };
    
    /**
     * Both resend loops are removed before the link is dropped, so neither runs again after the
     * disconnect request; no listener is told from here.
     */
    private Runnable mOvertimeRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "绑定命令超时");
            mHandler.removeCallbacks(mSetNetworkMode);
            mHandler.removeCallbacks(mSetNetworkData);
            mBleManager.disconnect();
            
        }
    };
    /**
     * Writes the mode packet and re-posts itself every 3000 ms until onGetNetworkMode removes it
     * or the deadline fires. The packet is rebuilt on each run, which resets the data index each
     * time.
     */
    private Runnable mSetNetworkMode = new Runnable() {
        @Override
        public void run() {
            // Any state other than STATE_CONNECTED ends the loop and clears the deadline, so no
            // timeout follows.
            if(mBleManager.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                mHandler.removeCallbacks(mOvertimeRunnable);
                return;
            }
            byte[] bytes = SPPDispatcher.getInstance().SPP_SET_NETWORK_MODE(wifiName, wifiPwd);
            mBleManager.sendValue(bytes);
            mHandler.postDelayed(this, 3000);
        }
    };
    /**
     * Follows the same resend pattern for the data package at SPPDispatcher's current index. The
     * index only moves in onGetNetworkData, so each repeat sends the same bytes.
     */
    private Runnable mSetNetworkData = new Runnable() {
        @Override
        public void run() {
            if(mBleManager.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                mHandler.removeCallbacks(mOvertimeRunnable);
                return;
            }
            byte[] bytes = SPPDispatcher.getInstance().SPP_SET_NETWORK_DATA();
            mBleManager.sendValue(bytes);
            mHandler.postDelayed(this, 3000);
        }
    };
}
