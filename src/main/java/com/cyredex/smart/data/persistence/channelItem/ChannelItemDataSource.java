/*
 * Contract for channel item storage that mirrors ChannelItemDao; channelItems(channelId) stands in
 * for the DAO's category query.
 */
package com.cyredex.smart.data.persistence.channelItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface ChannelItemDataSource {
    void insertChannelList(List<ChannelItem> channelItems);

    Flowable<List<ChannelItem>> channelItems(int channelId);

    long syncKey();

    int deleteChannelItemById(int musicId);

    Single<List<ChannelItem>> getChannelItemById(int id);
}
