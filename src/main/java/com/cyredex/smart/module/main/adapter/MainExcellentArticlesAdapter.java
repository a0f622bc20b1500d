/*
 * Binds article cards with a name, rounded cover and corner badge, and routes a tap on the root
 * layout by the item's action code. The dispatch matches MainDefaultCommonAdapter's with two
 * differences: albums open through the overload that takes 0 and no type name, and web pages open
 * with the article details title. Each tap first needs a network connection and must then pass the
 * fast-click guard. If either check fails, the handler returns without navigating.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MainExcellentArticlesAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, MainExcellentArticlesAdapter.ViewHolder> {


    private ListenBooksBean mListenBooksBean;

    public MainExcellentArticlesAdapter(List<ListenBooksBean.ItemsBean> data, ListenBooksBean listenBooksBean) {
        super(R.layout.item_main_adult_excellent_articles, data);
        this.mListenBooksBean = listenBooksBean;
    }

    @Override
    protected void convert(ViewHolder holder, final ListenBooksBean.ItemsBean item) {
        holder.setText(R.id.tv_name, item.getName());
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), holder.ivAlbum, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        // Worked case: with type 0 and fee 3, the first test fails, so the switch picks the
        // boutique label and shows it. With fee 1 the badge would be hidden instead. Any type
        // other than 0 or 1 also hides it.
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    holder.tvRemark.setVisibility(View.VISIBLE);
                    holder.tvRemark.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    holder.tvRemark.setVisibility(View.VISIBLE);
                    holder.tvRemark.setText(R.string.list_books_bean_boutique);
                    break;
                default:
                    holder.tvRemark.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.tvRemark.setVisibility(View.GONE);
        }

        // Rebound on every convert call so the captured item matches the row after recycling.
        holder.mLlRootLinearLayout.setOnClickListener(new View.OnClickListener() {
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
                //1:单曲 2:专辑 3:H5页面 8:蒙氏 9:子曰行 10:课程
                switch (item.getAction()) {
                    // Plays the item directly as a single track, after converting it with
                    // forMateMusic, without opening any screen.
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // A missing or non-positive album id shows the server error; only ids
                        // above 0 open album detail.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), 0);
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    case 3:
                        if (EmptyUtils.isNotEmpty(item.getUrl())) {
                            // Unlike the other adapters, web pages here get the article details
                            // title rather than a blank one.
                            Navigator.navigateToH5ArticleDetails(mContext, item.getUrl(), mContext.getString(R.string.article_details_title));
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    case 10:
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            // Courses reuse the album id as the course id and need it to be above
                            // 0.
                            Navigator.navigateToCourseDetails(mContext, item.getAlbumId());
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

                    // Any code not handled above, for example 5, only shows the server error
                    // toast.
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                }
            }
        });
    }

    /**
     * Holds the row's views as fields, looked up once per inflated layout so convert can reach
     * them directly. The tv_mark view is held as tvRemark, and taps are attached to the
     * ll_root_layout view.
     */
    static class ViewHolder extends BaseViewHolder {

        LinearLayout mLlRootLinearLayout;
        ImageView ivAlbum;
        TextView tvName;
        CardView cardView;
        TextView tvRemark;

        ViewHolder(View view) {
            super(view);
            mLlRootLinearLayout = view.findViewById(R.id.ll_root_layout);
            ivAlbum = view.findViewById(R.id.iv_album);
            tvName = view.findViewById(R.id.tv_name);
            cardView = view.findViewById(R.id.card_view);
            tvRemark = view.findViewById(R.id.tv_mark);
        }
    }
}
