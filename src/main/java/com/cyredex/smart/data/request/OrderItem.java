package com.cyredex.smart.data.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods of an order: goodsType 0 is a VIP membership, 1 a course, 2 an album.
 */
public class OrderItem implements Parcelable {

    private long goodsId;
    private int goodsType;

    public OrderItem(long goodsId, int goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    /**
     * Goods of this type with no id yet, e.g. OrderItem(0): a VIP membership the pay page lets the
     * user pick.
     */
    public OrderItem(int goodsType) {
        this(0, goodsType);
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.goodsId);
        dest.writeInt(this.goodsType);
    }

    protected OrderItem(Parcel in) {
        this.goodsId = in.readLong();
        this.goodsType = in.readInt();
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
