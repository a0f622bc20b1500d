/*
 * One row of the daily-listen list, either a date header or a track. It tells the multi-type
 * adapter which layout to use through getItemType.
 */
package com.cyredex.smart.module.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.module.main.adapter.ListenAdultAdapter;

/**
 * A row of the daily-listen list: either a date header or one track entry.
 */
public class ListenSectionAdult implements MultiItemEntity {

    public final boolean isHeader;
    public final String header;
    public final ListenBooksBean.ItemsBean t;

    /**
     * A header row has no track; if isHeader is false here, the row is a content row with a null
     * track and the adapter binds nothing into it.
     */
    public ListenSectionAdult(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public ListenSectionAdult(ListenBooksBean.ItemsBean t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

    @Override
    public int getItemType() {
        // A header maps to SECTION_HEADER_VIEW and anything else to SECTION_CONTENT_VIEW, which
        // must match the types registered in the adapter.
        return isHeader ? ListenAdultAdapter.SECTION_HEADER_VIEW : ListenAdultAdapter.SECTION_CONTENT_VIEW;
    }
}
