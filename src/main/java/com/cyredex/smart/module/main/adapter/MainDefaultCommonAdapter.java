/*
 * Binds rows with a rounded cover, title, intro and corner badge, and on a tap dispatches on the
 * item's action code to play a single track or open an album, web page, course or fixed feature
 * screen. typeName and musicType are plain fields set from outside and read only inside the click
 * handler, so values set after binding still apply to later taps. If never set, they stay null and
 * 0. Invalid ids, empty URLs and unknown codes show the server error toast instead of navigating.
 */
package com.cyredex.smart.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MainDefaultCommonAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {
    /**
     * Label passed through to the album detail screen; null until setTypeName is called.
     */
    private String typeName;

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    /**
     * Sent to album detail together with typeName; stays 0 unless setMusicType is called.
     */
    private int musicType;

    public MainDefaultCommonAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.item_main_adult_adapter_default_common, data);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ListenBooksBean.ItemsBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_mark = holder.getView(R.id.tv_mark);
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), iv_img, 8, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.content, item.getIntro());
        // Same badge rule as the other cards: type 1 uses the server text, and type 0 maps fee 2
        // and 3 to fixed labels. Every other path sets the mark to GONE, so recycled rows are
        // reset.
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
                default:
                    tv_mark.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_mark.setVisibility(View.GONE);
        }
        // Checks run in order: network first, then the fast-click guard, and only then the action
        // switch.
        holder.getView(R.id.ll_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showNetError();
                    return;
                }
                //快速重复点击时不响应
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //1:单曲 2:专辑 3:H5页面 8:蒙氏 9:子曰行 10:课程
                switch (item.getAction()) {
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // An album id that fails the empty check or is 0 or below, for example 0,
                        // shows the server error instead of opening the album.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), typeName,musicType);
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
                    case 10:
                        // Course items reuse the album id field as the course id, with the same
                        // validation as albums.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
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

                    // Action codes outside the listed ones, for example 4, land here and only show
                    // the server error.
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                }
            }
        });
    }


}
