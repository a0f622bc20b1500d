/*
 * Binds featured course cards with icon, name, intro and price, and opens the course details for
 * the tapped item. Each bind replaces the root click listener, so a recycled card navigates with
 * the album id of the item it currently shows.
 */
package com.cyredex.smart.module.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/***
 * 精品课程
 */
public class ParentTypeFeatureAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    public ParentTypeFeatureAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.adapter_course_child_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean.ItemsBean item) {

        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.getView(R.id.img_content),
                10, R.drawable.ic_placeholder, 0);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getIntro());

        // A price above zero shows the price label and the formatted price. Zero or below hides
        // the label and shows the course_price_free text.
        if (item.getPrice() > 0) {
            helper.getView(R.id.tv_price_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, StringUtils.getPrice(item.getPrice()));
        } else {
            helper.getView(R.id.tv_price_desc).setVisibility(View.GONE);
            helper.setText(R.id.tv_price, R.string.course_price_free);
        }

        helper.getView(R.id.rl_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while offline only shows the network error toast, and a tap that
                // isFastClick rejects is dropped. Navigation runs only after both checks pass.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Navigator.navigateToCourseDetails(mContext, item.getAlbumId());
            }
        });

    }


}
