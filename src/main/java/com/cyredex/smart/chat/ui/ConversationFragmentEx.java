/*
 * Shows one IM conversation as a scrolling message list and sends voice messages recorded with a
 * hold-to-talk button. onViewCreated takes the conversation type and target from the launching
 * activity, builds the list, wires the recorder, registers the receive listener, loads the history
 * and subscribes to removal events, and onDestroyView undoes the listener and the subscription.
 * History, received messages and sent voice messages all land in one MessageAdapter: loadMessages
 * replaces its data and addMessage appends to it.
 */
package com.cyredex.smart.chat.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.manager.AudioPlayManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.databinding.FragmentMyConversationBinding;

import io.rong.bean.RxEventRemove;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话界面：消息列表，按住说话发送语音消息
 */
public class ConversationFragmentEx extends Fragment {

    /**
     * Inflated in onCreateView; onViewCreated and the init methods read its views, so they must
     * run after inflation.
     */
    private FragmentMyConversationBinding viewBinding;
    private MessageAdapter mAdapter;
    private RecyclerView mMessageList;
    private OnShowAnnounceListener mOnShowAnnounceListener;

    /**
     * Stays GROUP unless the launching URI names another type; the receive filter, the history
     * query and outgoing messages all use it.
     */
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.GROUP;
    private String mTargetId;

    /**
     * New messages of this conversation join the list and count as read at once.
     */
    private final RongIMClient.OnReceiveMessageListener mReceiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            // Only messages of this exact conversation pass, and command messages are kept out of
            // the live updates.
            if (message.getConversationType() == mConversationType
                    && TextUtils.equals(message.getTargetId(), mTargetId)
                    && !Message.OBJECT_COMMAND.equals(message.getObjectName())) {
                addMessage(message);
                RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
            }
            return false;
        }
    };

    /**
     * The announcement bar of a customer service conversation.
     */
    public void setOnShowAnnounceBarListener(OnShowAnnounceListener listener) {
        mOnShowAnnounceListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentMyConversationBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the conversation comes from the URI the activity was opened with, or is a family group
        Uri uri = requireActivity().getIntent().getData();
        // The type is read only when the URI has a non-empty targetId; its last path segment is
        // upper-cased and looked up, e.g. a path ending in group gives GROUP. A segment that names
        // no ConversationType makes valueOf throw IllegalArgumentException.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("targetId"))) {
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        }
        // The hosting activity must be a BaseChatActivity, otherwise this cast throws
        // ClassCastException.
        mTargetId = ((BaseChatActivity<?>) requireActivity()).getTargetId();

        // The list is built before the receive listener and the history load, since both of their
        // callbacks write into mAdapter and scroll mMessageList.
        initMessageList();
        initRecorder();
        RongIM.getInstance().addOnReceiveMessageListener(mReceiveListener);
        loadMessages();
        // removed from this family (command 507): its conversation closes
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RxEventRemove>() {
            @Override
            public void onEvent(RxEventRemove event) {
                // The event's device id is compared as a string with the target id; getActivity is
                // checked because the event may arrive after the fragment has left its activity.
                if (TextUtils.equals(String.valueOf(event.getDeviceId()), mTargetId) && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initMessageList() {
        mMessageList = new RecyclerView(requireContext());
        mMessageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new MessageAdapter(RongIMClient.getInstance().getCurrentUserId(), mTargetId);
        mMessageList.setAdapter(mAdapter);
        // the list takes the place the layout keeps for it
        View placeholder = viewBinding.rcLayoutMsgList;
        // Swapping at the same index with the placeholder's layout params puts the list where the
        // placeholder stood among its siblings.
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);
        parent.addView(mMessageList, index, placeholder.getLayoutParams());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = mAdapter.getItem(position);
                if (!Message.OBJECT_VOICE.equals(message.getObjectName())) {
                    return;
                }
                // a tap on the voice playing stops it
                if (message.getContent().equals(AudioPlayManager.getInstance().getPlayingPath())) {
                    AudioPlayManager.getInstance().stopPlay();
                } else {
                    AudioPlayManager.getInstance().startPlay(message.getContent());
                }
            }
        });
    }

    /**
     * The hold-to-talk button gets every touch; a finished recording is sent as a voice message.
     */
    private void initRecorder() {
        // Returning true consumes the event, so this listener keeps receiving the move and up
        // events of the same gesture.
        viewBinding.idRecorderButton.setOnTouchListener((v, event) -> {
            viewBinding.idRecorderButton.onTouch(event);
            return true;
        });
        // The recorded file path becomes the message content and length its duration; the message
        // joins the list only after a successful send, so a failed send adds no row.
        viewBinding.idRecorderButton.setAudioFinishRecorderListener((length, voiceId, audioPath) -> {
            Message message = Message.obtain(mTargetId, mConversationType, Message.OBJECT_VOICE, audioPath);
            message.setDuration(length);
            RongIMClient.getInstance().sendMessage(message, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message sent) {
                    addMessage(sent);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        });
    }

    private void loadMessages() {
        // History replaces the whole list and then scrolls to the last row; Math.max keeps the
        // position at 0 for an empty history, where getItemCount() - 1 would be -1.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mAdapter.setNewData(messages);
                        mMessageList.scrollToPosition(Math.max(0, mAdapter.getItemCount() - 1));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
    }

    private void addMessage(Message message) {
        // addData appends one row at the end; after it the count is at least 1, so the last index
        // is never negative.
        mAdapter.addData(Collections.singletonList(message));
        mMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onDestroyView() {
        // Both registrations from onViewCreated are undone before the view goes, so neither
        // callback touches a destroyed list.
        RongIM.getInstance().removeOnReceiveMessageListener(mReceiveListener);
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public interface OnShowAnnounceListener {
        void onShowAnnounceView(String s, String s1);
    }

    /**
     * One row per message: sender, time and the text or the voice's length.
     */
    private static class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

        /**
         * Parts of the row this conversation doesn't use.
         */
        private static final int[] UNUSED_VIEWS = {R.id.countdown_time_receive, R.id.countdown_time_send,
                R.id.ll_message_check, R.id.rc_progress, R.id.rc_read_receipt,
                R.id.rc_read_receipt_request, R.id.rc_read_receipt_status, R.id.rc_sent_status,
                R.id.rc_warning};

        private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        private final String mMyUserId;
        private final String mTargetId;

        MessageAdapter(String myUserId, String targetId) {
            super(R.layout.rc_item_message, null);
            mMyUserId = myUserId;
            mTargetId = targetId;
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            // A row is the current user's when its sender id equals the user id given at
            // construction.
            boolean mine = TextUtils.equals(item.getSenderUserId(), mMyUserId);
            for (int id : UNUSED_VIEWS) {
                // Passing false as the visible flag hides each of these views on every bind,
                // recycled rows included.
                helper.setGone(id, false);
            }
            // the avatar stands on the sender's side
            helper.setGone(R.id.rc_left, !mine);
            // For the current user's messages rc_right is shown and rc_left hidden; for others it
            // is the reverse.
            helper.setGone(R.id.rc_right, mine);
            helper.setText(R.id.rc_title, senderName(item.getSenderUserId()));
            helper.setText(R.id.rc_time, mTimeFormat.format(new Date(item.getSentTime())));

            ProviderContainerView contentView = helper.getView(R.id.rc_content);
            // Rows are recycled, so the previous message's TextView is removed before a new one is
            // added.
            contentView.removeAllViews();
            TextView textView = new TextView(mContext);
            // A voice message shows its duration followed by a double quote, e.g. duration 7 gives
            // [语音] 7"; any other message shows its content.
            textView.setText(Message.OBJECT_VOICE.equals(item.getObjectName()) ?
                    "[语音] " + item.getDuration() + "\"" : item.getContent());
            contentView.addView(textView);
        }

        /**
         * The name the sender has in this family, else the sender's id.
         */
        private String senderName(String senderUserId) {
            // Both ids must be numeric before Long.parseLong turns them into the group and user
            // keys; the lookup runs against the database on each bind.
            if (StringUtils.isNumeric(mTargetId) && StringUtils.isNumeric(senderUserId)) {
                GroupUser user = DbManager.getInstance().getGroupUserDao()
                        .getGroupUser(Long.parseLong(mTargetId), Long.parseLong(senderUserId));
                if (user != null && !TextUtils.isEmpty(user.getName())) {
                    return user.getName();
                }
            }
            // Non-numeric ids, a missing user or an empty name all fall back to the raw sender id.
            return senderUserId;
        }
    }
}
