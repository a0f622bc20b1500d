/*
 * Feeds a ViewPager one image page per string passed to setNewData, loading each string with
 * GlideImageLoader.loadRoundCircleImage using UIUtils.dip2Px(7) and a placeholder drawable. Pages
 * are inflated when the pager asks for them, added to the container, and removed when it discards
 * them. The page view is itself the key object returned to the pager.
 */
package com.cyredex.smart.view.widget.laminate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyredex.common.utils.UIUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

public class LaminateVpAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> list;

    public LaminateVpAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) View.inflate(mContext, R.layout.adapter_photo_show, null);
        // If setNewData swapped in a shorter or null list before the pager caught up, the page is
        // still added but without an image.
        if (list != null && position < list.size()) {
            String url = list.get(position);
            GlideImageLoader.loadRoundCircleImage(mContext, url, imageView, UIUtils.dip2Px(7),
                    R.drawable.ic_placeholder);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself, so identity is the whole match.
        return view == o;
    }

}
