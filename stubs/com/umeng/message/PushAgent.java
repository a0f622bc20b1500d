// Stand-in for the Umeng push SDK (no cloud here): PushAgent.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Push client; without the Umeng cloud it only notes that the app started.
 */
public class PushAgent {
    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
        Log.d("PushAgent", "onAppStart (no push service)");
    }
}
