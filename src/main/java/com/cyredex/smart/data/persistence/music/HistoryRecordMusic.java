/*
 * Extends Music with a creation date and an online flag; covertToHistoryRecordMusic builds a new
 * instance from a Music, stamped with the current time.
 */
package com.cyredex.smart.data.persistence.music;

import java.util.Date;

public class HistoryRecordMusic extends Music {
    public Date createDate;
    private boolean isOnLine;

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    /**
     * Copies name, id, album id and name, category, fee, play count, duration and course flag;
     * fields not set here keep their defaults, and isOnLine stays false.
     */
    public static HistoryRecordMusic covertToHistoryRecordMusic(Music music) {
        HistoryRecordMusic recordMusic = new HistoryRecordMusic();
        recordMusic.setName(music.getName());
        recordMusic.setId(music.getId());
        recordMusic.setAlbumId(music.getAlbumId());
        recordMusic.setAlbumName(music.getAlbumName());
        recordMusic.setCategoryId(music.getCategoryId());
        recordMusic.setFee(music.getFee());
        recordMusic.createDate = new Date();
        recordMusic.setPlayCount(music.getPlayCount());
        recordMusic.setDuration(music.getDuration());
        recordMusic.setCourse(music.isCourse());
        return recordMusic;
    }

    /**
     * Decides from play count alone: a count of 0 gives true, and the isOnLine flag plays no part.
     */
    public boolean isOffine() {
        return getPlayCount() == 0;
    }
}
