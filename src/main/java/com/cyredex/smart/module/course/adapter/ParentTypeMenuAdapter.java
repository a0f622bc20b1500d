/*
 * Binds menu entries with a title and a rounded icon loaded from the item's icon URL.
 */
package com.cyredex.smart.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

/**
 * 课程新菜单
 */
public class ParentTypeMenuAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    public ParentTypeMenuAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.adapter_course_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        helper.setText(R.id.item_title, item.getName());
        // The placeholder drawable is passed in both trailing drawable arguments.
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.getView(R.id.item_icon), 14, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
    }
}
