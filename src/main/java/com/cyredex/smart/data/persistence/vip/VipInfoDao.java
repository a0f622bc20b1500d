/*
 * Declares VIP record access by user id: a Flowable stream, a blocking read, insert and
 * delete-all.
 */
package com.cyredex.smart.data.persistence.vip;

import io.reactivex.Flowable;

public interface VipInfoDao {

    Flowable<VipInfo> vipInfo(long uid);

    VipInfo getVipInfo(long uid);

    void insertVip(VipInfo vipInfos);

    void deleteAllVip();


}
