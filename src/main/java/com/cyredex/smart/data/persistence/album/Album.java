/*
 * Holds one row of the albums table and can be passed between Android components as a Parcelable.
 * AlbumDao_Impl builds instances through the no-argument constructor and the setters, and writes
 * them back through the getters. The Fee methods turn the raw fee code and the paid flag into
 * yes/no answers for callers. The Parcel constructor must read fields in exactly the order that
 * writeToParcel writes them.
 */
package com.cyredex.smart.data.persistence.album;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cyredex.smart.data.persistence.Fee;

/**
 * An album (or an article, which search answers as an album). Prices are in fen; paid is 1 once
 * the user bought it. channelId, order and updatedTime place it in a channel of the local store.
 */
@Entity(tableName = "albums")
public class Album implements Fee, Parcelable {

    @PrimaryKey
    private long id;
    private String name;
    private String intro;
    private long categoryId;
    private long channelId;
    /**
     * The channel query in AlbumDao_Impl sorts by this value, so it sets the display position
     * inside a channel.
     */
    private int order;
    private int fee;
    private long price;
    private long vipPrice;
    private int paid;
    /**
     * Number of tracks.
     */
    private int size;
    private int playCount;
    /**
     * Comma-separated tags.
     */
    private String tags;
    /**
     * 4: the album has an intro web page.
     */
    private int detailType;
    private String articleDetailsUrl;
    /**
     * AlbumDao_Impl.syncKey returns the largest of these over the whole table, so newer rows
     * should carry larger values.
     */
    private long updatedTime;

    /**
     * Required by the cursor converter, which creates an empty Album and fills only the columns
     * the cursor actually has.
     */
    public Album() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * The fee code under the name the recommendation list reads it by.
     */
    public int getFree() {
        return fee;
    }

    @Override
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(long vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getArticleDetailsUrl() {
        return articleDetailsUrl;
    }

    public void setArticleDetailsUrl(String articleDetailsUrl) {
        this.articleDetailsUrl = articleDetailsUrl;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public boolean isFree() {
        // Delegates the free rule to Fee, while the VIP-free and all-pay checks below each compare
        // the code with a single constant.
        return Fee.isFree(fee);
    }

    @Override
    public boolean isVipFree() {
        return fee == VIP_FREE;
    }

    @Override
    public boolean isAllPay() {
        return fee == ALL_PAY;
    }

    @Override
    public boolean isPay() {
        // Only exactly 1 counts as bought; 0 or any other value reads as not bought.
        return paid == 1;
    }

    /**
     * Same as isPay: the user bought the album.
     */
    public boolean alreadyPaid() {
        return isPay();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is a wire format shared with the Parcel constructor below. A field
        // added or moved in one place must be added or moved at the same position in the other, or
        // every later field is read as the wrong value.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeLong(this.categoryId);
        dest.writeLong(this.channelId);
        dest.writeInt(this.order);
        dest.writeInt(this.fee);
        dest.writeLong(this.price);
        dest.writeLong(this.vipPrice);
        dest.writeInt(this.paid);
        dest.writeInt(this.size);
        dest.writeInt(this.playCount);
        dest.writeString(this.tags);
        dest.writeInt(this.detailType);
        dest.writeString(this.articleDetailsUrl);
        dest.writeLong(this.updatedTime);
    }

    protected Album(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.intro = in.readString();
        this.categoryId = in.readLong();
        this.channelId = in.readLong();
        this.order = in.readInt();
        this.fee = in.readInt();
        this.price = in.readLong();
        this.vipPrice = in.readLong();
        this.paid = in.readInt();
        this.size = in.readInt();
        this.playCount = in.readInt();
        this.tags = in.readString();
        this.detailType = in.readInt();
        this.articleDetailsUrl = in.readString();
        this.updatedTime = in.readLong();
    }

    /**
     * Used by Android to rebuild albums, and arrays of them, from a Parcel.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
