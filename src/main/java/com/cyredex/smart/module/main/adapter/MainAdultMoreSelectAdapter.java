/*
 * Binds album cards in a list, each showing the item's name, a rounded cover and an optional
 * corner badge; a tap opens that album's play list. convert runs on every bind and sets the badge
 * visibility in every branch, so a recycled row never keeps the badge of the item it showed
 * before. The click handler checks the network before the fast-click guard, so a tap while offline
 * only shows the network error.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * The second type argument makes the adapter build rows with the nested ViewHolder, whose views
 * are looked up once per inflated layout.
 */
public class MainAdultMoreSelectAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, MainAdultMoreSelectAdapter.ViewHolder> {

    public MainAdultMoreSelectAdapter(List<ListenBooksBean.ItemsBean> modules) {
        super(R.layout.item_main_adult_more_select_card_view, modules);
    }

    @Override
    protected void convert(ViewHolder helper, final ListenBooksBean.ItemsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.ivAlbum, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        // Badge rule: type 1 with non-empty text shows the server text, and type 0 falls back to
        // the fee, where 2 gives the VIP label and 3 the boutique label. Every other path hides
        // it; for example, type 1 with an empty mark fails the first test, is not 0, and ends
        // hidden.
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())) {
            helper.mask.setVisibility(View.VISIBLE);
            helper.tvSpecial.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    helper.mask.setVisibility(View.VISIBLE);
                    helper.tvSpecial.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    helper.mask.setVisibility(View.VISIBLE);
                    helper.tvSpecial.setText(R.string.list_books_bean_boutique);
                    break;
                default:
                    helper.mask.setVisibility(View.GONE);
                    break;
            }
        } else {
            helper.mask.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it always captures this row's current item.
        helper.mLlRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                //快速重复点击时不响应
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the play list for the album id whatever the item's action code is.
                Navigator.navigateToMusicPlayList(mContext, item.getAlbumId());
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {

        LinearLayout mLlRootLayout;
        ImageView ivAlbum;
        TextView tvSpecial;
        View mask;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            mLlRootLayout = view.findViewById(R.id.ll_root_layout);
            ivAlbum = view.findViewById(R.id.iv_album);
            tvSpecial = view.findViewById(R.id.tv_special);
            tvName = view.findViewById(R.id.tv_name);
            mask = view.findViewById(R.id.view_corner_mark);
        }
    }
}
