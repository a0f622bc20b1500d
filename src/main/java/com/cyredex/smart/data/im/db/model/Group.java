/*
 * Describes one row of group_info, keyed by the device's id, with Room mapping each field to a
 * column of the same name. Text fields hold the device's display data and flag strings. Four of
 * those strings (photograph, monitor, liveVideo, liveAudio) have boolean checks here, and
 * multiFunctionCamera combines those four checks. The other flag strings are stored and returned
 * without any check in this class. unReadNum is a plain counter that this class only stores.
 */
package com.cyredex.smart.data.im.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * The family group of a device (table group_info): the device's name, picture and capabilities as
 * the IM side shows them, and the number of unread messages. A capability is on only when it is
 * exactly "1".
 */
@Entity(tableName = "group_info")
public class Group {

    /**
     * ENABLE is put first in each Objects.equals call, so a null flag compares as false without a
     * null check.
     */
    private static final String ENABLE = "1";

    /**
     * No autoGenerate is set, so the caller must supply deviceId. A Group left at the default 0
     * takes key 0.
     */
    @PrimaryKey
    private long deviceId;
    private long specId;
    private String sn;
    private long organId;
    private String nickname;
    private String head;
    private String proName;
    private String proCode;
    private String channelCode;
    private String h5;
    private String screen;
    private String aiui;
    private String im;
    private String photograph;
    private String monitor;
    private String liveVideo;
    private String liveAudio;
    private String songPush;
    private int unReadNum;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getOrganId() {
        return organId;
    }

    public void setOrganId(long organId) {
        this.organId = organId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getAiui() {
        return aiui;
    }

    public void setAiui(String aiui) {
        this.aiui = aiui;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(String liveVideo) {
        this.liveVideo = liveVideo;
    }

    public String getLiveAudio() {
        return liveAudio;
    }

    public void setLiveAudio(String liveAudio) {
        this.liveAudio = liveAudio;
    }

    public String getSongPush() {
        return songPush;
    }

    public void setSongPush(String songPush) {
        this.songPush = songPush;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * The match is exact. For example, null, "0", " 1" or "true" all give false.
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
     * True when photograph or monitor is paired with one other camera capability.
     */
    public boolean multiFunctionCamera() {
        // The && groups bind tighter than ||, so the result is true when at least two of the four
        // camera capabilities are on and at least one of them is photograph or monitor. For
        // example, photograph "1" with liveAudio "1" gives true. liveVideo "1" with liveAudio "1",
        // while photograph and monitor are off, gives false. A single capability alone always
        // gives false.
        return hasPhotograph() && hasMonitor()
                || hasPhotograph() && (hasLiveVideo() || hasLiveAudio())
                || hasMonitor() && (hasLiveVideo() || hasLiveAudio());
    }
}
