/*
 * Room entity for the robot table. robotId is the primary key, so no two rows share an id, and
 * RobotDao_Impl binds and reads every column through these getters and setters.
 */
package com.cyredex.smart.data.persistence.robot;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last known state of a robot, stored under the id of the device it was fetched for.
 */
@Entity(tableName = "robot")
public class Robot {

    /**
     * No autoGenerate is set, so the caller must fill robotId before inserting.
     */
    @PrimaryKey
    private long robotId;
    /**
     * 1 when online.
     */
    private int online;
    private int status;
    private int volume;
    private int playType;
    private long channelId;
    /**
     * The only column RobotDao_Impl changes on its own, through updateBattery; insertRobot
     * rewrites the whole row.
     */
    private int battery;

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }
}
