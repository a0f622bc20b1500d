/*
 * Runs the search screen. While the box has focus it shows the recent and hot keyword tags from
 * the presenter; a search hides them, shows a loading view and asks the presenter for results.
 * showSearchResult stores the result in mSearchResult and builds five tabs. The two
 * SearchResultSectionsFragment tabs read mSearchResult straight from the activity and route their
 * taps back through listen. A tapped track goes through onClickMusic, which plays it, checks its
 * album's pay status on the server or offers a purchase dialog; payment screens come back through
 * onActivityResult, which repeats that check with the time kept in timestamp.
 */
package com.cyredex.smart.module.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivitySearchBinding;
import com.cyredex.smart.databinding.FragmentMultipleResultBinding;
import com.cyredex.smart.module.search.albumresult.AlbumResultsFragment;
import com.cyredex.smart.module.search.article.ArticleResultsFragment;
import com.cyredex.smart.module.search.coureresult.CourseResultsFragment;
import com.cyredex.smart.module.search.event.AlbumTagEvent;
import com.cyredex.smart.module.search.event.AudioTagEvent;
import com.cyredex.smart.module.search.multiple.MulitpleResultPresenter;
import com.cyredex.smart.module.search.multiple.MultipleResultContract;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.InputUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.view.ScaleTransitionPagerTitleView;
import com.cyredex.smart.view.SearchEditText;
import com.cyredex.smart.view.sectioned.SectionedRecyclerViewAdapter;
import com.cyredex.smart.view.sectioned.StatelessSection;
import com.cyredex.smart.view.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 搜索界面: recent and hot tags, then the results of a keyword search in tabs. The first tab shows
 * the tracks, courses and articles found in sections; the others page through one kind each.
 */
public class SearchActivity extends XFragmentActivity<ActivitySearchBinding> implements SearchContract.View {

    private static final String TAG = "SearchActivity";
    /**
     * Both request codes come back through onActivityResult and are handled the same way.
     */
    private static final int REQUESTCODE_FOR_MUSIC_MEMBER = 119;
    private static final int REQUESTCODE_FOR_OPEN_VIP = 120;

    //结果页的位置 (综合 0, 课程 1, 专辑 2, 单曲 3, 文章 4)
    private static final int PAGE_COURSE = 1;
    /**
     * These indexes must follow the order in which finishTask adds the tabs, because listen passes
     * them straight to setCurrentItem.
     */
    private static final int PAGE_AUDIO = 3;
    private static final int PAGE_ARTICLE = 4;

    /**
     * Created in init; setPresenter can replace it.
     */
    SearchContract.Presenter mPresenter;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * The current keyword, set before each request. showSearchResult stamps it on the result, and
     * the course, album and article tabs are built with it.
     */
    public String mKeyWord;
    /**
     * The last search's result, read by the section pages.
     */
    private SearchResult mSearchResult;
    /**
     * Server time from the last track tap or VIP trial, kept so onActivityResult can repeat the
     * play check against it; 0 until first set.
     */
    private long timestamp = 0;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter = new SearchPresenter(this);
        // Focusing the box brings the tag lists back in place of the results.
        viewBinding.searchInputTv.setOnFocusListener(new SearchEditText.OnFocusListener() {
            @Override
            public void onFocus() {
                showTagLayout();
            }
        });

        viewBinding.searchInputTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with non-blank text starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(viewBinding.searchInputTv.getText())
                        && !TextUtils.isEmpty(viewBinding.searchInputTv.getText().toString().trim())) {
                    // The keyboard is hidden before searching so the results are not covered.
                    InputUtils.hideKeyboard(viewBinding.searchInputTv);
                    startSearch(viewBinding.searchInputTv.getText().toString().trim());
                    // True consumes the search action; any other action, or blank text, is left to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        viewBinding.searchInputTv.requestFocus();
        // Shown after a delay of 200, once the focus requested above is in place.
        QMUIKeyboardHelper.showKeyboard(viewBinding.searchInputTv, 200);
        // The quick control stays hidden until finishTask shows results.
        showQuickControl(false);
        viewBinding.viewCancle.setOnClickListener(view -> finish());
        viewBinding.clearNearlySearch.setOnClickListener(view -> mPresenter.clearSearchNearlyTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recent and hot tags are reloaded on every resume, because onPause drops the requests.
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the presenter's requests while paused; onResume subscribes again.
        mPresenter.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showSearchHotTag(List<String> tags) {
        // A null list leaves the hot tags as they are. An empty list removes them but leaves the
        // no-data view as it was, since that view is hidden only inside the loop.
        if (tags == null) {
            return;
        }
        viewBinding.hotSearch.removeAllViews();
        for (String keyword : tags) {
            viewBinding.hotSearch.addView(getTagView(keyword));
            viewBinding.hotNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchNearlyTag(List<String> tags) {
        viewBinding.nearlySearch.removeAllViews();
        // A null or empty list shows the placeholder and hides the clear button.
        if (EmptyUtils.isEmpty(tags)) {
            viewBinding.nearlyNodata.setVisibility(View.VISIBLE);
            viewBinding.clearNearlySearch.setVisibility(View.GONE);
            return;
        }
        for (String keyword : tags) {
            viewBinding.nearlySearch.addView(getTagView(keyword));
        }
        viewBinding.nearlyNodata.setVisibility(View.GONE);
        viewBinding.clearNearlySearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearTagView() {
        viewBinding.nearlySearch.removeAllViews();
        viewBinding.nearlyNodata.setVisibility(View.VISIBLE);
        viewBinding.clearNearlySearch.setVisibility(View.GONE);
    }

    /**
     * Searches the text in the search box again (the retry of the result pages).
     */
    public void startSearch() {
        // The retry reads the box again; blank text ends in the guard of startSearch.
        startSearch(viewBinding.searchInputTv.getText().toString().trim());
    }

    private void startSearch(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        mKeyWord = keyWord;
        // A tapped tag's keyword is written into the box and the cursor put at its end, e.g. after
        // index 3 for a three-letter word.
        viewBinding.searchInputTv.setText(keyWord);
        viewBinding.searchInputTv.setSelection(keyWord.length());
        // Saved as a recent search before the request, so it is kept even when the search fails.
        mPresenter.insertSearchNearlyTag(keyWord);
        hideEmptyLayout();
        showSearchAnim();
        // The answer arrives in showSearchResult or showSearchFail.
        mPresenter.search(keyWord);
    }

    @Override
    public void showSearchResult(SearchResult searchResult) {
        hideSearchAnim();
        // Empty means null, or empty in all four kinds; a result with albums only still builds the
        // tabs.
        if (searchResult == null || (searchResult.albumEmpty() && searchResult.audioEmpty()
                && searchResult.courseEmpty() && searchResult.articleEmpty())) {
            setEmptyLayout();
            //搜索无结果
            RxBus.getDefault().post(new AlbumTagEvent(mKeyWord));
            RxBus.getDefault().post(new AudioTagEvent(mKeyWord));
            return;
        }
        // The result is stored before finishTask because the section pages read mSearchResult when
        // they build their views.
        searchResult.setSearchWord(mKeyWord);
        mSearchResult = searchResult;
        hideEmptyLayout();
        finishTask();
    }

    @Override
    public void showSearchFail(Throwable throwable) {
        // Replaces loading and results with the error view, whose retry runs startSearch again.
        // The message depends on whether the device reports a connection.
        viewBinding.ivSearchLoading.setVisibility(View.GONE);
        viewBinding.searchLayout.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected()) {
            viewBinding.emptyView.showDefaultError(view -> startSearch());
        } else {
            viewBinding.emptyView.showNoNet(view -> startSearch());
        }
    }

    private TextView getTagView(String keyword) {
        TextView textView = new TextView(this);
        textView.setText(keyword);
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        textView.setBackgroundResource(R.drawable.tag_search_tv_bg);
        // Padding is in raw pixels, as on the parenting wiki's search.
        textView.setPadding(36, 18, 36, 18);
        textView.setOnClickListener(v -> {
            InputUtils.hideKeyboard(viewBinding.searchInputTv);
            // The tag's text is searched as shown, without trimming.
            startSearch(((TextView) v).getText().toString());
        });
        return textView;
    }

    /**
     * Builds the result tabs for mKeyWord and mSearchResult.
     */
    private void finishTask() {
        // Each search builds new lists, new pages and a new pager adapter, so nothing from the
        // previous keyword is reused.
        showQuickControl(true);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("综合");
        // The first and fourth tabs use the same page class; the audio-only flag decides whether
        // courses and articles are shown.
        fragments.add(SearchResultSectionsFragment.newInstance(false));
        titles.add("课程");
        fragments.add(CourseResultsFragment.getInstance(mKeyWord));
        titles.add("专辑");
        fragments.add(AlbumResultsFragment.getInstance(mKeyWord));
        titles.add("单曲");
        fragments.add(SearchResultSectionsFragment.newInstance(true));
        titles.add("文章");
        fragments.add(ArticleResultsFragment.getInstance(mKeyWord));
        initMagicIndicator();
        viewBinding.viewPager.setAdapter(new SearchTabAdapter(getSupportFragmentManager(), titles, fragments));
        viewBinding.viewPager.setCurrentItem(0);
        // The limit equals the tab count, so all five pages stay alive and switching tabs does not
        // rebuild them.
        viewBinding.viewPager.setOffscreenPageLimit(titles.size());
    }

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Before the first search titles is null, and the navigator shows no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.color_666666));
                titleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                titleView.setTextSize(24);
                titleView.setMinScale(0.67f);
                // A title tap selects its own page; index is captured per title.
                titleView.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line is always 30 dp wide, whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_f98338));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that scrolling and selection move both together.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    /**
     * Hands the pager the pages finishTask already built, by position. Titles and fragments must
     * be the same length, since the count comes from fragments alone.
     */
    private static class SearchTabAdapter extends FragmentStatePagerAdapter {
        private final List<String> titles;
        private final List<Fragment> fragments;

        SearchTabAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
            super(fragmentManager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Sets the section's "more" and row taps: more opens the kind's tab, a row opens its track or
     * course (articles open their page in the section itself).
     */
    private StatelessSection listen(StatelessSection section, int page) {
        // The section's more header jumps to the given tab. A row tap opens a track through the
        // pay check, using the result's server time, or a course's details.
        section.setOnSectionHeadListener(() -> viewBinding.viewPager.setCurrentItem(page));
        section.setOnSectionItemListener((view, item) -> {
            if (item instanceof Music) {
                onClickMusic((Music) item, mSearchResult.getTimestamp());
            } else if (item instanceof Course) {
                Navigator.navigateToCourseDetails(this, ((Course) item).getId());
            }
        });
        // Returns the same section so the caller can pass it straight to addSection.
        return section;
    }

    private void showTagLayout() {
        viewBinding.flResult.setVisibility(View.GONE);
        viewBinding.llSearchTag.setVisibility(View.VISIBLE);
    }

    private void hideTagLayout() {
        viewBinding.flResult.setVisibility(View.VISIBLE);
        viewBinding.llSearchTag.setVisibility(View.GONE);
    }

    private void showSearchAnim() {
        // Searching replaces the tags with the loading view, and the results stay hidden until
        // hideSearchAnim.
        hideTagLayout();
        viewBinding.ivSearchLoading.setVisibility(View.VISIBLE);
        viewBinding.searchLayout.setVisibility(View.GONE);
    }

    private void hideSearchAnim() {
        viewBinding.ivSearchLoading.setVisibility(View.GONE);
        viewBinding.searchLayout.setVisibility(View.VISIBLE);
    }

    private void setEmptyLayout() {
        viewBinding.ivSearchLoading.setVisibility(View.GONE);
        viewBinding.searchLayout.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.showNoData();
    }

    private void hideEmptyLayout() {
        viewBinding.emptyView.setVisibility(View.GONE);
    }

    /**
     * 点击专辑
     */
    private void onClickAlbum(Album album) {
        if (album == null) {
            return;
        }
        Navigator.navigateToPlayList(this, album.getId());
    }

    /**
     * 点击单曲: plays a free track, or a VIP-free one for a valid VIP; otherwise asks the server
     * whether its album was bought and offers the purchase when it was not.
     *
     * @param timestamp the server time the VIP expiry is checked against
     */
    private void onClickMusic(Music music, long timestamp) {
        if (music == null) {
            return;
        }
        // Kept so a payment screen's result can repeat this check at the same time.
        this.timestamp = timestamp;
        VipInfo mVipInfo = DataSource.providerVipDataSource().getVipInfo();
        // VIP counts only if the flag is set and the membership has not expired at the given
        // server time.
        boolean isVip = mVipInfo.isVip() && !mVipInfo.isOutDateVip(timestamp);
        // A free track, or a fee-2 track for a valid VIP, plays at once. A fee-3 track goes to the
        // pay check even for a VIP.
        if (music.isFree() || (isVip && music.getFee() == 2)) {
            LocalPlayer.playSingleMusic(music);
            Navigator.navigateToMusicPlay(this, 0);
        } else if (music.getAlbumId() > 0) {
            // Paid albums play the track, and unpaid ones lead to the buy dialog through
            // searchAlbum. An unsuccessful response does nothing.
            mCompositeDisposable.add(SmartApiHelper.getGoodsPayStatus(music.getAlbumId(), 2)
                    .subscribe(resp -> {
                        if (resp.isSuccess()) {
                            if (resp.getData().isPaySuccess()) {
                                LocalPlayer.playSingleMusic(music);
                                Navigator.navigateToMusicPlay(this, 0);
                            } else {
                                searchAlbum(music);
                            }
                        }
                    }, error -> {
                        // Failures are logged and shown as a server error toast.
                        Log.e(TAG, "getGoodsPayStatus error ", error);
                        showShortToast(R.string.error_server);
                    }));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down, the keyboard is hidden when the touch needs it; the event is always
        // passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (InputUtils.isShouldHideKeyboard(getCurrentFocus(), ev)) {
                InputUtils.hideKeyboard(viewBinding.searchInputTv);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_FOR_MUSIC_MEMBER || requestCode == REQUESTCODE_FOR_OPEN_VIP) {
            // A finished payment goes back through the play check with the stored time.
            if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("goods") != null) {
                // The returned track goes through onClickMusic again with the stored time, so it
                // plays if the server now reports its album paid.
                onClickMusic(data.getParcelableExtra("goods"), timestamp);
            }
        }
    }

    private void searchAlbum(Music music) {
        // Fetches the track's album and opens the buy dialog with the response's server time. On
        // failure the dialog is called with nulls and returns at once.
        mCompositeDisposable.add(SmartApiHelper.getAlbumInfo(music.getAlbumId()).subscribe(new Consumer<Resp<Album>>() {
            @Override
            public void accept(Resp<Album> resp) {
                if (resp.isSuccess()) {
                    showBuyDialog(resp.getData(), music, resp.getTime());
                }
            }
        }, error -> showBuyDialog(null, null, 0)));
    }

    /**
     * Offers the purchase of the track's album: fee 2 (VIP-free) offers the VIP trial or VIP, fee 3
     * (paid) the album at its price or, without VIP, with VIP.
     */
    private void showBuyDialog(Album album, Music child, long timestamp) {
        VipInfo mVipInfo = DataSource.providerVipDataSource().getVipInfo();
        // Any null means no dialog, which covers the failed album request.
        if (mVipInfo == null || album == null || child == null) {
            return;
        }
        // These defaults are the two buttons a non-VIP sees for a fee-3 track.
        String positiveText = "原价购买";
        String negativeText = "VIP尊享价";
        // The album name is set on the track so the dialog title and the pay screen have it.
        child.setAlbumName(album.getName());
        final boolean isVipFinal = mVipInfo.isVip() && !mVipInfo.isOutDateVip(timestamp);
        // Traced cases: fee 2 without VIP keeps the positive default and shows the trial or VIP
        // offer; fee 2 with VIP removes both buttons; fee 3 with VIP keeps only the negative
        // button; any other fee removes both.
        switch (child.getFee()) {
            case 2: {
                if (!isVipFinal) {
                    negativeText = mVipInfo.isHasTasate() ? "3天免费听" : "VIP免费";
                } else {
                    positiveText = null;
                    negativeText = null;
                }
            }
            break;
            case 3: {
                if (isVipFinal) {
                    positiveText = null;
                }
            }
            break;
            default:
                positiveText = null;
                negativeText = null;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_with_bug, null);
        builder.setContentView(view);
        builder.setTitle(child.getAlbumName());
        // The confirm button shows only when positiveText is non-empty.
        builder.setConfirmVisible(!TextUtils.isEmpty(positiveText));
        CustomDialog dialog = builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For fee 2 without VIP and for fee 3, the positive button opens the album
                // purchase with the music-member code, so onActivityResult repeats the play check
                // afterwards.
                switch (child.getFee()) {
                    case 2:
                        if (!isVipFinal) {
                            ArrayList<OrderItem> infos = new ArrayList<>();
                            infos.add(new OrderItem(album.getId(), 2));
                            PayActivity.startForResult(SearchActivity.this, REQUESTCODE_FOR_MUSIC_MEMBER, PayActivity.build(infos, child));
                        }
                        break;
                    case 3: {
                        ArrayList<OrderItem> infos = new ArrayList<>();
                        infos.add(new OrderItem(album.getId(), 2));
                        PayActivity.startForResult(SearchActivity.this, REQUESTCODE_FOR_MUSIC_MEMBER, PayActivity.build(infos, child));
                    }
                    break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For fee 2 without VIP, the negative button starts the trial if one is available,
                // and otherwise a purchase with the open-VIP code. For fee 3 it adds OrderItem(0)
                // only when there is no valid VIP, and it starts PayActivity without a request
                // code, so no result comes back here.
                switch (child.getFee()) {
                    case 2:
                        if (!isVipFinal) {
                            if (mVipInfo.isHasTasate()) {
                                tryVip(child);
                            } else {
                                ArrayList<OrderItem> infos = new ArrayList<>();
                                infos.add(new OrderItem(album.getId(), 2));
                                infos.add(new OrderItem(0));
                                PayActivity.startForResult(SearchActivity.this, REQUESTCODE_FOR_OPEN_VIP, PayActivity.build(infos, child));
                            }
                        }
                        break;
                    case 3: {
                        ArrayList<OrderItem> infos = new ArrayList<>();
                        infos.add(new OrderItem(album.getId(), 2));
                        if (!isVipFinal) {
                            infos.add(new OrderItem(0));
                        }
                        PayActivity.start(SearchActivity.this, PayActivity.build(infos, album));
                    }
                    break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        }).create();
        // The dialog is shown first, and the title listener and window width are set on the shown
        // dialog.
        dialog.show();
        // Tapping the title opens the album's play list.
        view.findViewById(R.id.title).setOnClickListener(v -> {
            // Opening the album also closes the dialog.
            onClickAlbum(album);
            dialog.dismiss();
        });

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 85 percent of the screen width, e.g. 918 px on a 1080 px screen.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Takes the VIP trial, then plays the track; a refused trial runs the play check again.
     */
    private void tryVip(Music child) {
        // Asks the server for the VIP trial. On success it syncs the VIP info and plays the track.
        // A refusal repeats onClickMusic with the response's time, and an error repeats it with
        // time 0.
        mCompositeDisposable.add(SmartApiHelper.tasteMemberShip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Stored whether or not the trial was granted, so a later payment result is
                    // checked against this time.
                    timestamp = resp.getTime();
                    if (resp.isSuccess()) {
                        showShortToast(R.string.toast_success_for_taste_member_ship);
                        SyncDataManager.syncVipInfo();
                        LocalPlayer.playSingleMusic(child);
                        Navigator.navigateToMusicPlay(SearchActivity.this, 0);
                    } else {
                        onClickMusic(child, resp.getTime());
                    }
                }, error -> {
                    Log.e(TAG, "tryVip error:", error);
                    onClickMusic(child, 0);
                }));
    }

    /**
     * A result page of sections: the tracks, courses and articles found, or the tracks alone.
     */
    public static class SearchResultSectionsFragment extends BaseFragment<FragmentMultipleResultBinding>
            implements MultipleResultContract.View {

        /**
         * Argument key for the flag that limits the page to tracks.
         */
        private static final String AUDIO_ONLY = "audio_only";

        MultipleResultContract.Presenter mPresenter;

        public static SearchResultSectionsFragment newInstance(boolean audioOnly) {
            SearchResultSectionsFragment fragment = new SearchResultSectionsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(AUDIO_ONLY, audioOnly);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getFragmentLayoutId() {
            return R.layout.fragment_multiple_result;
        }

        @Override
        public void setPresenter(MultipleResultContract.Presenter presenter) {
            mPresenter = presenter;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            setPresenter(new MulitpleResultPresenter());
            viewBinding.ivSearchLoading.setVisibility(View.GONE);
            // Only works when hosted by SearchActivity, and it reads mSearchResult directly, so
            // showSearchResult has to store the result before the tabs are built.
            SearchActivity activity = (SearchActivity) getActivity();
            SearchResult result = activity.mSearchResult;
            SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
            boolean hasSection = false;
            // Tracks come first. The audio-only page uses a single-kind section, and the mixed
            // page uses a section whose more header jumps to the track tab.
            if (result != null && !result.audioEmpty()) {
                adapter.addSection(activity.listen(getArguments().getBoolean(AUDIO_ONLY)
                        ? new SearchAudioResultSection(activity, result, adapter)
                        : new MultipleSearchAudioResultSection(activity, result, adapter), PAGE_AUDIO));
                hasSection = true;
            }
            // Courses and articles appear only on the mixed page, each only when the result has
            // some.
            if (result != null && !getArguments().getBoolean(AUDIO_ONLY)) {
                if (!result.courseEmpty()) {
                    adapter.addSection(activity.listen(new SearchCourseResultSection(activity, result, adapter), PAGE_COURSE));
                    hasSection = true;
                }
                if (!result.articleEmpty()) {
                    adapter.addSection(activity.listen(new SearchArticleResultSection(activity, result), PAGE_ARTICLE));
                    hasSection = true;
                }
            }
            viewBinding.recycle.setLayoutManager(new LinearLayoutManager(activity));
            viewBinding.recycle.setAdapter(adapter);
            // With no section at all, the page shows the no-data view instead of an empty list.
            if (hasSection) {
                viewBinding.emptyView.showSuccess();
            } else {
                viewBinding.emptyView.showNoData();
            }
        }
    }
}
