/*
 * Gives callers the local stores, each drawn from SmartDatabase.getInstance() at the moment of the
 * call. The device, VIP and music calls wrap a DAO in a new data-source object each time, and the
 * VIP source also receives the database itself. The speech and robot calls return the shared DAO
 * directly, and clearAll empties every table of that database.
 */
package com.cyredex.smart.data.persistence;

import com.cyredex.smart.data.persistence.aiui.SpeechDao;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.persistence.music.MusicDataSource;
import com.cyredex.smart.data.persistence.robot.RobotDao;
import com.cyredex.smart.data.persistence.vip.VipDataSource;

/**
 * Hands out the local data sources, all backed by SmartDatabase.
 */
public class DataSource {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DataSource() {
    }

    public static DeviceInfoDataSource provideDeviceInfoDataSource() {
        return new DeviceInfoDataSource(SmartDatabase.getInstance().deviceInfoDao());
    }

    public static VipDataSource providerVipDataSource() {
        SmartDatabase database = SmartDatabase.getInstance();
        return new VipDataSource(database.vipInfoDao(), database);
    }

    public static MusicDataSource provideMusicDataSource() {
        return new MusicDataSource(SmartDatabase.getInstance().musicDao());
    }

    /**
     * The voice assistant's history.
     */
    public static SpeechDao provideSpeechSource() {
        return SmartDatabase.getInstance().speechDao();
    }

    public static RobotDao provideRobotDataSource() {
        return SmartDatabase.getInstance().robotDao();
    }

    /**
     * Drops everything stored for the user who logs out.
     */
    public static void clearAll() {
        // Deletes the rows of all thirteen tables in one transaction and then compacts the file,
        // while the tables themselves stay in place.
        SmartDatabase.getInstance().clearAllTables();
    }
}
