package com.cyredex.smart.module.vip;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the benefits grid: either a section header (title, with a "more" mark when isMore)
 * or one {@link VipSpecial} item.
 */
public class MySection implements MultiItemEntity {

    public final boolean isHeader;
    public final String header;
    public final VipSpecial t;
    private final boolean isMore;

    public MySection(boolean isHeader, String header, boolean isMore) {
        this.isHeader = isHeader;
        this.header = header;
        this.isMore = isMore;
        this.t = null;
    }

    public MySection(VipSpecial t) {
        this.isHeader = false;
        this.header = null;
        this.isMore = false;
        this.t = t;
    }

    public boolean isMore() {
        return isMore;
    }

    @Override
    public int getItemType() {
        return isHeader ? SectionAdapter.SECTION_HEADER_VIEW : SectionAdapter.SECTION_CONTENT_VIEW;
    }
}
