package com.cyredex.smart.module.esp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Wi-Fi network the device is to join, as raw bytes: name, password and BSSID, with the
 * device role and status bytes. An empty bean marks a retry of the bind step only.
 */
public class EspBean implements Parcelable {

    private byte[] ssid;
    private byte[] password;
    private byte[] bssid;
    private byte[] role;
    private byte[] status;

    public EspBean() {
    }

    public EspBean(byte[] ssid, byte[] password, byte[] bssid, byte[] role, byte[] status) {
        this.ssid = ssid;
        this.password = password;
        this.bssid = bssid;
        this.role = role;
        this.status = status;
    }

    protected EspBean(Parcel in) {
        ssid = in.createByteArray();
        password = in.createByteArray();
        bssid = in.createByteArray();
        role = in.createByteArray();
        status = in.createByteArray();
    }

    public byte[] getSsid() {
        return ssid;
    }

    public byte[] getPassword() {
        return password;
    }

    public byte[] getBssid() {
        return bssid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(ssid);
        dest.writeByteArray(password);
        dest.writeByteArray(bssid);
        dest.writeByteArray(role);
        dest.writeByteArray(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EspBean> CREATOR = new Creator<EspBean>() {
        @Override
        public EspBean createFromParcel(Parcel in) {
            return new EspBean(in);
        }

        @Override
        public EspBean[] newArray(int size) {
            return new EspBean[size];
        }
    };
}
