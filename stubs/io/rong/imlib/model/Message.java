/*
 * Unlike RongCloud's Message, which holds a MessageContent object and takes its object name from
 * that content's type, this stub keeps the object name and the content as plain strings on the
 * message itself.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the RongCloud IMLib message. One flat class carries every kind: the object name
 * tells a text, a voice or a command message apart, and the content is the text, the voice
 * file's path or the command's data (JSON).
 */
public class Message implements Parcelable {

    public static final String OBJECT_TEXT = "RC:TxtMsg";
    public static final String OBJECT_VOICE = "RC:VcMsg";
    public static final String OBJECT_COMMAND = "RC:CmdMsg";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String senderUserId = "";
    private String objectName;
    private String content;
    /**
     * Length of a voice message in seconds.
     */
    private int duration;
    private long sentTime;
    private boolean read;

    public Message() {
    }

    /**
     * A message for the given conversation. The id and the time are set when it is sent or
     * delivered.
     */
    public static Message obtain(String targetId, Conversation.ConversationType type,
                                 String objectName, String content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.objectName = objectName;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getContent() {
        return content;
    }

    /**
     * The library keeps a voice message's length on its VoiceMessage content; this stub holds it
     * on the message.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    protected Message(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = in.readString();
        messageId = in.readInt();
        senderUserId = in.readString();
        objectName = in.readString();
        content = in.readString();
        duration = in.readInt();
        sentTime = in.readLong();
        read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeString(senderUserId);
        dest.writeString(objectName);
        dest.writeString(content);
        dest.writeInt(duration);
        dest.writeLong(sentTime);
        dest.writeByte((byte) (read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
