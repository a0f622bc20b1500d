/*
 * Holds one account's VIP state (level, end time, invitation count, trial days) and answers status
 * questions from it. NO_VIP, EXP_VIP and VIP are the values vipLevel is compared against. The
 * expiry checks take the current server time as an argument rather than reading a clock, so
 * callers decide which time counts.
 */
package com.cyredex.smart.data.persistence.vip;

import com.cyredex.common.utils.TimeUtils;

public class VipInfo {

    public static final int NO_VIP = 0;//非VIP
    public static final int EXP_VIP = 1;//体验VIP
    public static final int VIP = 2;//正式vip


    private long id;
    private int  invitations;
    private int  vipLevel;
    private long vipEndTime;
    private int vipTasteDays;
    private long serverTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVipTasteDays() {
        return vipTasteDays;
    }

    public void setVipTasteDays(int vipTasteDays) {
        this.vipTasteDays = vipTasteDays;
    }
    public VipInfo(long id) {
        this.id = id;
    }

    public int getInvitations() {
        return invitations;
    }

    public void setInvitations(int invitations) {
        this.invitations = invitations;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }


    /**
     * True for any level above NO_VIP, so both EXP_VIP (1) and VIP (2) count as VIP here.
     */
    public boolean isVip(){
        return vipLevel > 0;
    }

    public boolean isExpVip(){
        return vipLevel == EXP_VIP;
    }

    public boolean isNoVip(){
        return vipLevel == NO_VIP;
    }

    /**
     * With vipEndTime 1000, a server time of 1001 is out of date and 999 is valid; at exactly 1000
     * neither this nor isVipVaild returns true.
     */
    public boolean isOutDateVip(long server_time){
        return isVip() && server_time > vipEndTime;
    }
    /**
     * Only full VIP (level 2) can have invitations that count; trial VIPs return false even when
     * invitations is above zero.
     */
    public boolean isVipHasInvit(){
        return vipLevel == VIP && invitations > 0;
    }

    /**
     * Trial days count only while the account has no VIP level at all.
     */
    public boolean isHasTasate(){
        return vipLevel==NO_VIP && vipTasteDays>0;
    }
    public boolean isVipVaild(long server_time){ return isVip() && server_time < vipEndTime; }

    @Override
    public String toString() {
        return "VipInfo{" +
                "id=" + id +
                ", invitations=" + invitations +
                ", vipLevel=" + vipLevel +
                ", vipEndTime=" + TimeUtils.millis2String(vipEndTime) +
                ", vipTasateDays=" + vipTasteDays +
                ", serverTime="+serverTime+'}';
    }

    public static enum State{
        VIP,
        EXP_VIP,
        OUT_DATE_VIP,
        NO_VIP,
        VIP_NO_INVIT,
        DEFAULT
    }
}
