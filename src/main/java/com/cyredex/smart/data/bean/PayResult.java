/*
 * Carries the outcome of a payment to the pay result page as a Parcelable: whether it succeeded,
 * the order id, the price string and a status. writeToParcel and the Parcel constructor handle the
 * four fields in the same order, so a field added to one needs adding at the same position in the
 * other.
 */
package com.cyredex.smart.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay result page shows: success, order id, paid price, and for a failure its status
 * (0 failed, 2 still being processed).
 */
public class PayResult implements Parcelable {

    public boolean isSuccess;
    private long orderId;
    private String price;
    private int status;

    /**
     * Status defaults to 0, the value a plain failure carries.
     */
    public PayResult(boolean isSuccess, long orderId, String price) {
        this(isSuccess, orderId, price, 0);
    }

    public PayResult(boolean isSuccess, long orderId, String price, int status) {
        this.isSuccess = isSuccess;
        this.orderId = orderId;
        this.price = price;
        this.status = status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeLong(this.orderId);
        dest.writeString(this.price);
        dest.writeInt(this.status);
    }

    protected PayResult(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        this.orderId = in.readLong();
        this.price = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
