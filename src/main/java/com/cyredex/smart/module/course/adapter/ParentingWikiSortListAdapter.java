package com.cyredex.smart.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ArticleListBean;
import com.cyredex.smart.databinding.ItemParentingWikiSortListBinding;

import java.util.List;

/**
 * Articles of one parenting wiki category: title and browse count. Taps are handled by the
 * fragment's item click listener.
 */
public class ParentingWikiSortListAdapter extends BaseQuickAdapter<ArticleListBean.ItemsBean, BaseViewHolder> {

    public ParentingWikiSortListAdapter(List<ArticleListBean.ItemsBean> data) {
        super(R.layout.item_parenting_wiki_sort_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.ItemsBean item) {
        ItemParentingWikiSortListBinding binding = ItemParentingWikiSortListBinding.bind(helper.itemView);
        binding.tvTitle.setText(item.getName());
        // Zero or a negative count shows as "0 浏览", like the search's article rows.
        if (item.getPlayCount() > 0) {
            binding.adapterAlbumPlayCount.setText(CommonUtils.getFormatNum(item.getPlayCount(), 1) + "浏览");
        } else {
            binding.adapterAlbumPlayCount.setText("0 浏览");
        }
    }
}
