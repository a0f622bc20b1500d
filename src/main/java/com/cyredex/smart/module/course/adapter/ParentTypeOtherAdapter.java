/*
 * Binds square tiles, each with a rounded icon and a name, and dispatches a tap according to the
 * item's action code. The tile width is computed once in the constructor from the screen width and
 * applied to both the root layout and the image on every bind. A tap first checks the network and
 * repeated clicks. It then hands the item's music to LocalPlayer, opens an album, web page, course
 * or one of two fixed screens, or shows the error_server toast when the code or its required data
 * is missing.
 */
package com.cyredex.smart.module.course.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

/**
 * 精品课程
 */
public class ParentTypeOtherAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    /**
     * Scratch holder reused within convert for each view's layout params; it carries no state
     * between binds.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    /**
     * Tile width in pixels, shared by all rows.
     */
    private int mImageWidth;

    public ParentTypeOtherAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.adapter_parent_type_other, data);
        // The screen width minus 36dp and 40dp of spacing is split three ways. With a 1080 px
        // screen at density 3 that is (1080 - 108 - 120) / 3 = 284 px, and the integer division
        // drops any remainder.
        mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36) - SizeUtils.dp2px(40)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {

        RelativeLayout relativeLayout = helper.getView(R.id.rl_root_layout);
        ImageView img_content = helper.getView(R.id.img_content);

        //调整宽度
        mLayoutParams = relativeLayout.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        relativeLayout.setLayoutParams(mLayoutParams);

        //高度
        mLayoutParams = img_content.getLayoutParams();
        mLayoutParams.width = mImageWidth;
        // Width and height both take mImageWidth, keeping the icon square.
        mLayoutParams.height = mImageWidth;
        img_content.setLayoutParams(mLayoutParams);

        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), img_content,
                10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);

        helper.setText(R.id.tv_title, item.getName());
        // Setting the listener on every bind ties a recycled tile to its current item.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //1-单曲;2-专辑;3-h5;8蒙氏教育;9自律星;10课程
                switch (item.getAction()) {
                    case 1:
                        LocalPlayer.playSingleMusic(item.forMateMusic());
                        break;
                    case 2:
                        // Album and course actions need a non-empty album id above zero; otherwise
                        // the error_server toast is shown instead of navigating.
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), 0);
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    case 3:
                        // The web page action needs a non-empty URL and passes an empty title.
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
                        if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                            Navigator.navigateToCourseDetails(mContext, item.getAlbumId());
                        } else {
                            ToastUtils.showToast(mContext.getString(R.string.error_server));
                        }
                        break;
                    // Any action code without a case, such as 0 or 4, falls back to the
                    // error_server toast.
                    default:
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                        break;
                }
            }
        });
    }
}
