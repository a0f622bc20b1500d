package io.rong.callkit;

import android.content.Context;

import io.rong.calllib.RongCallClient;

/**
 * Stand-in for the RongCloud CallKit entry point (with the monitor call this app's kit adds).
 * There is no call screen: a call is placed on the CallLib stand-in, where it rings and ends.
 */
public class RongCallKit {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        RongCallClient.getInstance().startCall(targetId,
                mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO, false);
    }

    /**
     * Watches the device's camera: a video call that only receives.
     */
    public static void startSingleMonitorCall(Context context, String targetId) {
        RongCallClient.getInstance().startCall(targetId, true, true);
    }
}
