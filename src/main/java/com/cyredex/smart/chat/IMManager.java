package com.cyredex.smart.chat;

import android.content.Context;

import com.cyredex.smart.sync.CommandBean;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.JSONUtils;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.notification.NotificationCall;
import io.rong.notification.NotificationMessage;

/**
 * The app's side of the IM: turns the server's command messages into
 * {@link SyncDataManager#received(CommandBean)}, raises the message and call notifications, and
 * wraps the unread observers, clearing a conversation and logging out.
 */
public class IMManager {
    private static volatile IMManager instance;

    private Context mContext;

    /**
     * Command messages go to {@link SyncDataManager#received(CommandBean)}; a family group's
     * message (the group's id is the device id) raises a notification.
     */
    private final RongIMClient.OnReceiveMessageListener mReceiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            if (Message.OBJECT_COMMAND.equals(message.getObjectName())) {
                CommandBean commandBean = JSONUtils.fromJson(message.getContent(), CommandBean.class);
                if (commandBean != null) {
                    SyncDataManager.received(commandBean);
                }
            } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                NotificationMessage.getInstance().showNotification(mContext, message);
            }
            return true;
        }
    };

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs when the app starts, before IM connects: installs the message and call listeners once.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        NotificationMessage.getInstance().initMessage(mContext);
        NotificationCall.getInstance().initMessage(mContext);
        RongIM.getInstance().removeOnReceiveMessageListener(mReceiveListener);
        RongIM.getInstance().addOnReceiveMessageListener(mReceiveListener);
        RongCallClient.getInstance().setReceivedCallListener(new RongCallClient.IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession session) {
                NotificationCall.getInstance().showCallNotification(mContext, session);
            }
        });
    }

    public void logout() {
        RongIM.getInstance().logout();
    }

    /**
     * Drops the local messages of one conversation.
     */
    public void clearConversationAndMessage(String targetId, Conversation.ConversationType type) {
        RongIM.getInstance().clearMessages(type, targetId, null);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType[] types) {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, types);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }
}
