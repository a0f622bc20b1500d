package com.cyredex.smart.view.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over the banner images that never ends: with more than one image the pages repeat them in
 * a loop, so the banner can keep moving forward. A tap on any page goes to the click listener.
 */
public class BannerAdapterAdult extends PagerAdapter {
    private final List<ImageView> mImageViews;
    private ViewPagerOnItemClickListener mViewPagerOnItemClickListener;

    public BannerAdapterAdult(List<ImageView> imageViews) {
        mImageViews = imageViews;
    }

    public void setViewPagerOnItemClickListener(ViewPagerOnItemClickListener listener) {
        mViewPagerOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        int size = mImageViews == null ? 0 : mImageViews.size();
        return size > 1 ? Integer.MAX_VALUE : size;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = mImageViews.get(position % mImageViews.size());
        // With few images the same view backs several pages; it can sit in one place only.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (mViewPagerOnItemClickListener != null) {
                mViewPagerOnItemClickListener.onItemClick();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With three images or fewer, the view of a page being dropped may already back the page
        // just created (instantiateItem re-parents it), so it is left in place.
        if (mImageViews.size() > 3) {
            container.removeView((View) object);
        }
    }

    public interface ViewPagerOnItemClickListener {
        void onItemClick();
    }
}
