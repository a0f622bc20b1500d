/*
 * Reuses MainMenuAdapter's binding of each menu entry and also registers the entry's root layout
 * for child clicks. This is what lets KGMainAdapter's menu listener open a category for the tapped
 * entry.
 */
package com.cyredex.smart.module.kougou.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.module.main.adapter.MainMenuAdapter;

import java.util.List;

public class KGMainMenuAdapter extends MainMenuAdapter {

    public KGMainMenuAdapter(List<ListenBooksBean.ItemsBean> data, ListenBooksBean listenBooksBean) {
        super(data, listenBooksBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.ll_root_layout);
    }
}
