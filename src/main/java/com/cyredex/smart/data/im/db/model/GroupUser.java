package com.cyredex.smart.data.im.db.model;

import androidx.room.Entity;

import java.io.Serializable;

/**
 * A member of a family group (table group_user, one row per member per family). role 1 is the
 * administrator; passport is the member's phone number; updatetime keys the cached head picture.
 */
@Entity(tableName = "group_user", primaryKeys = {"familyId", "userId"})
public class GroupUser implements Serializable {

    private long familyId;
    private long userId;
    private int code;
    private String name;
    private String portrait;
    private String passport;
    private String updatetime;
    private int role;

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Stamps the member with the current time, so a head picture changed since is fetched again.
     */
    public void updateUserTime() {
        updatetime = String.valueOf(System.currentTimeMillis());
    }
}
