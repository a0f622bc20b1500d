/*
 * Holds one row of the home_page table: Room maps each field to a column of the same name through
 * the getters and setters, and id is the primary key, so the DAO's INSERT OR REPLACE with an id
 * already stored overwrites that row.
 */
package com.cyredex.smart.data.persistence.homepage;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home page entry in the local store, shown in orderNum order.
 */
@Entity(tableName = "home_page")
public class HomePage {

    @PrimaryKey
    private int id;
    private String name;
    private long orderNum;
    private int deleted;
    /**
     * The DAO's maxSyncKey reads the largest value of this column across the table.
     */
    private long syncKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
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
}
