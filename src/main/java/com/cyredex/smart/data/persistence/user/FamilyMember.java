/*
 * Room entity for the family_member table, one row per member. The primary key id is an int, while
 * familyId and userId are long.
 */
package com.cyredex.smart.data.persistence.user;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A member of a family (the users of one device): role 1 is the administrator, label the name
 * shown for the member. createTime is epoch milliseconds.
 */
@Entity(tableName = "family_member")
public class FamilyMember {

    @PrimaryKey
    private int id;
    /**
     * familyId and userId are plain columns with no index or uniqueness declared here, so the
     * table itself does not stop the same user from appearing twice in one family.
     */
    private long familyId;
    private long userId;
    private int type;
    private int role;
    /**
     * May be null, since nothing in the entity declares it non-null.
     */
    private String label;
    private int deleted;
    private long syncKey;
    /**
     * Epoch milliseconds are beyond the int range, so the value needs the long type used here.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public long getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
