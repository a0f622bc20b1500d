package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyredex.backend.BackendServer;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the RongCloud IMLib client. There is no cloud: a token is accepted as it is, the
 * messages live in an in-process store (one list per user and conversation), and the backend
 * stand-in hands incoming messages, command messages included, to {@link #deliver(Message)}.
 * Callbacks run on the main thread.
 */
public class RongIMClient {

    private static final RongIMClient sInstance = new RongIMClient();
    /**
     * Token to user id, filled by the backend stand-in when it issues a token.
     */
    private static final Map<String, String> sTokens = new HashMap<>();
    /** The backend stand-in that issued each token; a connected user hears its command messages. */
    private static final Map<String, BackendServer> sIssuers = new HashMap<>();
    private static OnReceiveMessageListener sReceiveListener;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Message>> mStore = new HashMap<>();
    private int mNextMessageId = 1;
    private String mCurrentUserId;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /**
     * Records the user id a token stands for, so that connect reports it, and the backend that
     * issued it, whose command messages for that user reach this client once it connects.
     */
    public static synchronized void registerToken(String token, String userId, BackendServer issuer) {
        sTokens.put(token, userId);
        sIssuers.put(token, issuer);
    }

    /**
     * An empty token is incorrect; any other token connects as the user it was registered for,
     * or as the token itself when it was never registered.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        sInstance.runOnMain(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
                return;
            }
            String userId;
            BackendServer issuer;
            synchronized (RongIMClient.class) {
                userId = sTokens.containsKey(token) ? sTokens.get(token) : token;
                issuer = sIssuers.get(token);
            }
            sInstance.mCurrentUserId = userId;
            if (issuer != null) {
                issuer.setCommandSink((to, json) -> {
                    if (to.equals(sInstance.mCurrentUserId)) {
                        sInstance.deliver(Message.obtain("system", Conversation.ConversationType.PRIVATE,
                                Message.OBJECT_COMMAND, json));
                    }
                });
            }
            callback.onSuccess(userId);
        });
    }

    /**
     * The single listener of incoming messages; the kit installs it.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void logout() {
        mCurrentUserId = null;
    }

    /**
     * Hands an incoming message to this client, as the cloud would. Command messages are not
     * stored; the others are kept unread in their conversation. The receive listener hears of
     * each one on the main thread.
     */
    public void deliver(final Message message) {
        runOnMain(() -> {
            synchronized (mStore) {
                message.setMessageId(mNextMessageId++);
                if (message.getSentTime() == 0) {
                    message.setSentTime(System.currentTimeMillis());
                }
                message.setRead(false);
                if (!Message.OBJECT_COMMAND.equals(message.getObjectName())) {
                    conversation(message.getConversationType(), message.getTargetId()).add(message);
                }
            }
            if (sReceiveListener != null) {
                sReceiveListener.onReceived(message, 0);
            }
        });
    }

    /**
     * Stores a message the current user sends; it is read from the start.
     */
    public void sendMessage(final Message message, final ResultCallback<Message> callback) {
        synchronized (mStore) {
            message.setMessageId(mNextMessageId++);
            message.setSenderUserId(mCurrentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setRead(true);
            conversation(message.getConversationType(), message.getTargetId()).add(message);
        }
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(message));
        }
    }

    /**
     * The messages of one conversation, oldest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> messages;
        synchronized (mStore) {
            messages = new ArrayList<>(conversation(type, targetId));
        }
        runOnMain(() -> callback.onSuccess(messages));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               final ResultCallback<Integer> callback) {
        final int count;
        synchronized (mStore) {
            count = countUnread(conversation(type, targetId));
        }
        runOnMain(() -> callback.onSuccess(count));
    }

    /**
     * Unread messages of the current user in all conversations of the given types.
     */
    public int getTotalUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        synchronized (mStore) {
            for (Conversation.ConversationType type : types) {
                String prefix = mCurrentUserId + "/" + type + "/";
                for (Map.Entry<String, List<Message>> entry : mStore.entrySet()) {
                    if (entry.getKey().startsWith(prefix)) {
                        count += countUnread(entry.getValue());
                    }
                }
            }
        }
        return count;
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        synchronized (mStore) {
            for (List<Message> messages : mStore.values()) {
                for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        succeed(callback);
    }

    /**
     * Drops every message of one conversation.
     */
    public void clearMessages(Conversation.ConversationType type, String targetId,
                              final ResultCallback<Boolean> callback) {
        synchronized (mStore) {
            mStore.remove(key(type, targetId));
        }
        succeed(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final ResultCallback<Boolean> callback) {
        synchronized (mStore) {
            for (Message message : conversation(type, targetId)) {
                message.setRead(true);
            }
        }
        succeed(callback);
    }

    private List<Message> conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> messages = mStore.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            mStore.put(key, messages);
        }
        return messages;
    }

    private String key(Conversation.ConversationType type, String targetId) {
        return mCurrentUserId + "/" + type + "/" + targetId;
    }

    private static int countUnread(List<Message> messages) {
        int count = 0;
        for (Message message : messages) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    private void succeed(final ResultCallback<Boolean> callback) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(true));
        }
    }

    /**
     * Runs at once on the main thread, else posts there.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * Listener of incoming messages.
     */
    public interface OnReceiveMessageListener {
        /**
         * @param left messages still to come in this batch (always 0 here)
         */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /**
         * The token was refused; the app fetches a new one.
         */
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        UNKNOWN
    }
}
