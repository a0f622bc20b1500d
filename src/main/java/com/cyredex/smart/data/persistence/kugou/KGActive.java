package com.cyredex.smart.data.persistence.kugou;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Kugou activation offer of the current device. status 2 or 4: the device may use the Kugou
 * area; 1 or 3: the gift is still to be claimed (or bought).
 */
public class KGActive implements Parcelable {

    private long id;
    private int status;

    public long getId() {
        return id;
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
        dest.writeLong(this.id);
        dest.writeInt(this.status);
    }

    protected KGActive(Parcel in) {
        this.id = in.readLong();
        this.status = in.readInt();
    }

    public static final Creator<KGActive> CREATOR = new Creator<KGActive>() {
        @Override
        public KGActive createFromParcel(Parcel source) {
            return new KGActive(source);
        }

        @Override
        public KGActive[] newArray(int size) {
            return new KGActive[size];
        }
    };
}
