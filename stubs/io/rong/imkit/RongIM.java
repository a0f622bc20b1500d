package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the RongCloud IMKit entry point. It sits on the IMLib stand-in: incoming messages
 * pass the app's interceptor, then reach the receive listeners, and the unread observers hear of
 * every change of the unread count. Conversations open through the app's
 * {@code rong://<package>/conversation/<type>} intent filter.
 */
public class RongIM {

    private static RongIM sInstance;

    private MessageInterceptor mInterceptor;
    private final List<RongIMClient.OnReceiveMessageListener> mReceiveListeners = new ArrayList<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> mUnreadObservers =
            new LinkedHashMap<>();

    private RongIM() {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                if (mInterceptor != null && mInterceptor.intercept(message)) {
                    return true;
                }
                for (RongIMClient.OnReceiveMessageListener listener : new ArrayList<>(mReceiveListeners)) {
                    listener.onReceived(message, left);
                }
                if (!Message.OBJECT_COMMAND.equals(message.getObjectName())) {
                    notifyUnreadChanged();
                }
                return true;
            }
        });
    }

    public static synchronized RongIM getInstance() {
        if (sInstance == null) {
            sInstance = new RongIM();
        }
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        getInstance();
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Opens the conversation screen for the given conversation.
     */
    public void startConversation(Context context, Conversation.ConversationType type,
                                  String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        mReceiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        mReceiveListeners.remove(listener);
    }

    /**
     * The observer hears the unread count of the given types at once and after each change.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        mUnreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        mUnreadObservers.remove(observer);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
        notifyUnreadChanged();
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
        notifyUnreadChanged();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        notifyUnreadChanged();
    }

    private void notifyUnreadChanged() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry :
                new ArrayList<>(mUnreadObservers.entrySet())) {
            entry.getKey().onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(entry.getValue()));
        }
    }

    /**
     * Sees each incoming message first; returning true drops it.
     */
    public interface MessageInterceptor {
        boolean intercept(Message message);
    }
}
