package com.cyredex.smart.sync;

/**
 * The arguments of a command message; each command fills only the ones it needs.
 */
public class CommandExtra {

    private long deviceId;
    private long albumId;
    private long musicId;
    /**
     * Robot play status (command 406).
     */
    private int status;
    /**
     * Family the user was invited into (command 506).
     */
    private String familyName;

    public long getDeviceId() {
        return deviceId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getMusicId() {
        return musicId;
    }

    public int getStatus() {
        return status;
    }

    public String getFamilyName() {
        return familyName;
    }
}
