/*
 * Backs ChannelItemDataSource with a ChannelItemDao, passing each call straight through with no
 * caching or thread switching, so threading and emission follow the DAO.
 */
package com.cyredex.smart.data.persistence.channelItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class LocalChannelItemDataSource implements ChannelItemDataSource {
    private ChannelItemDao dao;

    public LocalChannelItemDataSource(ChannelItemDao dao) {
        this.dao = dao;
    }

    @Override
    public void insertChannelList(List<ChannelItem> channelItems) {
        dao.insertChannelItems(channelItems);
    }

    /**
     * Maps to the DAO's category query, so the Flowable re-emits on each change to channelItems.
     */
    @Override
    public Flowable<List<ChannelItem>> channelItems(int channelId) {
        return dao.category(channelId);
    }

    /**
     * A blocking read on the caller's thread, unlike the Rx-returning methods.
     */
    @Override
    public long syncKey() {
        return dao.syncKey();
    }

    @Override
    public int deleteChannelItemById(int musicId) {
        return dao.deleteChannelItemById(musicId);
    }

    @Override
    public Single<List<ChannelItem>> getChannelItemById(int id) {
        return dao.getChannelItemById(id);
    }

}
