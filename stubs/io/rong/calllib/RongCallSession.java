package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the RongCloud CallLib call session: who calls whom, audio or video, a monitor
 * call or not, and the state the call is in.
 */
public class RongCallSession implements Parcelable {

    public static final int STATE_RINGING = 0;
    public static final int STATE_INCOMING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_ENDED = 3;

    private String targetId;
    private String inviterUserId;
    private boolean video;
    private boolean monitor;
    private int state;

    public RongCallSession(String targetId, String inviterUserId, boolean video, boolean monitor) {
        this.targetId = targetId;
        this.inviterUserId = inviterUserId;
        this.video = video;
        this.monitor = monitor;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isMonitor() {
        return monitor;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    protected RongCallSession(Parcel in) {
        targetId = in.readString();
        inviterUserId = in.readString();
        video = in.readByte() != 0;
        monitor = in.readByte() != 0;
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(inviterUserId);
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeByte((byte) (monitor ? 1 : 0));
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            return new RongCallSession(in);
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
