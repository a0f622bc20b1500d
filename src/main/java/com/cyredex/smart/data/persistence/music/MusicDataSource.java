package com.cyredex.smart.data.persistence.music;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The local play history. Every method forwards to the dao.
 */
public class MusicDataSource {

    private final MusicDao dao;

    public MusicDataSource(MusicDao dao) {
        this.dao = dao;
    }

    /**
     * Stores a played track; playing it again replaces its record with the new time.
     */
    public long insertRecordMusic(HistoryRecordMusic music) {
        return dao.insertReordMusic(music);
    }

    /**
     * The tracks played since the given SQLite date modifier before now (e.g. "-7 days"), the
     * latest first; re-emits when the history changes.
     */
    public Flowable<List<HistoryRecordMusic>> getHistoryMusics(String since) {
        return dao.getHistoyList(since);
    }
}
