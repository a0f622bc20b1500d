/*
 * Declares music storage: inserts of songs, single music and history records, an update, Flowable
 * queries by ids, favorite flag or category, a synchronous lookup, and a history stream.
 */
package com.cyredex.smart.data.persistence.music;

import io.reactivex.Flowable;

import java.util.List;

public interface MusicDao {
	void insertSongs(List<Music> musics);

	long inserMusic(Music music);

	int updateMusic(Music music);

	long insertReordMusic(HistoryRecordMusic music);

	Flowable<List<Music>> getMusics(int[] ids);

	Flowable<List<Music>> favList(long id, boolean deleted);

    Flowable<List<Music>> category(long categoryId);

	List<Music> getMusicByIds(long[] ids);

	Flowable<List<HistoryRecordMusic>> getHistoyList(String orderByName);

	long syncKey();
}
