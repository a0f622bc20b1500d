/*
 * Keeps the local device, group, group-member and VIP stores in step with the server, and reacts
 * to numbered push commands. received switches on the command code. Some cases first check that
 * the command targets the current device, then start remote syncs, post RxBus events or show
 * global dialogs. Each sync method subscribes to a remote call on a background scheduler and, on a
 * successful response, replaces the matching local rows. Errors are logged or dropped. The current
 * device id held in SpExUtils is the shared state: syncDeviceList rewrites it, and isBind and
 * getSn read it.
 */
package com.cyredex.smart.sync;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.persistence.vip.VipDataSource;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.source.remote.IMApiHelper;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.esp.EspSuccessEvent;
import com.cyredex.smart.module.picture.TakePhotoSuccessEvent;
import com.cyredex.smart.robot.MachineStateManager;
import com.cyredex.smart.utils.GlobalDialogManager;
import com.cyredex.smart.utils.JSONUtils;
import com.cyredex.smart.utils.ObjectUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.bean.RxEventRemove;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods; the private constructor blocks instantiation.
 */
public class SyncDataManager {
    private static final String TAG = "SyncDataManager";

    private SyncDataManager(){}

    /**
     * 清空数据
     */
    public static void logout() {
        // The whole clearing step is delegated to DataSource.clearAll; nothing else is reset here.
        DataSource.clearAll();
    }

    public static void syncVipInfo() {
        // Subscription and callback both run on the io scheduler, so the database write happens
        // off the main thread.
        SmartApiHelper.getMemberBenefits().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Resp<VipInfo>>() {
                    @Override
                    public void accept(Resp<VipInfo> vipInfoResp) throws Exception {
                        LogUtils.e("main", "success");
                        VipDataSource vipDataSource = DataSource.providerVipDataSource();
                        if (ObjectUtil.isNotEmpty(vipInfoResp)) {
                            VipInfo resultData = vipInfoResp.getData();
                            // The record's id is overwritten with the logged-in user id before
                            // insert, tying the stored VIP data to that user rather than to any id
                            // in the response.
                            resultData.setId(SpExUtils.getUserId());
                            vipDataSource.insertVip(resultData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("main", throwable.toString());
                    }
                });
    }

    /**
     * 通知做处理
     * @param commandBean
     */
    public static void received(CommandBean commandBean) {
        LogUtils.e(TAG, "commandBean.getCmd " + commandBean.getCmd());
        CommandExtra extra = commandBean.getExtra();

        LogUtils.e(TAG, "" + Thread.currentThread());


        // Codes 203, 406 and 502 act only when the command's device id equals the current device
        // id; otherwise they return without doing anything. The other listed codes act for any
        // device id, and unlisted codes do nothing.
        switch (commandBean.getCmd()) {

            case 203:
                if (extra.getDeviceId() != SpExUtils.getCurrentDeviceId()) {
                    return;
                }
                MachineStateManager.pullMusic(extra.getAlbumId(), extra.getMusicId());
                break;

            case 406:
                if (extra.getDeviceId() != SpExUtils.getCurrentDeviceId()) {
                    return;
                }
                MachineStateManager.postRobotPlayStatus(extra.getStatus());
                break;

            case 501:
                // Robot status is reset before the device and group lists are requested again.
                MachineStateManager.initRobotStatus();
                syncDeviceAndGroupChatList();
                break;

            case 502:
                if (extra.getDeviceId() != SpExUtils.getCurrentDeviceId()) {
                    return;
                }
                MachineStateManager.postRobotPlayList();
                break;

            case 503: //机器配网成功
                // Codes 503 and 504 are handled the same way. syncDeviceList is asynchronous, so
                // EspSuccessEvent is posted before the refreshed device list reaches the local
                // store.
                syncDeviceList();
                RxBus.getDefault().post(new EspSuccessEvent(extra.getDeviceId()));
                break;

            case 504:
                syncDeviceList();
                RxBus.getDefault().post(new EspSuccessEvent(extra.getDeviceId()));
                break;

            case 508:
                syncDeviceList();
                break;

            case 507: //被移出家庭
                // The removal event carries the removed device id and is posted before any lookup
                // or resync.
                RxBus.getDefault().post(new RxEventRemove(extra.getDeviceId()));
                // The nickname is read before syncDeviceAndGroupChatList, whose group sync deletes
                // and reloads the group table. If no group is found, the dialog gets an empty
                // name.
                Group group = DbManager.getInstance().getGroupDao().getGroup(extra.getDeviceId());
                String deviceNick = group != null ? group.getNickname() : "";
                GlobalDialogManager.getInstance().checkIfBeRemoved(deviceNick, extra.getDeviceId());
                syncDeviceAndGroupChatList();
                // The IM group conversation is keyed by the device id as a string, so clearing it
                // drops that family's local chat history.
                IMManager.getInstance().clearConversationAndMessage(String.valueOf(commandBean.getExtra().getDeviceId()), Conversation.ConversationType.GROUP);
                break;

            case 506: //被邀请进家庭，刷新设备列表
                MachineStateManager.initRobotStatus();
                syncDeviceAndGroupChatList();
                GlobalDialogManager.getInstance().checkIfBeInvitedIntoFamily(extra.getDeviceId(), extra.getFamilyName());
                break;

            case 505: //被设为管理员
                // Only this device's group members are refreshed, rather than every group.
                Group groupAdmin = DbManager.getInstance().getGroupDao().getGroup(extra.getDeviceId());
                String familyName = groupAdmin != null ? groupAdmin.getNickname() : "";
                MachineStateManager.initRobotStatus();
                GlobalDialogManager.getInstance().checkIfBecomeAdmin(familyName);
                syncGroupUsers(extra.getDeviceId());
                break;


            case 619:
                RxBus.getDefault().post(new TakePhotoSuccessEvent(extra.getDeviceId()));
                break;

        }
    }

    /**
     * 更新设备列表、群聊列表
     */
    public static void syncDeviceAndGroupChatList() {
        // These are two independent asynchronous requests. Neither waits for the other, so their
        // local writes may finish in either order.
        syncGroupAndUser();
        syncDeviceList();
    }

    public static void syncDeviceList() {
        LogUtils.e(TAG,"syncDeviceList");
        SmartApiHelper.getDeviceList().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Resp<List<DeviceInfo>>>() {
                    @Override
                    public void accept(Resp<List<DeviceInfo>> listResp) throws Exception {
                        LogUtils.e("syncDeviceList", "success");
                        // A null or empty response, or one that reports failure, leaves the device
                        // table and the current device id untouched.
                        if(!ObjectUtil.isNotEmpty(listResp) || !listResp.isSuccess()){
                            return;
                        }
                        DeviceInfoDataSource deviceInfoDataSource = DataSource.provideDeviceInfoDataSource();
                        // The table is emptied before inserting, so devices the server no longer
                        // returns disappear locally.
                        deviceInfoDataSource.deleteAll();
                        List<DeviceInfo> resultData = listResp.getData();
                        if (ObjectUtil.isNotEmpty(resultData)) {
                            LogUtils.e("syncDeviceList", "listResp data " + resultData.toString());
                            deviceInfoDataSource.insertDeviceInfos(resultData);
                            List<Long> deviceIds = deviceInfoDataSource.getDeviceIds();
                            long deviceId = SpExUtils.getCurrentDeviceId();
                            // Example: the stored current id is 7 and the server returns devices 3
                            // and 5. Since 7 is not in the list, device 3, the first entry of the
                            // response, becomes current and is saved.
                            if (deviceId == 0 || ! deviceIds.contains(deviceId)) {      //当前设备已经不在列表中，取第一条
                                deviceId = resultData.get(0).deviceId;
                                SpExUtils.saveCurrentDeviceId(deviceId);
                            }
                            // The chosen device is marked as current in the local store, whether
                            // or not it changed.
                            deviceInfoDataSource.updateCurrentDevice(deviceId);
                        } else {
                            // An empty list sets the current id to 0, which isBind reads as not
                            // bound.
                            SpExUtils.saveCurrentDeviceId(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("main", throwable.toString());
                    }
                });
    }

    public static void syncFamilyChatMsg() {
    }

    /**
     * 数据库中群组数据获取，并同步
     */
    public static void syncGroupAndUser() {
        // Any successful response clears both the group and group member tables before reloading. An
        // empty group list therefore leaves both tables empty.
        IMApiHelper.getGroupInfoList().subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Resp<List<Group>>>() {
                               @Override
                               public void accept(Resp<List<Group>> listResp) throws Exception {
                                   // A null or failed response leaves both tables as they were.
                                   if (listResp != null && listResp.isSuccess()) {
                                       LogUtils.v("GroupChatFragment","listRespGroup==");
                                       DbManager.getInstance().getGroupDao().deleteAllGroups();
                                       DbManager.getInstance().getGroupUserDao().deleteAllGroupUsers();
                                       if (listResp.getData() != null && listResp.getData().size() > 0) {
                                           LogUtils.v("GroupChatFragment","listRespGroup.size=="+listResp.getData().size());
                                           DbManager.getInstance().getGroupDao().insertGroups(listResp.getData());
                                           //联系人
                                           Flowable<Resp<List<GroupUser>>>[] flowables = new Flowable[listResp.getData().size()];
                                           // One member request is built per returned group, keyed
                                           // by its device id, each subscribed on its own new
                                           // thread.
                                           for (int position = 0; position < listResp.getData().size(); position++) {
                                               flowables[position] = IMApiHelper.getGroupUsersNoMainThread(listResp.getData().get(position).getDeviceId())
                                                       .subscribeOn(Schedulers.newThread())
                                                       .observeOn(Schedulers.newThread());
                                           }
                                           // mergeArrayDelayError subscribes to all requests at
                                           // once and passes on each response as it arrives, in no
                                           // fixed order. A failed request does not cancel the
                                           // others; its error arrives after all have finished and
                                           // is dropped.
                                           Flowable.mergeArrayDelayError(flowables).subscribe(new Consumer<Resp<List<GroupUser>>>() {
                                               @Override
                                               public void accept(Resp<List<GroupUser>> listResp) throws Exception {
                                                   if (listResp != null && listResp.getData() != null && listResp.getData().size() > 0) {
                                                       LogUtils.v("GroupChatFragment","listResp.size=="+listResp.getData().size());
                                                       for (GroupUser groupUser : listResp.getData()) {
                                                           // Each member's time is updated before the batch
                                                           // insert.
                                                           groupUser.updateUserTime();
                                                       }
                                                       DbManager.getInstance().getGroupUserDao().insertGroupUsers(listResp.getData());
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) throws Exception {
                                               }
                                           }, new Action() {
                                               @Override
                                               public void run() throws Exception {
                                               }
                                           });
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });

    }

    /**
     * 获取群组用户
     * @param deviceId
     */
    public static void syncGroupUsers(final long deviceId) {
        // Unlike syncGroupAndUser, this replaces only the members of one group.
        IMApiHelper.getGroupUsersNoMainThread(deviceId).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Resp<List<GroupUser>>>() {
                    @Override
                    public void accept(Resp<List<GroupUser>> listResp) throws Exception {
                        // Existing members of this device's group are deleted only on success. A
                        // successful empty list therefore leaves the group with no stored members.
                        if (listResp.isSuccess()) {
                            DbManager.getInstance().getGroupUserDao().deleteGroupUsers(deviceId);
                            if (listResp.getData() != null && listResp.getData().size() > 0) {
                                for (GroupUser groupUser : listResp.getData()) {
                                    groupUser.updateUserTime();
                                }
                                DbManager.getInstance().getGroupUserDao().insertGroupUsers(listResp.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 设置在线状态
     */
    public static void sendOnLine() {
        // The request body holds the current user id plus fixed channel and version values,
        // converted to request parameters by JSONUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SpExUtils.getUserId());
        map.put("channel", 2);
        map.put("version", 20);
        // No scheduler is set here, and both the response and any error are discarded.
        IMApiHelper.sendOnlineStatus(JSONUtils.getBodyParams(map)).subscribe(new Consumer<Resp<String>>() {
            @Override
            public void accept(Resp<String> stringResp) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * 是否绑定了设备
     *
     * @return
     */
    public static boolean isBind() {
        // A device counts as bound only when the current id is positive. syncDeviceList stores 0
        // when the server returns no devices.
        return SpExUtils.getCurrentDeviceId() > 0;
    }

    public static String getSn() {
        DeviceInfoDataSource deviceInfoDataSource = DataSource.provideDeviceInfoDataSource();
        // If no device is stored for the current id, including an id of 0, an empty string is
        // returned instead of null.
        DeviceInfo deviceInfo = deviceInfoDataSource.getDeviceInfo(SpExUtils.getCurrentDeviceId());
        if (deviceInfo == null) {
            return "";
        }
        return deviceInfo.sn;
    }

}
