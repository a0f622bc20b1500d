package com.cyredex.smart.player;

import com.cyredex.smart.data.persistence.music.Music;

/**
 * Base of the two players: the phone's {@link LocalPlayer} and the robot's {@link RobotPlayer}.
 * Each subclass keeps its own play list, current track, status and listeners.
 */
public abstract class Player {

    /**
     * The player the user is listening to: the phone while it plays, else the robot while it
     * plays or while only the robot has a track; the phone otherwise.
     */
    public static Player getCurrentPlayer() {
        LocalPlayer local = LocalPlayer.getInstance();
        if (local.isPlaying()) {
            return local;
        }
        RobotPlayer robot = RobotPlayer.getInstance();
        if (robot.isPlaying() || (local.getCurrentMusic() == null && robot.getCurrentMusic() != null)) {
            return robot;
        }
        return local;
    }

    public abstract PlayList getPlayList();

    public abstract void setCurrentMusic(Music music);

    public abstract Music getCurrentMusic();

    /**
     * Plays or resumes the current track.
     */
    public abstract void play();

    public abstract void play(int index);

    public abstract void playPrev();

    public abstract void playNext();

    public abstract void pause();

    public abstract void stop();

    /**
     * Position in the current track, in milliseconds.
     */
    public abstract int getProgress();

    public abstract void seekTo(int progress);

    public abstract boolean isPaused();

    public abstract boolean isPlaying();

    public abstract boolean isCurrentMusic(Music music);

    public abstract boolean isRobotPlayer();
}
