/*
 * Shows a list of items as swipeable banner pages with a row of dot indicators, advances the pages
 * on a timer, and turns a tap into playback or navigation based on the tapped item's action code.
 * build() sets up the dots, image views, adapter and page listener, then starts auto-advance when
 * there is more than one item. Each timer from startScroll fires once and advances one page. The
 * pager settling idle then re-arms the timer, so advances chain, and a drag pauses them. The
 * selected page sets currentPos, which onItemClick reads to pick the tapped item.
 */
package com.cyredex.smart.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.DisplayUtil;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 轮播图 用来布局轮播图以及轮播小圆点
 * 轮播图无限轮播
 */

public class BannerViewAdult extends RelativeLayout implements BannerAdapterAdult.ViewPagerOnItemClickListener {
    private static final String TAG = "BannerViewAdult";
    private List<ImageView> imageViewList;
    /**
     * Seconds between automatic advances, passed to Observable.timer with TimeUnit.SECONDS.
     */
    private int delayTime = 10;

    ViewPagerSlide viewPager;
    LinearLayout points;

    /**
     * Dot drawables; changes only reach dots created by a later build().
     */
    private int selectRes = R.drawable.ic_dots_select;
    private int unSelcetRes = R.drawable.ic_dots_default;

    private int currentPos;

    /**
     * Set by stopScroll and also just before each automatic advance; an idle pager with this set
     * re-arms the timer.
     */
    private boolean isStopScroll = false;

    private RequestOptions options;

    /**
     * Replaced on every startScroll, so it holds only the latest pending timer.
     */
    private CompositeSubscription compositeSubscription;

    private List<ListenBooksBean.ItemsBean> iconLinks;
    private String mName;
    private Context mContext;
    /**
     * Used only when opening album details.
     */
    private int musicType;

    public BannerViewAdult(Context context) {
        this(context, null);
    }

    public BannerViewAdult(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewAdult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 将xml文件解析并添加到BannerView中，使其成为BannerView中的子View
        this.mContext = context;
        // With attachToRoot true the returned view is this banner, so the lookups below search the
        // inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_adult_banner, this, true);
        viewPager = view.findViewById(R.id.layout_banner_viewpager);
        points = view.findViewById(R.id.layout_banner_points_group);
        imageViewList = new ArrayList<>();
    }


    /**
     * Affects only timers started after the call; a pending timer keeps the delay it was created
     * with.
     */
    public BannerViewAdult delayTime(int time) {
        this.delayTime = time;
        return this;
    }


    /**
     * 设置小圆点的样式
     * 需要在build()之前被调用
     *
     * @param selectRes      选中小圆点
     * @param unSelcetRes    未选中小圆点
     */
    public void setPointsRes(int selectRes, int unSelcetRes) {
        this.selectRes = selectRes;
        this.unSelcetRes = unSelcetRes;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    /**
     * 建造无限轮播图
     *
     * @param urls      轮播数据列表
     * @param isCircle  ImageView是否加载圆角Glide
     * @param name      专辑来源名称
     */
    public void build(List<ListenBooksBean.ItemsBean> urls, boolean isCircle, String name) {
        // Cancels any pending timer first, so null or empty input stops auto-advance but leaves
        // the previous pages and dots in place.
        destroy();
        if (urls == null || urls.size() == 0) {
            return;
        }

        mName = name;
        iconLinks = urls;
        currentPos = 0;

        // Captured for the page listener, which maps page positions back to item indexes with it.
        final int pointSize = urls.size();

        //防止第二次build时，小圆点数量不对和不断累加小圆点
        if (points.getChildCount() != 0) {
            points.removeAllViewsInLayout();
        }
        // 根据轮播图数量展示小圆点
        if (iconLinks.size() > 1) {
            for (int i = 0; i < pointSize; i++) {
                View view = new View(getContext());
                view.setBackgroundResource(unSelcetRes);
                // Each dot is 5dp square, while leftMargin is set in raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(getContext(), 5), DisplayUtil.dp2px(getContext(), 5));
                params.leftMargin = 10;
                view.setLayoutParams(params);
                view.setEnabled(false);
                points.addView(view);
            }
            //默认让第一个小圆点为选中状态
            points.getChildAt(0).setBackgroundResource(selectRes);
        }

        // viewPager上添加View，重新build时不累加上一次的图片
        imageViewList = new ArrayList<>();
        for (int i = 0; i < iconLinks.size(); i++) {
            ImageView view = new ImageView(getContext());
            if (isCircle) {
                GlideImageLoader.loadRoundCircleImage(getContext(), urls.get(i).getIcon(), view, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
            } else {
                // Rebuilt for every image with identical settings; the field ends up holding the
                // last one.
                options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder)
                        .dontAnimate();
                GlideImageLoader.loader(mContext, options, urls.get(i).getIcon(), view);
            }
            imageViewList.add(view);
        }

        // viewPager随着滑动 对应的小圆点改变样式
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces the pager position to an item index, e.g. 3 items and position 7 give
                // index 1, so the second dot is highlighted.
                int pos = position % pointSize;
                // currentPos changes here and is reset to 0 by build(), and onItemClick reads it
                // to pick the clicked item.
                currentPos = pos;
                //选中改变样式
                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setBackgroundResource(unSelcetRes);
                }
                points.getChildAt(pos).setBackgroundResource(selectRes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Reached after an automatic advance finishes, because the timer set
                    // isStopScroll before moving the page, which is what chains the next advance.
                    case ViewPager.SCROLL_STATE_IDLE:
                        //滑动停止后重新开始轮播
                        if (isStopScroll) {
                            startScroll();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        //滑动的时候不自动滑动
                        stopScroll();
                        // Also cancels the pending timer so it cannot jump the page during the
                        // drag; releasing the pager restarts the countdown from zero.
                        compositeSubscription.unsubscribe();
                        break;
                }
            }
        });
        // viewPager设置适配器
        BannerAdapterAdult adapter = new BannerAdapterAdult(imageViewList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setViewPagerOnItemClickListener(this);
        
        // 直接开启无限轮播
        if (iconLinks.size() > 1) {
            // Swiping and auto-advance are enabled only with two or more items.
            viewPager.setSlide(true);
            startScroll();
        } else {
            //只有一个banner的时候，禁止viewpager滑动
            viewPager.setSlide(false);
        }
    }



    //1.开始无限轮播
    private void startScroll() {
        // A new composite is needed because an RxJava 1 CompositeSubscription that was
        // unsubscribed immediately unsubscribes anything added later.
        compositeSubscription = new CompositeSubscription();
        isStopScroll = false;
        // Waits on the io scheduler and delivers on the main thread, where the pager may be
        // touched.
        Subscription subscription = Observable.timer(delayTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A stopScroll during the wait makes this firing a no-op; scrolling resumes
                    // only when the pager next reports idle.
                    if (isStopScroll) {
                        return;
                    }
                    // Raised before advancing so the idle state that follows the page change
                    // re-arms the timer.
                    isStopScroll = true;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                });
        compositeSubscription.add(subscription);
    }

    //2.停止轮播
    public void stopScroll() {
        // Does not cancel the pending timer; that timer checks this flag when it fires and skips
        // its advance.
        isStopScroll = true;
    }


    //3.取消轮播
    public void destroy() {
        // Leaves isStopScroll as it was; a later build() starts scrolling again through
        // startScroll.
        if (compositeSubscription != null){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick() {
        // The network check comes before the fast-click filter, so an offline tap always shows the
        // error toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showNetError();
            return;
        }

        if (ClickUtils.isFastClick()) {
            return;
        }

        // Guards against currentPos pointing past the end of the list.
        if (iconLinks == null || currentPos >= iconLinks.size()) {
            return;
        }

        // currentPos is the last page reported selected, reset to 0 on each build().
        ListenBooksBean.ItemsBean itemsBean = iconLinks.get(currentPos);
        // Action codes not listed below do nothing.
        switch (itemsBean.getAction()) {
            case 1:
                //点击如果是单曲，直接播放音乐
                LocalPlayer.playSingleMusic(itemsBean.forMateMusic());
                break;
            case 2:
                //跳转到专辑详情
                if (EmptyUtils.isNotEmpty(itemsBean.getAlbumId()) && itemsBean.getAlbumId() > 0) {
                    Navigator.navigateToAlbumDetail(getContext(), itemsBean.getAlbumId(), mName, musicType);
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.error_server));
                }
                break;
            case 3:
                // Opens the item's URL in an in-app web page with an empty title; a missing URL
                // shows the server-error toast.
                if (EmptyUtils.isNotEmpty(itemsBean.getUrl())) {
                    Navigator.navigateToH5ArticleDetails(mContext, itemsBean.getUrl(), "");
                } else {
                    ToastUtils.showToast(mContext.getString(R.string.error_server));
                }
                break;
            case 8:
                //跳转到蒙特梭利页面
                Navigator.gotoMontessoriActivity(getContext());
                break;
            case 9:
                //跳转到子曰星详情
                Navigator.navigateToZiYueXingDetails(getContext());
                break;
            case 10:
                //跳课程详情
                if (EmptyUtils.isNotEmpty(itemsBean.getAlbumId()) && itemsBean.getAlbumId() > 0) {
                    Navigator.navigateToCourseDetails(getContext(), itemsBean.getAlbumId());
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.error_server));
                }
                break;
            case 11:
                // Needs a positive category id first, then a bound device; each failure shows its
                // own toast.
                if (itemsBean.getCategoryId() > 0) {
                    if (SyncDataManager.isBind()) {
                        Navigator.navigateToKuGouSpecialArea(getContext(), itemsBean);
                    } else {
                        ToastUtils.showToast(getContext().getString(R.string.error_no_device_bind));
                    }
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.error_server));
                }
                break;
        }
    }
}
