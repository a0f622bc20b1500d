/*
 * Holds one search response for a keyword: up to four result groups (albums, audio, courses,
 * articles) plus the time the result was produced. Each group is a nested holder whose list may be
 * absent. The ...Empty checks therefore treat a missing group and a missing or empty list the same
 * way. Callers read a group through its getter and, for audio, can pull out the track ids in list
 * order.
 */
package com.cyredex.smart.data.bean;

import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.music.Music;

import java.util.List;

public class SearchResult {

    /**
     * 搜索关键词
     */
    private String searchWord;

    /**
     * 专辑
     */
    private AlbumBean album;
    /**
     * 音频
     */
    private AudioBean audio;

    /**
     * 课程搜索
     */
    private CourseSearch course;

    /**
     * 文章搜索
     */
    private ArticlesSearch article;

    /**
     * 结果产生时间
     */
    private long timestamp;

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * True when the album group was never set or its list is null or empty; the three checks below
     * apply the same rule to their own group.
     */
    public boolean albumEmpty() {
        return album == null || album.isEmpty();
    }

    public boolean audioEmpty() {
        return audio == null || audio.isEmpty();
    }

    public boolean courseEmpty() {
        return course == null || course.isEmpty();
    }

    public boolean articleEmpty() {
        return article == null || article.isEmpty();
    }


    public AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Reads and writes the course field; the property name here differs from the field name, as it
     * also does for the article accessors below.
     */
    public CourseSearch getCourseSearch() {
        return course;
    }

    public void setCourseSearch(CourseSearch courseSearch) {
        this.course = courseSearch;
    }

    public ArticlesSearch getArticles() {
        return article;
    }

    public void setArticles(ArticlesSearch articles) {
        this.article = articles;
    }

    /**
     * Article results are carried as Album items. Only the item list has accessors; kind, total,
     * limit, sort and offset have none in this class.
     */
    public static class ArticlesSearch {

        private String kind;
        private int total;
        private List<Album> items;
        private int limit;
        private String sort;
        private int offset;

        public List<Album> getItems() {
            return items;
        }

        public void setItems(List<Album> items) {
            this.items = items;
        }

        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }

    public static class AlbumBean {

        private String kind;
        private int total;
        private List<Album> items;
        private int limit;
        private String sort;
        private int offset;

        public List<Album> getItems() {
            return items;
        }

        public void setItems(List<Album> items) {
            this.items = items;
        }

        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }

    }

    public static class AudioBean {

        private String kind;
        private int total;
        private List<Music> items;
        private int limit;
        private String sort;
        private int offset;

        public List<Music> getItems() {
            return items;
        }

        public void setItems(List<Music> items) {
            this.items = items;
        }

        /**
         * Copies each track's id into a new array in list order, e.g. tracks with ids 5 and 9 give
         * {5, 9}. It reads items directly, so the list must be set; check isEmpty first.
         */
        public long[] getIds() {
            long[] ids = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ids[i] = items.get(i).getId();
            }
            return ids;
        }

        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }
}
