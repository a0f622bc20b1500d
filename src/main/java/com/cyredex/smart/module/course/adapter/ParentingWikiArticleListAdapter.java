/*
 * Binds each article's name and sets a click listener on the row's root layout on every bind, so
 * the listener always holds the article now bound there. A tap passes a network check and then a
 * fast-click guard before opening the article's URL in the H5 details screen under the fixed
 * details title.
 */
package com.cyredex.smart.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.ItemParentingWikiArticleBinding;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * 育儿百科文章列表: one row per article of the chosen age. A tap opens the article's H5 page.
 */
public class ParentingWikiArticleListAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    public ParentingWikiArticleListAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_parenting_wiki_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        ItemParentingWikiArticleBinding binding = ItemParentingWikiArticleBinding.bind(helper.itemView);
        binding.tvName.setText(item.getName());
        // The listener is set on the root view rather than through the adapter's item click
        // listener, so the owner needs no extra wiring to open articles.
        binding.llRootLayout.setOnClickListener(v -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            //点击过快的容错处理
            if (ClickUtils.isFastClick()) {
                return;
            }
            // An article without a page shows the server error toast.
            if (EmptyUtils.isNotEmpty(item.getUrl())) {
                Navigator.navigateToH5ArticleDetails(mContext, item.getUrl(), mContext.getString(R.string.article_details_title));
            } else {
                ToastUtils.showToast(mContext.getString(R.string.error_server));
            }
        });
    }
}
