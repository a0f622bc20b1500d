package com.cyredex.smart.data.persistence.vip;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.cyredex.common.utils.SpExUtils;

import io.reactivex.Flowable;

/**
 * The logged-in user's VIP record as last synced from the server. A user with no record yet
 * reads as NO_VIP.
 */
public class VipDataSource {

    private static final String TABLE = "vip_info";

    private final VipInfoDao dao;
    private final RoomDatabase database;

    public VipDataSource(VipInfoDao dao, RoomDatabase database) {
        this.dao = dao;
        this.database = database;
    }

    public VipInfo getVipInfo() {
        long userId = SpExUtils.getUserId();
        VipInfo vipInfo = dao.getVipInfo(userId);
        return vipInfo != null ? vipInfo : new VipInfo(userId);
    }

    /**
     * Emits the record on subscription and again whenever the VIP table changes.
     */
    public Flowable<VipInfo> vipInfo() {
        return RxRoom.createFlowable(database, TABLE).map(o -> getVipInfo());
    }

    public void insertVip(VipInfo vipInfo) {
        dao.insertVip(vipInfo);
    }
}
