/*
 * A ViewPager adapter that shows one image page per drawable resource id in imageIds. setData
 * replaces the array (null becomes empty) and notifies the pager; because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt. instantiateItem inflates item_vip_detail, sets the
 * image and adds the page to the container. destroyItem removes the page again, and
 * isViewFromObject matches by identity because the page view itself is the key.
 */
package com.cyredex.smart.module.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

final class SelectorAdapter extends PagerAdapter {
    private static final String TAG = "ETheme";
    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * One shared empty array, so getCount returns 0 before setData and the array is never null.
     */
    private static final int[] NO_IMAGES = new int[0];
    private int[] imageIds = NO_IMAGES;

    SelectorAdapter(Context context) {
        this.mContext = context.getApplicationContext();
        // Built from the passed context rather than mContext, so pages inflate with that context's
        // theme.
        this.mInflater = LayoutInflater.from(context);
    }

    void setData(int[] ids) {
        this.imageIds = ids == null ? NO_IMAGES : ids;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added by hand below; position is always below
        // imageIds.length because the pager asks only for positions under getCount().
        View view = mInflater.inflate(R.layout.item_vip_detail, null, false);
        QMUIRadiusImageView imageView = view.findViewById(R.id.iv_icon);
        // Each id must be a valid drawable resource, or setImageResource cannot load it.
        imageView.setImageResource(this.imageIds[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is destroyed and rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
