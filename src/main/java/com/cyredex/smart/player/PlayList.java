package com.cyredex.smart.player;

import com.cyredex.smart.data.persistence.music.Music;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The tracks of a player in play order, with the index of the track being played.
 */
public class PlayList {

    private final List<Music> musics = new ArrayList<>();

    private int playingPosition = 0;

    /**
     * Replaces every track with a copy of the given ones (null empties the list) and moves the
     * playing position back to the first track.
     */
    public void reload(List<Music> list) {
        musics.clear();
        if (list != null) {
            musics.addAll(list);
        }
        playingPosition = 0;
    }

    public Music get(int index) {
        return musics.get(index);
    }

    public int size() {
        return musics.size();
    }

    public boolean isEmpty() {
        return musics.isEmpty();
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int position) {
        this.playingPosition = position;
    }

    /**
     * Inserts the tracks at the index; the playing position is left to the caller.
     */
    public void addAll(int index, Collection<Music> list) {
        musics.addAll(index, list);
    }

    /**
     * Removes the track at the index. The playing position is left to the caller, except that it
     * is kept inside the list when the last track goes.
     */
    public Music remove(int index) {
        Music removed = musics.remove(index);
        if (playingPosition >= musics.size()) {
            playingPosition = Math.max(0, musics.size() - 1);
        }
        return removed;
    }

    /**
     * A read-only view of the tracks.
     */
    public List<Music> unmodifiableMusicList() {
        return Collections.unmodifiableList(musics);
    }
}
