/*
 * Room entity for the users table keyed by id, written and read by UserDao_Impl. nickname is the
 * only field that can be stored as NULL, because the others are Java primitives.
 */
package com.cyredex.smart.data.persistence.user;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The user's profile: nickname, and the baby's birthday (epoch milliseconds) and sex.
 */
@Entity(tableName = "users")
public class User {

    @PrimaryKey
    private long id;
    private String nickname;
    /**
     * A long because epoch milliseconds exceed the int range.
     */
    private long birthday;
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
