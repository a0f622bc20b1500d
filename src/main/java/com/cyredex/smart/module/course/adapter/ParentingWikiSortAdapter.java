/*
 * Binds each category's icon and name, and wires the tile root to open that category's list
 * through Navigator with the category id and name. The checks run in the same order as the article
 * rows: offline first, then fast repeats.
 */
package com.cyredex.smart.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.ItemParentingWikiSortBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * 育儿百科分类宫格: one icon and name per category of the chosen age. A tap opens the category's
 * article lists.
 */
public class ParentingWikiSortAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    public ParentingWikiSortAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_parenting_wiki_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        ItemParentingWikiSortBinding binding = ItemParentingWikiSortBinding.bind(helper.itemView);
        binding.tvName.setText(item.getName());
        GlideImageLoader.display(mContext, item.getIcon(), binding.ivIcon, R.drawable.ic_placeholder);
        // Replaced on every bind, so a recycled tile opens the category it now shows. item is
        // final so the lambda can capture it.
        binding.llSortRootLayout.setOnClickListener(v -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            //点击过快的容错处理
            if (ClickUtils.isFastClick()) {
                return;
            }
            Navigator.navigateToAboutBabyHeathList(mContext, item.getCategoryId(), item.getName());
        });
    }
}
