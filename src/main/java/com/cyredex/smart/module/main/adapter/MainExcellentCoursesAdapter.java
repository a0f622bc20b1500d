/*
 * Binds course cards that show a name, a cover loaded with the plain display call rather than the
 * rounded one, and the shared corner badge rule. Tapping the card opens course details for the
 * item's album id whatever its action code is. As in the other cards, the handler returns early
 * when there is no network or the tap comes too fast after the previous one.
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
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainExcellentCoursesAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, MainExcellentCoursesAdapter.ViewHolder> {


    private ListenBooksBean mListenBooksBean;

    public MainExcellentCoursesAdapter(List<ListenBooksBean.ItemsBean> data, ListenBooksBean listenBooksBean) {
        super(R.layout.item_main_adult_excellent_courses, data);
        this.mListenBooksBean = listenBooksBean;
    }

    @Override
    protected void convert(ViewHolder holder, final ListenBooksBean.ItemsBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // Only one placeholder drawable is passed here, whereas the other cards use the rounded
        // loader.
        GlideImageLoader.display(mContext, bean.getIcon(), holder.ivAlbum, R.drawable.ic_placeholder);
        // Type 1 with non-empty text shows the server text; type 0 maps fee 2 to VIP and fee 3 to
        // boutique. Everything else, for example type 0 with fee 1, hides the mark.
        if (1 == bean.getCornerMarkType() && EmptyUtils.isNotEmpty(bean.getCornerMark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(bean.getCornerMark());
        } else if (bean.getCornerMarkType() == 0) {
            switch (bean.getFee()) {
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

        // Taps are taken on the card view itself rather than on a root layout.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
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
                // The item's album id is passed as the course id directly.
                Navigator.navigateToCourseDetails(mContext, bean.getAlbumId());
            }
        });
    }

    /**
     * Looks up the card's views once per inflated layout; convert reads ivAlbum, tvRemark and
     * cardView from it.
     */
    static class ViewHolder extends BaseViewHolder {
        ImageView ivAlbum;
        TextView tvName;
        CardView cardView;
        TextView tvRemark;

        ViewHolder(View view) {
            super(view);
            ivAlbum = view.findViewById(R.id.iv_album);
            tvName = view.findViewById(R.id.tv_name);
            cardView = view.findViewById(R.id.card_view);
            tvRemark = view.findViewById(R.id.tv_mark);
        }
    }
}
