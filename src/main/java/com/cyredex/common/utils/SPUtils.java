package com.cyredex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain string settings in one SharedPreferences file.
 */
public class SPUtils {

    private static final String SP_NAME = "spUtils";
    private static SPUtils sInstance;

    private final SharedPreferences mSp;

    private SPUtils(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils(RxRetrofitApp.getApplication());
        }
        return sInstance;
    }

    /**
     * @return the stored value, or "" when the key is not set
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
