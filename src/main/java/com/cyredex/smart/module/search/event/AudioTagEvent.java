/*
 * Carries the search word for a request that is sent when a search finds nothing.
 */
package com.cyredex.smart.module.search.event;

/**
 * 搜索无结果发送列表请求事件
 */
public class AudioTagEvent {
    private String searchWord;

    public AudioTagEvent(String searchWord) {
        this.searchWord = searchWord;
    }
}
