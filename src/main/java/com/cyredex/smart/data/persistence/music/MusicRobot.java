package com.cyredex.smart.data.persistence.music;

/**
 * What the robot plays: the track and the play status code.
 */
public class MusicRobot {

    private Music music;
    private int status;

    public Music getMusic() {
        return music;
    }

    public int getStatus() {
        return status;
    }
}
