package com.cyredex.smart.data.persistence;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.smart.data.persistence.aiui.SpeechDao;
import com.cyredex.smart.data.persistence.album.AlbumDao;
import com.cyredex.smart.data.persistence.channelItem.ChannelItemDao;
import com.cyredex.smart.data.persistence.course.record.CourseRecordDao;
import com.cyredex.smart.data.persistence.device.DeviceInfoDao;
import com.cyredex.smart.data.persistence.fav.FavoriteDao;
import com.cyredex.smart.data.persistence.homepage.HomePageDao;
import com.cyredex.smart.data.persistence.music.MusicDao;
import com.cyredex.smart.data.persistence.robot.RobotDao;
import com.cyredex.smart.data.persistence.user.FamilyMemberDao;
import com.cyredex.smart.data.persistence.user.UserDao;
import com.cyredex.smart.data.persistence.vip.VipInfoDao;

/**
 * The app's own Room database (file smart.db): devices, VIP state, play history, voice assistant
 * history, robot state, the course records and the local catalogue tables. SmartDatabase_Impl
 * supplies the DAO instances.
 */
public abstract class SmartDatabase extends RoomDatabase {

    private static final String DB_NAME = "smart.db";

    private static volatile SmartDatabase instance;

    private static Application application;

    /**
     * The database of the running application, opened on first use. Queries may run on the main
     * thread, as the screens read it there.
     */
    public static SmartDatabase getInstance() {
        Application app = RxRetrofitApp.getApplication();
        if (instance == null || application != app) {
            synchronized (SmartDatabase.class) {
                if (instance == null || application != app) {
                    application = app;
                    instance = Room.databaseBuilder(app, SmartDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract DeviceInfoDao deviceInfoDao();

    public abstract VipInfoDao vipInfoDao();

    public abstract MusicDao musicDao();

    public abstract SpeechDao speechDao();

    public abstract RobotDao robotDao();

    public abstract AlbumDao albumDao();

    public abstract ChannelItemDao channelItemDao();

    public abstract FamilyMemberDao familyMemberDao();

    public abstract UserDao userDao();

    public abstract FavoriteDao favoriteDao();

    public abstract HomePageDao homePageDao();

    public abstract CourseRecordDao courseRecordDao();
}
