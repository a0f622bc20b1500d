/*
 * Acts on the broadcast sent when a notification is tapped, choosing by its integer key extra. A
 * message key opens that message's conversation. The two call keys remove the call notification
 * and then accept or hang up the current call.
 */
package io.rong.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.callkit.R;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Handles taps on the IM notifications: a message opens its conversation, a call invitation is
 * answered or hung up.
 */
public class NotificationCallReceiver extends BroadcastReceiver {

    public static final String ACTION = "io.rong.notification.ACTION_CLICKED";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_KEY = "key";

    public static final int CALL_NO = 0;
    public static final int CALL_YES = 1;
    public static final int MESSAGE_CLICK = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing key reads as -1, which matches no case, so nothing happens.
        switch (intent.getIntExtra(EXTRA_KEY, -1)) {
            case MESSAGE_CLICK:
                // An intent without the message extra yields null, and no conversation opens.
                Message message = intent.getParcelableExtra(EXTRA_CONTENT);
                if (message != null) {
                    // the conversation screen shows the family's name once it has loaded
                    RongIM.getInstance().startConversation(context, message.getConversationType(),
                            message.getTargetId(), context.getString(R.string.app_name));
                }
                break;
            case CALL_YES:
                // Both call cases remove the call notification before they act on the call.
                NotificationCall.getInstance().cancel();
                RongCallClient.getInstance().acceptCall();
                break;
            case CALL_NO:
                NotificationCall.getInstance().cancel();
                RongCallClient.getInstance().hangUpCall();
                break;
            default:
                break;
        }
    }
}
