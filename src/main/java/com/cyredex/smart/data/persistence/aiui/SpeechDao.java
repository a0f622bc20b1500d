package com.cyredex.smart.data.persistence.aiui;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Every Flowable here re-emits whenever speech_command changes.
 */
@Dao
public interface SpeechDao {
    /**
     * 插入数据
     */
    @Insert
    void insertData(SpeechEntity speechEntity);

    /**
     * 取 id 不大于 maxId 的 10 条，按 id 降序
     * @param maxId 最大的命令id
     * @return dataList
     */
    @Query("SELECT * FROM speech_command WHERE id <=:maxId ORDER BY id desc LIMIT 10")
    Flowable<List<SpeechEntity>> getDataIdLimit(int maxId);

    /**
     * 倒序排序取前 limit 条
     * @param limit 条数
     * @return return dataList
     */
    @Query("SELECT * FROM speech_command ORDER BY ID DESC LIMIT :limit")
    Flowable<List<SpeechEntity>> getDataLastLimit(int limit);


    /**
     * 插入数据，已存在则替换
     * @param speechEntity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateData(SpeechEntity speechEntity);

    /**
     * 所有数据
     *
     * @return Entities
     */
    @Query("SELECT * FROM speech_command")
    Flowable<List<SpeechEntity>> getAllData();

    @Query("SELECT COUNT(*)  FROM speech_command")
    Flowable<Integer> getDataCount();

    /**
     * One-shot count that blocks the calling thread, unlike getDataCount.
     */
    @Query("SELECT COUNT(*)  FROM speech_command")
    int getCount();
}
