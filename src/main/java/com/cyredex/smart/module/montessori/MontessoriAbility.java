/*
 * Holds one ability of a Montessori area: a string resource id for its name, an age range from
 * ageStart to ageEnd, and an album id that MontessoriModelFragment uses to open a play list. It is
 * Parcelable so that whole ability lists can travel inside a MontessoriModel, and writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.cyredex.smart.module.montessori;

import android.os.Parcel;
import android.os.Parcelable;

public class MontessoriAbility implements Parcelable {
    private int nameResId;
    private int ageStart;
    private int ageEnd;

    /**
     * 0 means no album: MontessoriModelFragment only navigates when this is above 0.
     */
    private long albumId = 0;


    /**
     * albumId arrives as an int and widens to the long field.
     */
    public MontessoriAbility(int nameResId, int ageStart, int ageEnd, int albumId) {
        this.nameResId = nameResId;
        this.ageStart = ageStart;
        this.ageEnd = ageEnd;
        this.albumId = albumId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(int ageStart) {
        this.ageStart = ageStart;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nameResId);
        dest.writeInt(ageStart);
        dest.writeInt(ageEnd);
        dest.writeLong(albumId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: three ints, then a long.
     */
    protected MontessoriAbility(Parcel in) {
        this.nameResId = in.readInt();
        this.ageStart = in.readInt();
        this.ageEnd = in.readInt();
        this.albumId = in.readLong();
    }

    /**
     * The framework looks up this static field by the name CREATOR when it rebuilds a
     * MontessoriAbility or an array of them.
     */
    public static final Parcelable.Creator<MontessoriAbility> CREATOR = new Parcelable.Creator<MontessoriAbility>() {
        @Override
        public MontessoriAbility createFromParcel(Parcel source) {
            return new MontessoriAbility(source);
        }

        @Override
        public MontessoriAbility[] newArray(int size) {
            return new MontessoriAbility[size];
        }
    };
}
