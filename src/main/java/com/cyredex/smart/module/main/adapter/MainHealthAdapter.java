/*
 * Binds each ListenBooksBean.ItemsBean into a card sized for two columns, showing its icon, name
 * and an optional corner mark, and turns a tap into playback or navigation. Each convert call
 * first resizes the root layout and the card, then fills the image and title, picks the mark, and
 * finally sets a click listener that captures the item. The listener checks connectivity, then the
 * fast-click guard, and only then dispatches on the item's action code.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.cyredex.smart.utils.ScreenUtils;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainHealthAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    //图片宽度
    private int mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) - SizeUtils.dp2px(40)) / 2;
    /**
     * Scratch reference reused for both the root layout and the card within one bind; nothing
     * reads it between binds.
     */
    private ViewGroup.LayoutParams mLayoutParams;

    public MainHealthAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_main_health, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        RelativeLayout rl_root_layout = helper.getView(R.id.rl_root_layout);
        ImageView qiv_img = helper.getView(R.id.qiv_img);
        CardView recommendDailyCardView = helper.getView(R.id.recommend_daily_card_view);
        TextView title = helper.getView(R.id.item_recommend_daily_title);
        TextView tvMark = helper.getView(R.id.tv_mark);
        mLayoutParams = rl_root_layout.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        rl_root_layout.setLayoutParams(mLayoutParams);

        mLayoutParams = recommendDailyCardView.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        // The card keeps a 0.76 height-to-width ratio, truncated to an int: 457 px wide gives
        // (int) (457 * 0.76) = 347 px tall.
        mLayoutParams.height = (int) (mImageWidth * 0.76);
        recommendDailyCardView.setLayoutParams(mLayoutParams);

        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), qiv_img, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        helper.setText(R.id.item_recommend_daily_title, item.getName());

        // Every branch sets visibility explicitly because the holder is recycled; a missing GONE
        // would leave an earlier item's mark showing. Type 1 needs non-empty text, and type 0
        // falls back to the fee code.
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())
        ) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    tvMark.setVisibility(View.VISIBLE);
                    tvMark.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    tvMark.setVisibility(View.VISIBLE);
                    tvMark.setText(R.string.list_books_bean_boutique);
                    break;
                // Fees other than 2 (VIP label) and 3 (boutique label) hide the mark, as does any
                // mark type other than 0 or 1.
                default:
                    tvMark.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvMark.setVisibility(View.GONE);
        }

        //点击事件
        recommendDailyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }

                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Action 1 plays the item alone, 2 opens its album, 3 opens its URL as an H5
                // article, 8 and 9 open fixed screens needing no item data, and 10 opens course
                // details for the album id.
                switch (item.getAction()) {
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // The album id must be present and positive; otherwise the tap ends in a
                        // server-error toast.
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
                    // Unknown action codes are reported the same way as missing item data.
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                        break;
                }
            }
        });

    }
}
