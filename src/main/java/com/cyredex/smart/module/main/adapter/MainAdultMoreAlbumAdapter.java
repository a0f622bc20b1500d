/*
 * Binds each album card with its name, rounded cover and an optional corner badge, and opens the
 * album detail on click. musicType is read only when a card is clicked, so setting it after
 * binding still takes effect; it is 0 until setMusicType is called.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;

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
 * 更多页面 - 专辑布局
 */
public class MainAdultMoreAlbumAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {
    private int musicType;

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public MainAdultMoreAlbumAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_main_adult_more_ablum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        //专辑名称和封面
        helper.setText(R.id.item_recommend_daily_title, item.getName());
        // Loads the cover with corner radius 10, and uses ic_placeholder both while loading and on
        // failure.
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.getView(R.id.item_img), 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);

        //专辑标签
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())) {
            helper.setVisible(R.id.view_corner_mark, true);
            helper.setText(R.id.tv_special, item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    helper.setVisible(R.id.view_corner_mark, true);
                    helper.setText(R.id.tv_special, R.string.list_books_bean_vip);
                    break;
                case 3:
                    helper.setVisible(R.id.view_corner_mark, true);
                    helper.setText(R.id.tv_special, R.string.list_books_bean_boutique);
                    break;
                case 0:
                case 1:
                default:
                    helper.setVisible(R.id.view_corner_mark, false);
                    break;
            }
        } else {
            helper.setVisible(R.id.view_corner_mark, false);
        }

        helper.setOnClickListener(R.id.recommend_daily_card_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so offline taps show an error and skip the
                // fast-click check entirely.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                // 防止重复点击
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 专辑详情列表
                Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), musicType);
            }
        });
    }
}
