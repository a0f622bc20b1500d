package com.cyredex.smart.data.source.remote;

/**
 * A family (the group of one device) as the backend answers it after a member change.
 */
public class FamilyInfo {
    // 家庭id，即设备id
    private long familyId;
    // 家庭名称
    private String nickname;
    // 管理员用户id
    private long adminId;
}
