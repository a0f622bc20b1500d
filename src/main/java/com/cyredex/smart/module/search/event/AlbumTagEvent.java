/*
 * Carries the search word for a request that is sent when a search finds nothing.
 */
package com.cyredex.smart.module.search.event;

/**
 * 搜索无结果发送专辑请求事件
 */
public class AlbumTagEvent {
    private String searchWord;


    public AlbumTagEvent(String searchWord) {
        this.searchWord = searchWord;
    }
}
