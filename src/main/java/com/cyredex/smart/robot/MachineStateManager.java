/*
 * Pulls the robot's state from the server and pushes it into the database and the shared
 * RobotPlayer. initRobotStatus stores the robot record under the current robot id. getRobotPlay
 * copies the current song and status into RobotPlayer, tagged with a PlayListEvent that says which
 * album and song caused the pull. The two post methods forward status and list changes straight to
 * RobotPlayer, which then tells its listeners.
 */
package com.cyredex.smart.robot;

import android.util.Log;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.MusicRobot;
import com.cyredex.smart.data.persistence.robot.Robot;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.sync.SyncDataManager;

import io.reactivex.functions.Consumer;

/**
 * @desc 机器初始化工具类
 */
public class MachineStateManager {

    private static final String TAG = "MachineStateManager";

    // 获取并存储机器状态数据到数据库
    public static void initRobotStatus() {
        SmartApiHelper.getRobotStatus()
                .subscribe(new Consumer<Resp<Robot>>() {
                               @Override
                               public void accept(Resp<Robot> robotResp) throws Exception {
                                   if (robotResp.isSuccess()) {
                                       Robot robot = robotResp.getData();
                                       if (robot != null) {
                                           // The id from the response is overwritten with the one
                                           // SmartApiHelper currently holds, so the stored row is
                                           // keyed by the selected robot.
                                           robot.setRobotId(SmartApiHelper.currentRobotId());
                                           DataSource.provideRobotDataSource().insertRobot(robot);
                                       }
                                   }
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "initRobotStatus error:" + throwable);
                            }
                        });
    }

    // 主动拉取接口，初始化机器播放数据
    public static void initRobotPlay() {

        // With no bound user nothing is fetched, and RobotPlayer keeps whatever state it already
        // had.
        if (!SyncDataManager.isBind()) {
            // 当前机器人没有绑定用户
            return;
        }

        // The zero album and song ids mark a pull not caused by a particular song.
        getRobotPlay(new PlayListEvent(0, 0));
    }

    // 获取机器播放数据，主动拉取接口
    private static void getRobotPlay(PlayListEvent listEvent) {
        SmartApiHelper.getRobotPlay()
                .subscribe(new Consumer<Resp<MusicRobot>>() {
                               @Override
                               public void accept(Resp<MusicRobot> resp) throws Exception {
                                   // A failure response changes nothing; only a success with or
                                   // without data updates RobotPlayer.
                                   if (resp.isSuccess()) {

                                       MusicRobot data = resp.getData();
                                       if (data != null) {
                                           // The song is set before the status, so listeners get
                                           // onRobotMusicChanged first and then, if the status
                                           // changed, onRobotPlayStatusChanged.
                                           RobotPlayer.getInstance().setCurrentMusic(listEvent, data.getMusic());
                                           RobotPlayer.getInstance().setPlayState(RobotPlayer.Status.of(data.getStatus()));
                                       } else {
                                           // Empty data is treated as nothing playing: the current
                                           // song is cleared and the status is forced to Stopped.
                                           RobotPlayer.getInstance().setCurrentMusic(new PlayListEvent(0, 0), null);
                                           RobotPlayer.getInstance().setPlayState(RobotPlayer.Status.Stopped);
                                       }
                                   }
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(TAG, "getRobotPlay error:" + throwable);
                            }
                        });
    }

    public static void pullMusic(long albumId, long musicId) {
        // The album and song ids travel in the event, so listeners receiving onRobotMusicChanged
        // can tell which album and song caused the pull.
        getRobotPlay(new PlayListEvent(albumId, musicId));
    }

    // 机器人播放状态
    public static void postRobotPlayStatus(int status) {
        // Unknown values become Idle through Status.of, and listeners are called only if this
        // changes the stored status.
        RobotPlayer.getInstance().setPlayState(RobotPlayer.Status.of(status));
    }

    // 机器人播放列表刷新
    public static void postRobotPlayList() {
        RobotPlayer.getInstance().refreshedRobotPlayList();
    }

}
