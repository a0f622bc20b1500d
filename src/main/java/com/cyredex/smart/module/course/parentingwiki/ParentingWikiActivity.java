/*
 * Builds the parenting-wiki home screen: a header (age picker, search entry, hot-search tags, a
 * grid of sorts) sits above a list of articles. The screen loads data in two network steps. The
 * age list for the section is fetched first; its first entry's categoryId then drives the sort and
 * article request. An RxBus event changes the age selection, which swaps the categoryId and
 * re-runs the second request. The loading view, the age list and categoryId are shared state
 * across these callbacks. Hot tags come from the presenter through showSearchHotTag.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityParentingWikiBinding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.course.adapter.ParentingWikiArticleListAdapter;
import com.cyredex.smart.module.course.adapter.ParentingWikiSortAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ScreenUtils;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.utils.StatusBarUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.AgeSelectPopupWindow;
import com.cyredex.smart.view.GridSpaceDecoration;
import com.cyredex.smart.view.WrapLinearLayout;
import com.cyredex.smart.view.loading.LoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:育儿晓汇首页activity
 */
public class ParentingWikiActivity extends XFragmentActivity<ActivityParentingWikiBinding> implements ParentingWikiContract.View {
    /**
     * Tag passed to LogUtils when a request fails.
     */
    private String TAG = ParentingWikiActivity.class.getSimpleName();

    //宝宝年龄
    public static final String SELECT_AGE_FLAG_1 = "1";
    /**
     * The values "1", "2" and "3" are compared against the RxBus event message. Each selects list
     * index 0, 1 or 2 of mAgeItemsBeans in selectAgeResetData.
     */
    public static final String SELECT_AGE_FLAG_2 = "2";
    public static final String SELECT_AGE_FLAG_3 = "3";

    //M3进入的标识
    public static final String M3_PARENTING_WIKI = "m3_parenting_wiki";
    /**
     * Read from the launching intent in initViews and sent to getParentingWikiAgeSort. When the
     * extra is missing, the code falls back to a fixed default.
     */
    private long sectionId;

    /**
     * Created in initViews rather than injected, so it is non-null from then on.
     */
    ParentingWikiContract.Presenter mPresenter;

    /**
     * Holds the views of the header that is inflated in initViews. Every later UI update goes
     * through it, so it must exist before initData runs.
     */
    private ViewHolder mViewHolder;
    /**
     * Backing list of the sort grid. getAgesSortList clears and refills it in place, and the
     * adapter keeps the same list reference.
     */
    List<ListenBooksBean.ItemsBean> mSortList = new ArrayList<>();
    private ParentingWikiSortAdapter mSortAdapter;
    /**
     * Computed once when the activity object is built, not on rotation. With a 1080px screen at
     * density 3, 54dp is 162 and 40dp is 120, so the result is (1080-162-120)/4 = 199 after
     * integer division.
     */
    private int mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(54) - SizeUtils.dp2px(40)) / 4;

    //0-6岁总共四列 的item宽度
    private int mWidth = (ScreenUtils.getScreenWidth() - (mImageWidth * 4) - SizeUtils.dp2px(40)) / 4;

    /**
     * Backing list of the article adapter. It is refilled in place by getAgesSortList.
     */
    List<ListenBooksBean.ItemsBean> mArticleList = new ArrayList<>();
    private ParentingWikiArticleListAdapter mArticleListAdapter;

    //分类id
    private long categoryId = 100301010000l;

    //宝宝年龄列表数据
    private List<ListenBooksBean.ItemsBean> mAgeItemsBeans = new ArrayList<>();


    /**
     * Views are wired before data is requested, because initData immediately uses mViewHolder and
     * mPresenter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initViews();

        initData();

    }

    private void initViews() {

        setActionBarTitle(getString(R.string.parting_wiki_title));

        // getLongExtra returns the second argument when the intent has no such extra.
        sectionId = getIntent().getLongExtra(M3_PARENTING_WIKI, 100301000000l);

        mPresenter = new ParentingWikiPresenter(ParentingWikiActivity.this);

        //设置RecycleView
        viewBinding.rvArticlesList.setLayoutManager(new LinearLayoutManager(this));
        mArticleListAdapter = new ParentingWikiArticleListAdapter(mArticleList);

        // The header is inflated with a null parent and added as a header of the article adapter.
        // The age picker, search and sort grid therefore scroll together with the article list.
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_parenting_wiki_title_contain, null);
        mViewHolder = new ViewHolder(mView);
        mArticleListAdapter.addHeaderView(mView);

        // 设置GridRecycleView
        mViewHolder.rvSort.setLayoutManager(new GridLayoutManager(this, 4));
        mSortAdapter = new ParentingWikiSortAdapter(mSortList);

        // The guard prevents a second spacing decoration from stacking up if this code runs again
        // on the same RecyclerView.
        if (mViewHolder.rvSort.getItemDecorationCount() == 0)
            mViewHolder.rvSort.addItemDecoration(new GridSpaceDecoration(mWidth, 0, 0, 0, 0, 0));

        mViewHolder.rvSort.setAdapter(mSortAdapter);

        //设置RecycleView数据
        viewBinding.rvArticlesList.setAdapter(mArticleListAdapter);


        // The network check comes before the fast-click check. While offline, every tap shows the
        // error toast and none is swallowed as a double tap.
        mViewHolder.rlSearchLayout.setOnClickListener(v -> {
            // 检查网络连接状态
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }

            if (ClickUtils.isFastClick()) {//点击过快的容错处理
                return;
            }

            //搜索
            Navigator.navigateToSearchActivity(this);
        });


        //选择年龄的按钮
        mViewHolder.mRlSelectAgeLayout.setOnClickListener(v -> {
            // 检查网络连接状态
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }

            if (ClickUtils.isFastClick()) {//点击过快的容错处理
                return;
            }

            //选择年龄
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            int navigationBarHeight = 0;
            if (StatusBarUtil.hasNavBar(this)) {
                navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
                screenHeight = screenHeight + navigationBarHeight;
            }

            int height = screenHeight + StatusBarUtil.getStatusBarHeight(this);

            // A new popup is built on every tap. It receives the current mAgeItemsBeans list,
            // which may still be empty if the age request has not returned.
            AgeSelectPopupWindow mAgeSelectWindow = new AgeSelectPopupWindow(ParentingWikiActivity.this, height, mAgeItemsBeans);
            mAgeSelectWindow.showAtLocation(viewBinding.llRootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 42);
        });

        // Registers the age-change listener. onDestroy undoes this with unregister(this).
        selectAgeResetData();
    }

    /**
     * Maps an age-change message to a display name and categoryId, then reloads the sort data.
     * When the age list is loaded, the name and id come from it. When the list is too short, a
     * string resource and a fixed id are used instead. For example, message "2" with three loaded
     * ages takes item 1. With only one loaded age it uses select_age_one_three and its fixed id.
     * Any other message text is shown as-is, and categoryId keeps its current value.
     */
    private void selectAgeResetData() {
        // 首页编辑信息后修改
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RxMessageEvent>() {
            @Override
            public void onEvent(RxMessageEvent rxMessageEvent) {
                // 儿童年龄有变更时
                if (EmptyUtils.isNotEmpty(rxMessageEvent) && "parenting_wiki_edit_baby_age".equalsIgnoreCase(rxMessageEvent.getEventType())) {
                    String message = (String) rxMessageEvent.getMessage();
                    if (EmptyUtils.isNotEmpty(message)) {
                        if (SELECT_AGE_FLAG_1.equalsIgnoreCase(message)) {
                            if (mAgeItemsBeans.size() > 0) {
                                message = mAgeItemsBeans.get(0).getName();
                                categoryId = mAgeItemsBeans.get(0).getCategoryId();
                            } else {
                                message = getString(R.string.select_age_zero_one);
                                categoryId = 100301010000l;
                            }
                        } else if (SELECT_AGE_FLAG_2.equalsIgnoreCase(message)) {
                            if (mAgeItemsBeans.size() >= 2) {
                                message = mAgeItemsBeans.get(1).getName();
                                categoryId = mAgeItemsBeans.get(1).getCategoryId();
                            } else {
                                message = getString(R.string.select_age_one_three);
                                categoryId = 100301020000l;
                            }
                        } else if (SELECT_AGE_FLAG_3.equalsIgnoreCase(message)) {
                            if (mAgeItemsBeans.size() >= 3) {
                                message = mAgeItemsBeans.get(2).getName();
                                categoryId = mAgeItemsBeans.get(2).getCategoryId();
                            } else {
                                message = getString(R.string.select_age_three_six);
                                categoryId = 100301030000l;
                            }
                        }
                        // Both header labels show the same age text.
                        mViewHolder.tvAgeDesc.setText(message);
                        mViewHolder.tvSelectAges.setText(message);

                        // Reloads the grid and articles with the categoryId chosen above.
                        getAgesSortList();
                    }

                }


            }
        });
    }

    /**
     * The loading view stays visible until getAgesSortList succeeds or loadError replaces it.
     */
    private void initData() {
        //显示加载中的view
        mViewHolder.emptyView.showLoading();

        //搜索热词
        mPresenter.getSearchHotTag("");

        // The disposable is kept in mCompositeDisposable so the base activity can manage the
        // request with its lifecycle.
        mCompositeDisposable.add(SmartApiHelper.getParentingWikiAgeSort(sectionId)
                .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                               @Override
                               public void accept(Resp<List<ListenBooksBean>> listRespData) throws Exception {
                                   if (listRespData.isSuccess() && listRespData.getData() != null) {
                                       List<ListenBooksBean> mListenBooksBeans = listRespData.getData();
                                       if (mListenBooksBeans.size() > 0 && EmptyUtils.isNotEmpty(mListenBooksBeans.get(0)) && EmptyUtils.isNotEmpty(mListenBooksBeans.get(0).getItems())) {

                                           // The list is replaced rather than appended, so
                                           // repeated loads keep index 0..2 aligned with the age
                                           // flags.
                                           if (EmptyUtils.isNotEmpty(mAgeItemsBeans)) {
                                               mAgeItemsBeans.clear();
                                           }
                                           mAgeItemsBeans.addAll(mListenBooksBeans.get(0).getItems());

                                           // The default age is the first server item. Its
                                           // categoryId is stored before getAgesSortList reads it.
                                           if (EmptyUtils.isNotEmpty(mListenBooksBeans.get(0).getItems().get(0)) && mListenBooksBeans.get(0).getItems().size() > 0) {
                                               categoryId = mAgeItemsBeans.get(0).getCategoryId();
                                               String name = mAgeItemsBeans.get(0).getName();
                                               mViewHolder.tvAgeDesc.setText(name);
                                               mViewHolder.tvSelectAges.setText(name);

                                               getAgesSortList();

                                           } else {
                                               loadError();
                                           }

                                       } else {
                                           loadError();
                                       }

                                   } else {
                                       loadError();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(TAG, throwable.getMessage());

                                ToastUtils.showToast(getString(R.string.error_server));
                                loadError();
                            }
                        }));

    }

    /**
     * Shows the error state with a retry. Retry only re-runs getAgesSortList with the current
     * categoryId; the age list is not fetched again.
     */
    private void loadError() {
        //设置网络加载失败 的view
        mViewHolder.emptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新数据
                mViewHolder.emptyView.showLoading();
                getAgesSortList();
            }
        });
    }

    /**
     * Loads the header content, sort grid and article list for categoryId. The response is a list
     * of beans, and each templetId routes its items to one part of the screen. Beans with other
     * ids are ignored.
     */
    private void getAgesSortList() {

        // The old sort items are cleared before the request, so a stale grid is not shown while
        // the new category loads.
        if (EmptyUtils.isNotEmpty(mSortList)) {
            mSortList.clear();
            mSortAdapter.notifyDataSetChanged();
        }

        mCompositeDisposable.add(SmartApiHelper.getParentingWikiSort(categoryId)
                .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                               @Override
                               public void accept(Resp<List<ListenBooksBean>> listRespData) throws Exception {
                                   if (listRespData.isSuccess() && listRespData.getData() != null) {
                                       //请求数据成功，展示数据界面
                                       mViewHolder.emptyView.showSuccess();

                                       List<ListenBooksBean> mListenBooksBeans = listRespData.getData();
                                       if (mListenBooksBeans.size() > 0) {

                                           // Articles are cleared only after a non-empty response,
                                           // so a failed reload leaves the previous articles in
                                           // place.
                                           if (EmptyUtils.isNotEmpty(mArticleList)) {
                                               mArticleList.clear();
                                           }

                                           for (ListenBooksBean mBean : mListenBooksBeans) {
                                               if (mBean.getTempletId() == 180000) {
                                                   if (mBean.getItems().size() > 0) {
                                                       // Each item writes to the same header views, so the
                                                       // last item in the list is what remains on screen.
                                                       for (ListenBooksBean.ItemsBean mItems : mBean.getItems()) {
                                                           GlideImageLoader.loadCircleImage(ParentingWikiActivity.this, mItems.getIcon(), mViewHolder.ivUser);
                                                           mViewHolder.tvTitleDesc.setText(mItems.getName());
                                                           mViewHolder.tvHeartFeatures.setText(mItems.getIntro());
                                                       }
                                                   }
                                               }

                                               if (mBean.getTempletId() == 120000) {
                                                   // Items from every bean with this id are appended,
                                                   // so several such beans in one response add up.
                                                   mSortList.addAll(mBean.getItems());
                                                   mSortAdapter.notifyDataSetChanged();
                                               }

                                               if (mBean.getTempletId() == 175121) {
                                                   mArticleList.addAll(mBean.getItems());
                                                   mArticleListAdapter.notifyDataSetChanged();
                                               }

                                           }
                                       } else {
                                           loadError();
                                       }
                                   } else {
                                       loadError();
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(TAG, throwable.getMessage());

                                loadError();
                            }
                        }));
    }


    /**
     * Removes every RxBus subscription registered with this activity as the subscriber.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * A null list hides the whole hot-search block. An empty list shows the block with no tags and
     * leaves hotNodata as it was.
     */
    @Override
    public void showSearchHotTag(List<String> list) {
        if (list == null) {
            mViewHolder.mLlMotherSearchLayout.setVisibility(View.GONE);
            return;
        }
        mViewHolder.mLlMotherSearchLayout.setVisibility(View.VISIBLE);


        // Old tags are removed first, so repeated calls replace the tags instead of adding
        // duplicates.
        mViewHolder.hotSearch.removeAllViews();
        for (String mTag : list) {

            TextView tvView = getBaseTextView();
            tvView.setText(mTag);

            tvView.setTextSize(14);
            tvView.setSingleLine();
            tvView.setEllipsize(TextUtils.TruncateAt.END);
            mViewHolder.hotSearch.addView(tvView);
            // Runs once per tag, so hotNodata is hidden as soon as at least one tag is added.
            mViewHolder.hotNodata.setVisibility(View.GONE);

        }
    }


    /**
     * Builds one styled, clickable tag view. The padding values are raw pixels, not dp.
     */
    private TextView getBaseTextView() {
        TextView text = new TextView(this);

        text.setTextSize(14);
        text.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        text.setBackgroundResource(R.drawable.same_time_mother_search_tv_bg_shape);
        text.setPadding(40, 6, 40, 6);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标签搜索
                TextView mTextView = (TextView) v;
                // The text is read from the clicked view at click time, so the search uses
                // whatever showSearchHotTag set. An empty tag shows a toast instead of navigating.
                if (EmptyUtils.isEmpty(mTextView.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.error_server));
                    return;
                }

                // 检查网络连接状态
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }

                if (ClickUtils.isFastClick()) {//点击过快的容错处理
                    return;
                }
                //搜索
                Navigator.navigateToParentingWikiSearchActivity(ParentingWikiActivity.this, mTextView.getText().toString());

            }
        });

        return text;
    }

    @Override
    public void setPresenter(ParentingWikiContract.Presenter presenter) {
        // Ignores the passed presenter and creates a new one bound to this view.
        mPresenter = new ParentingWikiPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parenting_wiki;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    /**
     * Caches the views of the inflated header. It extends BaseViewHolder only to wrap that header
     * view; it is not bound by an adapter.
     */
    static class ViewHolder extends BaseViewHolder {
        RelativeLayout mRlSelectAgeLayout;
        TextView tvSelectAges;
        ImageView ivSearch;
        RelativeLayout rlSearchLayout;
        QMUIRadiusImageView ivUser;
        TextView tvAgeDesc;
        RelativeLayout rlUserLeftLayout;
        TextView tvTitleDesc;
        TextView tvHeartFeatures;
        RecyclerView rvSort;
        TextView tvMotherSearchDesc;
        TextView hotNodata;
        WrapLinearLayout hotSearch;
        TextView tvParentingArticleDesc;
        LinearLayout mLlMotherSearchLayout;
        LoadingView emptyView;

        /**
         * Every lookup is done once here. Each field is the child of the header view with the
         * matching id, or null if the layout lacks it.
         */
        ViewHolder(View view) {
            super(view);
            mRlSelectAgeLayout = view.findViewById(R.id.rl_select_age_layout);
            tvSelectAges = view.findViewById(R.id.tv_selected_ages);
            ivSearch = view.findViewById(R.id.iv_search);
            rlSearchLayout = view.findViewById(R.id.rl_search_layout);
            ivUser = view.findViewById(R.id.iv_user);
            tvAgeDesc = view.findViewById(R.id.tv_age_desc);
            rlUserLeftLayout = view.findViewById(R.id.rl_user_left_layout);
            tvTitleDesc = view.findViewById(R.id.tv_title_desc);
            tvHeartFeatures = view.findViewById(R.id.tv_heart_features);
            rvSort = view.findViewById(R.id.rv_sort);
            tvMotherSearchDesc = view.findViewById(R.id.tv_mother_search_desc);
            hotNodata = view.findViewById(R.id.hot_nodata);
            hotSearch = view.findViewById(R.id.hot_search);
            tvParentingArticleDesc = view.findViewById(R.id.tv_parenting_article_desc);
            mLlMotherSearchLayout = view.findViewById(R.id.ll_mother_search_layout);
            emptyView = view.findViewById(R.id.empty_view);
        }

    }
}
