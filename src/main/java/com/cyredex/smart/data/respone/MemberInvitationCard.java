package com.cyredex.smart.data.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The VIP invitation card to share: a web page with its title, description and picture.
 */
public class MemberInvitationCard implements Parcelable {

    private String title;
    private String describe;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.pic);
        dest.writeString(this.url);
    }

    protected MemberInvitationCard(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.pic = in.readString();
        this.url = in.readString();
    }

    public static final Creator<MemberInvitationCard> CREATOR = new Creator<MemberInvitationCard>() {
        @Override
        public MemberInvitationCard createFromParcel(Parcel source) {
            return new MemberInvitationCard(source);
        }

        @Override
        public MemberInvitationCard[] newArray(int size) {
            return new MemberInvitationCard[size];
        }
    };
}
