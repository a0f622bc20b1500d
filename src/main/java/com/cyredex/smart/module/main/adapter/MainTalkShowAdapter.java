/*
 * Binds each talk-show list item into a square card sized so three cards fit across the screen,
 * adds a corner badge, and sends a tap to playback, a web page or a detail screen according to the
 * item's action code. The column width is computed once per adapter and applied to both the root
 * layout and the card on every bind. Taps are dropped while offline, where a network error toast
 * is shown instead, and also when ClickUtils reports a rapid repeat. setMusicType should be called
 * before album cards are tapped if a value other than 0 is to be passed on.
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

public class MainTalkShowAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    /**
     * Scratch reference reused inside convert, first for the root's layout params and then for the
     * card's; it carries nothing between binds.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    /**
     * Column width is the screen width minus 32dp and 40dp of spacing, split three ways. For
     * example, on a 1080px screen at density 3 it is (1080 - 96 - 120) / 3 = 288px. It is computed
     * once at construction, so a later change in screen width is not picked up.
     */
    private int mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32) - SizeUtils.dp2px(40)) / 3;
    /**
     * Passed unchanged to the album detail screen when an action-2 card is tapped.
     */
    private String typeName;
    /**
     * Stays 0 until setMusicType is called, and is used only for album navigation.
     */
    private int musicType;

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public MainTalkShowAdapter(List<ListenBooksBean.ItemsBean> list, String typeName) {
        super(R.layout.item_main_talk_show, list);
        this.typeName = typeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {
        RelativeLayout rl_root_layout = helper.getView(R.id.rl_root_layout);

        ImageView iv_img = helper.getView(R.id.iv_img);
        CardView card_view = helper.getView(R.id.recommend_daily_card_view);
        TextView title = helper.getView(R.id.item_recommend_daily_title);
        TextView tv_mark = helper.getView(R.id.tv_mark);

        // The root gets the column width and the card is made square at the same size, so every
        // cover sits in a 1:1 frame whatever the image's own size.
        mLayoutParams = rl_root_layout.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        rl_root_layout.setLayoutParams(mLayoutParams);
        mLayoutParams = card_view.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        mLayoutParams.height = mImageWidth;
        card_view.setLayoutParams(mLayoutParams);
        // Loads a rounded cover with radius 10, passing the same placeholder drawable for both
        // image-slot arguments.
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), iv_img, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        helper.setText(R.id.item_recommend_daily_title, item.getName());
        // Type 1 with non-empty text shows that text. Type 0 derives the badge from the fee: 2 is
        // VIP, 3 is boutique, and anything else is hidden. Any other type hides the badge. Each
        // branch sets visibility explicitly, because a recycled view would otherwise keep the
        // previous item's badge.
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())) {
            tv_mark.setVisibility(View.VISIBLE);
            tv_mark.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    tv_mark.setVisibility(View.VISIBLE);
                    tv_mark.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    tv_mark.setVisibility(View.VISIBLE);
                    tv_mark.setText(R.string.list_books_bean_boutique);
                    break;
                case 1:
                default:
                    tv_mark.setVisibility(View.GONE);
            }
        } else {
            tv_mark.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind, so the captured item always
        // matches the card being shown.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                // Repeat taps within ClickUtils' window are ignored.
                if (ClickUtils.isFastClick()) return;
                // Action 1 plays the item as a single track, 2 opens album detail, 3 opens the
                // item's URL, 8 and 9 open fixed screens, and 10 opens course detail. Unknown
                // codes, as well as missing ids or URLs, show the server error toast.
                switch (item.getAction()) {
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // The album id must be present and above zero; an id of 0 or below goes to
                        // the error toast.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), typeName, musicType);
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
                    case 8:
                        Navigator.gotoMontessoriActivity(mContext);
                        break;
                    case 9:
                        Navigator.navigateToZiYueXingDetails(mContext);
                        break;
                    case 10:
                        // Uses the same id check as action 2, then passes the album id on to
                        // course navigation.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToCourseDetails(mContext, item.getAlbumId());
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                        break;
                }
            }
        });
    }


}
