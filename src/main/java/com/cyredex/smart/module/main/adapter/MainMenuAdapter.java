/*
 * Shows a grid of menu entries, each an icon and a name, and opens the program center for a tapped
 * entry. The adapter keeps the parent ListenBooksBean because the click decision depends on that
 * section's item type, not on the entry itself.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainMenuAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    //声明对象
    protected ListenBooksBean mListenBooksBean;

    public MainMenuAdapter(List<ListenBooksBean.ItemsBean> data, ListenBooksBean listenBooksBean) {
        super(R.layout.item_main_adult_menu, data);
        this.mListenBooksBean = listenBooksBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.item_icon);
        LinearLayout linearLayout = helper.getView(R.id.ll_root_layout);
        // The new_main_item_menu drawable stands in while the icon loads or if it fails.
        GlideImageLoader.display(mContext, item.getIcon(), imageView, R.drawable.new_main_item_menu);
        helper.setText(R.id.item_title, item.getName());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }

                // Taps are dropped when offline (with a network toast) or when the fast-click
                // guard fires.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Only a section of item type 120000 navigates, passing the entry's category id
                // and name; for any other type a tap does nothing.
                if (120000 == mListenBooksBean.getItemType()) {
                    Navigator.goToProgramCenter(mContext, item.getCategoryId(), item.getName());
                }
            }
        });
    }

}
