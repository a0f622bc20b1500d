package com.cyredex.smart.robot;

/**
 * The robot's track as named by a command message: album id and music id, both 0 when the
 * change is not tied to a track.
 */
public class PlayListEvent {

    public final long albumId;

    public final long musicId;

    public PlayListEvent(long albumId, long musicId) {
        this.albumId = albumId;
        this.musicId = musicId;
    }
}
