/*
 * Binds ListenBooksBean.ItemsBean entries into picture-book cards using a holder that looks up its
 * views once. Each convert sets the name, loads a rounded icon, decides the corner mark and
 * attaches a click listener that captures the item. On a tap the listener checks the network, then
 * the fast-click guard, then dispatches on the item's action code to play audio or open a detail
 * screen.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainPictureBookStoryAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, MainPictureBookStoryAdapter.ViewHolder> {

    public MainPictureBookStoryAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_main_adult_picture_book_story, data);
    }

    @Override
    protected void convert(ViewHolder helper, final ListenBooksBean.ItemsBean item) {

        // The name is set through the base helper by id, while the image and mark use the holder's
        // cached fields.
        helper.setText(R.id.tv_name, item.getName());
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.ivAlbum, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);

        //角标 设置付费标识
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())
        ) {
            helper.tvRemark.setVisibility(View.VISIBLE);
            helper.tvRemark.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    helper.tvRemark.setVisibility(View.VISIBLE);
                    helper.tvRemark.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    helper.tvRemark.setVisibility(View.VISIBLE);
                    helper.tvRemark.setText(R.string.list_books_bean_boutique);
                    break;
                // Fees other than 2 and 3 hide the mark, and so do mark types other than 0 and 1.
                default:
                    helper.tvRemark.setVisibility(View.GONE);
                    break;
            }
        } else {
            helper.tvRemark.setVisibility(View.GONE);
        }

        // Set again on each bind so the tap acts on the item now shown, not one bound earlier to
        // this recycled holder.
        helper.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps end here with a network toast, before the fast-click guard is
                // checked.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }

                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Action 1 plays this item as a single track; 2 and 10 need a positive album id; 3
                // needs a non-empty URL; 8 and 9 open fixed screens.
                switch (item.getAction()) {
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // A null or non-positive album id ends in a server-error toast rather than
                        // navigation.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId())
                                && item.getAlbumId() > 0) {
                            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), 0);
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    case 3:
                        if (EmptyUtils.isNotEmpty(item.getUrl())) {
                            Navigator.navigateToH5ArticleDetails(mContext, item.getUrl(), "");
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    case 9:
                        Navigator.navigateToZiYueXingDetails(mContext);
                        break;
                    case 8:
                        Navigator.gotoMontessoriActivity(mContext);
                        break;
                    case 10:
                        if (EmptyUtils.isNotEmpty(item.getAlbumId())
                                && item.getAlbumId() > 0) {
                            Navigator.navigateToCourseDetails(mContext, item.getAlbumId());
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    // Codes not listed are treated as bad server data.
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                        break;
                }
            }
        });
    }

    /**
     * Caches the card's views when the holder is built, so convert reads fields instead of
     * searching by id on each bind.
     */
    static class ViewHolder extends BaseViewHolder {

        ImageView ivAlbum;
        TextView tvName;
        CardView cardView;
        TextView tvRemark;

        /**
         * Looks up the album image, name, card and mark views by id once, at creation.
         */
        ViewHolder(View view) {
            super(view);
            this.ivAlbum = view.findViewById(R.id.iv_album);
            this.tvName = view.findViewById(R.id.tv_name);
            this.cardView = view.findViewById(R.id.card_view);
            this.tvRemark = view.findViewById(R.id.tv_mark);
        }
    }

}
