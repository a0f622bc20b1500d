package com.cyredex.common;

import android.text.TextUtils;

/**
 * Classifies devices by the product code and channel code the backend reports for them.
 */
public class DeviceManager {

    /** Product code of the ZiYueXing (字悦行) learning device. */
    public static final String PRO_CODE_ZI_YUE_XING = "A3010E";
    /** Channel code under which ZiYueXing devices are sold. */
    public static final String CHANNEL_CODE_ZI_YUE_XING = "ZYX";

    private DeviceManager() {
    }

    /**
     * A device is a ZiYueXing device when either its product code or its channel code is the
     * ZiYueXing one (case is ignored).
     */
    public static boolean isZhiYueXingDevice(String proCode, String channelCode) {
        return (!TextUtils.isEmpty(proCode) && PRO_CODE_ZI_YUE_XING.equalsIgnoreCase(proCode))
                || (!TextUtils.isEmpty(channelCode) && CHANNEL_CODE_ZI_YUE_XING.equalsIgnoreCase(channelCode));
    }
}
