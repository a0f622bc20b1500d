/*
 * Builds the 20-byte packets sent to the device during provisioning and tracks which data package
 * goes next. SPP_SET_NETWORK_MODE joins SSID and password into contentBytes, computes how many
 * 17-byte packages they need and resets the index. SPP_SET_NETWORK_DATA packs the slice at the
 * current index, and setPackageIndex advances it. The mode call must come before any data call,
 * because it creates contentBytes and the package count that the other two read.
 */
package com.cyredex.smart.networking.ble.control;

import android.util.Log;

/**********************************

	SPP Dispatcher 
	SPP 发送命令调度类
*************************************/
public class SPPDispatcher {
	private static String TAG = "SPPDispatcher";
	private static SPPDispatcher instance;
    private final int COMMAND_LENGTH = 20;
    private final int COMMAND_PACKAGE_LENGTH = 17;
    
    public static SPPDispatcher getInstance() {
        if(instance == null) {
            synchronized (SPPDispatcher.class) {
                if(instance == null) {
                    instance = new SPPDispatcher();
                }
            }
        }
        return instance;
    }
    
    /**
     * 校验和的计算
     * 得到校验和和
     */
    private byte getChecksum(byte[] bytes){
        // Adds every byte with byte wraparound. Callers run it while bytes 0 and 1 are still zero,
        // so only bytes 2 to 19 count. Example: lengths 10 and 12 with 2 packages give 10+12+2 =
        // 24, so byte 1 is 0x18.
        byte sum = 0;
        for(byte bt : bytes){
            sum+=bt;
        }
        return (byte) (sum & 0xff);
    }
	
	//----------------------------SPP_SET_NETWORK_MODE----------------------------
    private int packageCount = 0;//数据包的个数
    private byte[] contentBytes = null;
    public byte[] SPP_SET_NETWORK_MODE(byte[] wifiBytes, byte[] passwordBytes) {//FA 校验和 SSID长度 密码长度 数据包的个数 保留...
    	// This is a ceiling division: 10 + 12 = 22 bytes, and 22 / 17 = 1 with remainder 5, so 2
    	// packages. An empty SSID and password give 0.
    	packageCount = (wifiBytes.length + passwordBytes.length) / COMMAND_PACKAGE_LENGTH;
        if((wifiBytes.length + passwordBytes.length) % COMMAND_PACKAGE_LENGTH > 0){
        	packageCount += 1;
        }
        
    	Log.i(TAG, "wifiBytes = " + byte2Hex(wifiBytes));
    	Log.i(TAG, "passwordBytes = " + byte2Hex(passwordBytes));
        contentBytes = new byte[wifiBytes.length + passwordBytes.length];
        System.arraycopy(wifiBytes, 0, contentBytes, 0, wifiBytes.length);
        System.arraycopy(passwordBytes, 0, contentBytes, wifiBytes.length, passwordBytes.length);
    	Log.i(TAG, "contentBytes = " + byte2Hex(contentBytes));
        
        byte[] bs = new byte[COMMAND_LENGTH];
        bs[2] = (byte)wifiBytes.length;
        bs[3] = (byte)passwordBytes.length;
        bs[4] = (byte)packageCount;
        bs[1] = getChecksum(bs);
        // the header is set after the checksum, so it is not part of it
        bs[0] = (byte)0xFA;
        Log.i(TAG, "发送：" + byte2Hex(bs));
        // Because the index is reset here, every resend of the mode packet restarts the data
        // packages from index 0.
        packageIndex = 0;
        return bs;
    }
    
    //----------------------------SPP_SET_NETWORK_DATA----------------------------
    private int packageIndex = 0;//当前数据包序号
	public byte[] SPP_SET_NETWORK_DATA() {//A1 校验和 当前数据包序号 数据
        byte[] bs = new byte[COMMAND_LENGTH];
        bs[2] = (byte)packageIndex;
        // Copies at most 17 bytes from offset index*17 into bytes 3 to 19. With 22 content bytes,
        // index 0 copies 17 and index 1 copies 22 - 17 = 5, leaving the rest zero.
        System.arraycopy(contentBytes, (packageIndex * COMMAND_PACKAGE_LENGTH), bs, 3, (packageIndex + 1) * COMMAND_PACKAGE_LENGTH > contentBytes.length ? contentBytes.length - (packageIndex * COMMAND_PACKAGE_LENGTH) : COMMAND_PACKAGE_LENGTH);
        bs[1] = getChecksum(bs);
        bs[0] = (byte)0xA1;
        Log.i(TAG, "发送：" + byte2Hex(bs));
		return bs;
	}
	
	/**
	 * Returns true while a package remains. With 2 packages, the first call moves to 1 and returns
	 * true; the second moves to 2 and returns false.
	 */
	public boolean setPackageIndex() {
		packageIndex ++;
		
		if(packageIndex < packageCount) {
			return true;
		}
		return false;
	}
    
    /**
     * Each byte becomes two uppercase hex digits plus a space, so {0x0A, -1} gives "0A FF ". Null
     * or empty input gives "no data".
     */
    public static String byte2Hex(byte[] bytes){
        if(bytes != null && bytes.length > 0){
            StringBuilder hexString = new StringBuilder(bytes.length);
            for(byte b:bytes){
                hexString.append(String.format("%02X ", b));
            }
            return hexString.toString();
        }
        return "no data";
    }
}
