/*
 * Holds one device record as public fields, with helpers that turn its string and int flags into
 * booleans, and makes it Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor move the same 27 fields in the same order, and CREATOR lets the platform
 * rebuild instances from a Parcel. The capability checks build on each other: multiFunctionCamera
 * combines the four has-methods.
 */
package com.cyredex.smart.data.persistence.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceInfo implements Parcelable {

    /**
     * Codes meant for kugouIotType; nothing in this class checks the field against them, so any
     * int is stored and parcelled as is.
     */
    public @interface DEVICE_KG_TYPE {
        int V_BOX = 5;
        int IOT = 7;
    }

    /**
     * Capability fields such as photograph, monitor, liveVideo and liveAudio hold these strings;
     * only an exact "1" counts as enabled.
     */
    public static final String ENABLE = "1";
    public static final String DISABLE = "0";

    public long deviceId;
    public String sn;
    public long organId;
    public long specId;
    public String nickname;
    public String head;
    public int isOnline;
    public String proName;
    public String proCode;
    public String channelCode;
    public String screen;
    public String aiui;
    public String im;
    public String photograph;
    public String monitor;
    public String liveVideo;
    public String liveAudio;
    public String songPush;
    public String customFunc;
    public String h5;
    public String createTime;
    public String meid;
    public String imei;
    public String mac;
    public String activateTime;
    public int currentDevice;

    public int kugouIotType; //酷狗产品分类 5：VBOX ,7:IOT

    /**
     * Only the value 1 counts as online; 0, 2 or any other int reads as offline.
     */
    public boolean isOnline() {
        return isOnline == 1;
    }

    /**
     * Putting the constant first in Objects.equals tolerates a null field, which reads as
     * disabled, just like "0" or any other text.
     */
    public boolean hasPhotograph() {
        return Objects.equals(ENABLE, photograph);
    }

    public boolean hasMonitor() {
        return Objects.equals(ENABLE, monitor);
    }

    public boolean hasLiveVideo() {
        return Objects.equals(ENABLE, liveVideo);
    }

    public boolean hasLiveAudio() {
        return Objects.equals(ENABLE, liveAudio);
    }

    /**
     * True when at least two of three groups are enabled: photograph, monitor, and live streaming
     * (video or audio). Example: photograph plus liveAudio gives true, while liveVideo plus
     * liveAudio alone gives false, because both sit in the same group.
     */
    public boolean multiFunctionCamera() {
        return hasPhotograph() && hasMonitor()
                || hasPhotograph() && (hasLiveVideo() || hasLiveAudio())
                || hasMonitor() && (hasLiveVideo() || hasLiveAudio());
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "devideId=" + deviceId +
                ", specId=" + specId +
                ", sn='" + sn + '\'' +
                ", organId=" + organId +
                ", nickname='" + nickname + '\'' +
                ", head='" + head + '\'' +
                ", isOnline=" + isOnline +
                ", proName='" + proName + '\'' +
                ", proCode='" + proCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", screen='" + screen + '\'' +
                ", aiui='" + aiui + '\'' +
                ", im='" + im + '\'' +
                ", photograph='" + photograph + '\'' +
                ", monitor='" + monitor + '\'' +
                ", liveVideo='" + liveVideo + '\'' +
                ", liveAudio='" + liveAudio + '\'' +
                ", songPush='" + songPush + '\'' +
                ", customFunc='" + customFunc + '\'' +
                ", h5='" + h5 + '\'' +
                ", createTime='" + createTime + '\'' +
                ", meid='" + meid + '\'' +
                ", imei='" + imei + '\'' +
                ", mac='" + mac + '\'' +
                ", activateTime='" + activateTime + '\'' +
                ", currentDevice=" + currentDevice +
                '}';
    }

    /**
     * Leaves every field at its Java default; restoring from a Parcel goes through the protected
     * constructor instead.
     */
    public DeviceInfo() {
    }

    /**
     * The order here is the wire format: the Parcel constructor reads values back by position, so
     * adding, removing or reordering a field must be mirrored there or every later field lands in
     * the wrong slot. specId is written second, not in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.deviceId);
        dest.writeLong(this.specId);
        dest.writeString(this.sn);
        dest.writeLong(this.organId);
        dest.writeString(this.nickname);
        dest.writeString(this.head);
        dest.writeInt(this.isOnline);
        dest.writeString(this.proName);
        dest.writeString(this.proCode);
        dest.writeString(this.channelCode);
        dest.writeString(this.screen);
        dest.writeString(this.aiui);
        dest.writeString(this.im);
        dest.writeString(this.photograph);
        dest.writeString(this.monitor);
        dest.writeString(this.liveVideo);
        dest.writeString(this.liveAudio);
        dest.writeString(this.songPush);
        dest.writeString(this.customFunc);
        dest.writeString(this.h5);
        dest.writeString(this.createTime);
        dest.writeString(this.meid);
        dest.writeString(this.imei);
        dest.writeString(this.mac);
        dest.writeString(this.activateTime);
        dest.writeInt(this.currentDevice);
        dest.writeInt(this.kugouIotType);
    }

    /**
     * Reads in exactly the order writeToParcel writes; being protected, outside code rebuilds
     * instances through CREATOR.
     */
    protected DeviceInfo(Parcel in) {
        this.deviceId = in.readLong();
        this.specId = in.readLong();
        this.sn = in.readString();
        this.organId = in.readLong();
        this.nickname = in.readString();
        this.head = in.readString();
        this.isOnline = in.readInt();
        this.proName = in.readString();
        this.proCode = in.readString();
        this.channelCode = in.readString();
        this.screen = in.readString();
        this.aiui = in.readString();
        this.im = in.readString();
        this.photograph = in.readString();
        this.monitor = in.readString();
        this.liveVideo = in.readString();
        this.liveAudio = in.readString();
        this.songPush = in.readString();
        this.customFunc = in.readString();
        this.h5 = in.readString();
        this.createTime = in.readString();
        this.meid = in.readString();
        this.imei = in.readString();
        this.mac = in.readString();
        this.activateTime = in.readString();
        this.currentDevice = in.readInt();
        this.kugouIotType = in.readInt();
    }

    /**
     * The platform finds this static field by name when unparcelling; newArray only allocates,
     * leaving every element null.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Returning 0 declares that the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
