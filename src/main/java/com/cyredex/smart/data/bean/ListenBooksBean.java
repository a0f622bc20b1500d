package com.cyredex.smart.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyredex.smart.data.persistence.music.Music;

import java.io.Serializable;
import java.util.List;

/**
 * A section of a catalogue page (banner, menu, list...) and its items. The template id decides how
 * the section is laid out, so it is also the adapter item type.
 */
public class ListenBooksBean implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private int templetId;
    private long categoryId;
    /**
     * What the section's "more" link does; 0 means no link.
     */
    private int moreType;
    private String moreName;
    /**
     * LinearLayoutManager orientation of the section's list.
     */
    private int orientation;
    private List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTempletId() {
        return templetId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getMoreType() {
        return moreType;
    }

    public String getMoreName() {
        return moreName;
    }

    public int getOrientation() {
        return orientation;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    @Override
    public int getItemType() {
        return templetId;
    }

    /**
     * One entry of a section. action tells what a tap does: 1 track, 2 album, 3 web page (url), 8
     * Montessori, 9 college, 10 course (albumId is then the course id), 11 Kugou area.
     */
    public static class ItemsBean implements Serializable {

        private long id;
        private String name;
        private String icon;
        private String intro;
        private long albumId;
        private long categoryId;
        private int action;
        private String url;
        private int fee;
        private long price;
        /**
         * 1: cornerMark is shown as the badge; 0: the badge follows the fee.
         */
        private int cornerMarkType;
        private String cornerMark;
        private long createTime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntro() {
            return intro;
        }

        public long getAlbumId() {
            return albumId;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public int getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }

        public int getFee() {
            return fee;
        }

        public long getPrice() {
            return price;
        }

        public int getCornerMarkType() {
            return cornerMarkType;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * The entry as a track of its album, for the local player.
         */
        public Music forMateMusic() {
            Music music = new Music();
            music.setId(id);
            music.setName(name);
            music.setAlbumId(albumId);
            music.setCategoryId(categoryId);
            music.setFee(fee);
            return music;
        }
    }
}
