/*
 * Runs a keyword search screen with tag panels, a results pager and a purchase flow for paid
 * audio. On focus it shows hot and recent keyword tags loaded by the presenter, and the recent
 * tags are reloaded on every resume. A search starts from the keyboard search action, a tag tap or
 * the SEARCH_KEY extra; each one records the keyword and rebuilds the pager with an
 * ArticleResultsFragment for mKeyWord. For a tapped audio item, onClickMusic checks free status,
 * VIP state and fee, then either plays it or asks the server for pay status and opens a buy
 * dialog. Payment results come back through onActivityResult and re-run onClickMusic with the
 * saved timestamp.
 */
package com.cyredex.smart.module.course.parentingwiki;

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

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityParentingWikiSearchBinding;
import com.cyredex.smart.module.search.article.ArticleResultsFragment;
import com.cyredex.smart.module.search.coureresult.CourseResultsFragment;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.InputUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.ScaleTransitionPagerTitleView;
import com.cyredex.smart.view.SearchEditText;
import com.cyredex.smart.view.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Implements the contract view so the presenter can push tag lists, results and failures back;
 * viewBinding and mCompositeDisposable are inherited, since neither is declared here.
 */
public class ParentingWikiSearchActivity extends XFragmentActivity<ActivityParentingWikiSearchBinding> implements ParentingWikiSearchContract.View {

    private static final String TAG = "ParentingWikiSearchActivity";
    /**
     * Intent extra key read in onResume; a non-empty value starts a search at once.
     */
    public static final String SEARCH_KEY = "search_key";

    ParentingWikiSearchContract.Presenter mPresenter;
    private List<String> titles;
    private List<Fragment> fragments;
    private ArticleResultsFragment articleResultsFragment;
    private CourseResultsFragment courseResultsFragment;
    /**
     * Last keyword passed to startSearch; finishTask builds the article fragment from it and
     * showSearchResult stamps it on the result.
     */
    public String mKeyWord;
    private String searchKey;
    /**
     * Both request codes go to PayActivity and are handled the same way in onActivityResult.
     */
    private static final int REQUESTCODE_FOR_MUSIC_MEMBER = 119;
    private static final int REQUESTCODE_FOR_OPEN_VIP = 120;
    /**
     * Server time saved by onClickMusic and reused when a payment result returns; a
     * trial-membership response also overwrites it.
     */
    private long timestamp = 0;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter = new ParentingWikiSearchPresenter(this);
        // Focusing the input brings the tag panel back and hides the results frame.
        viewBinding.searchInputTv.setOnFocusListener(new SearchEditText.OnFocusListener() {
            @Override
            public void onFocus() {
                showTagLayout();
            }
        });

        viewBinding.searchInputTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text is handled; whitespace-only input
                // returns false so the editor treats the action normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(viewBinding.searchInputTv.getText())
                        && !TextUtils.isEmpty(viewBinding.searchInputTv.getText().toString().trim())) {
                    InputUtils.hideKeyboard(viewBinding.searchInputTv);
                    startSearch(viewBinding.searchInputTv.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // The input gets focus and the keyboard is shown after a short delay, so typing can start
        // at once.
        viewBinding.searchInputTv.requestFocus();
        QMUIKeyboardHelper.showKeyboard(viewBinding.searchInputTv, 200);
        // Passed false here; finishTask passes true once a search lays out results.
        showQuickControl(false);
        onClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tags are reloaded on each resume, so history changes made elsewhere show on return.
        mPresenter.getSearchHotTag("");
        mPresenter.getSearchNearlyTag();
        // The extra stays on the intent, so the same keyword is searched again on every resume.
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        if (EmptyUtils.isNotEmpty(searchKey)) {
            startSearch(searchKey);
            // Focus moves off the input to the cancel view and the keyboard is hidden, so the
            // results stay visible and uncovered.
            viewBinding.viewCancle.setFocusable(true);
            viewBinding.viewCancle.setFocusableInTouchMode(true);
            viewBinding.viewCancle.requestFocus();
            InputUtils.hideKeyboard(viewBinding.searchInputTv);
        }
    }

    private void onClick() {
        viewBinding.viewCancle.setOnClickListener(view -> finish());
        // Clearing is delegated to the presenter; clearTagView resets the recent-tag area.
        viewBinding.clearNearlySearch.setOnClickListener(view -> mPresenter.clearSearchNearlyTag());
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown as a toast, not as a loading indicator.
        ToastUtils.showToast(msg);
    }

    @Override
    public void showSearchHotTag(List<String> data) {
        // A null list leaves the current tags untouched; an empty list clears them but does not
        // bring back the no-data view, which only the loop hides.
        if (data == null) {
            return;
        }
        viewBinding.hotSearch.removeAllViews();
        for (String keyword : data) {
            // Each tag runs a search on tap through getBaseTextView; size 12 overrides the 14 set
            // there.
            TextView textView = getBaseTextView();
            textView.setText(keyword);
            textView.setTextSize(12);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            viewBinding.hotSearch.addView(textView);
            viewBinding.hotNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchNearlyTag(List<String> data) {
        // Views are cleared before the empty check, so null or empty input leaves the container
        // empty without touching the placeholder or clear button.
        viewBinding.nearlySearch.removeAllViews();
        if (EmptyUtils.isNotEmpty(data)) {
            // Reverses the caller's list in place so its last entry shows first, e.g. [a, b, c] is
            // shown c, b, a.
            Collections.reverse(data);
            for (String keyword : data) {
                TextView textView = getBaseTextView();
                textView.setText(keyword);
                textView.setTextSize(12);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                viewBinding.nearlySearch.addView(textView);
                viewBinding.nearlyNodata.setVisibility(View.GONE);
                viewBinding.clearNearlySearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearTagView() {
        viewBinding.nearlySearch.removeAllViews();
        viewBinding.nearlyNodata.setVisibility(View.VISIBLE);
        viewBinding.clearNearlySearch.setVisibility(View.GONE);
    }

    public void startSearch() {
        // Reads the current input, trimmed, and delegates to the keyword overload.
        startSearch(viewBinding.searchInputTv.getText().toString().trim());
    }

    @Override
    public void startSearch(String keyWord) {
        // Null or empty keywords are ignored; tag and extra keywords are not trimmed here.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        mKeyWord = keyWord;
        // The keyword is written back into the input with the caret at its end, so tag or extra
        // searches show the term, e.g. "milk" puts the caret at 4.
        viewBinding.searchInputTv.setText(keyWord);
        viewBinding.searchInputTv.setSelection(keyWord.length());
        // Every accepted search is recorded in the recent history.
        mPresenter.insertSearchNearlyTag(keyWord);
        // All three run synchronously: the tag panel is hidden, the pager is rebuilt for mKeyWord,
        // then the search layout is shown again.
        showSearchAnim();
        finishTask();
        hideSearchAnim();
    }

    @Override
    public void showSearchResult(SearchResult searchResultBean) {
        // A null result or one whose articles are empty shows the empty view and returns before
        // the pager is rebuilt.
        if (searchResultBean == null || searchResultBean.articleEmpty()) {
            setEmptyLayout();
            return;
        }
        hideEmptyLayout();
        // The pager is rebuilt again, replacing the fragment created by startSearch.
        finishTask();
        hideSearchAnim();
        searchResultBean.setSearchWord(mKeyWord);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter's subscriptions are dropped on pause; the tags are fetched again in
        // onResume.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void showSearchFail(Throwable throwable) {
        // A failure shows no message; it only rebuilds the pager and restores the search layout.
        finishTask();
        hideSearchAnim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parenting_wiki_search;
    }

    @Override
    public void setPresenter(ParentingWikiSearchContract.Presenter presenter) {
        mPresenter = new ParentingWikiSearchPresenter(this);
    }

    private TextView getBaseTextView() {
        TextView textView = new TextView(this);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        textView.setBackgroundResource(R.drawable.tag_search_tv_bg);
        // Padding is given in raw pixels, not dp, so its size varies with screen density.
        textView.setPadding(36, 18, 36, 18);
        // One listener per tag searches for the tapped view's own text.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tagTextView = (TextView) v;
                startSearch(tagTextView.getText().toString());
            }
        });
        return textView;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    public void dissmissLoading() {

    }

    /**
     * Builds fresh title and fragment lists on each call with a single article tab; the indicator
     * adapter reads the titles field, so the field must be assigned before initMagicIndicator
     * runs.
     */
    public void finishTask() {
        showQuickControl(true);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("文章");
        articleResultsFragment = ArticleResultsFragment.getInstance(mKeyWord);
        fragments.add(articleResultsFragment);
        initMagicIndicator();
        // A new adapter replaces the old one on each search; setOffscreenPageLimit uses the tab
        // count, here 1.
        SearchTabAdapter searchTabAdapter = new SearchTabAdapter(getSupportFragmentManager(), titles, fragments);
        viewBinding.viewPager.setAdapter(searchTabAdapter);
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.viewPager.setOffscreenPageLimit(titles.size());
    }

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The selected title scrolls to a quarter of the navigator width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking for a count before finishTask has filled
                // titles.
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
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index.
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below; all dp sizes go
                // through dip2px.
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
        // Forwards pager scroll and selection to the indicator so the two stay in sync.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    /**
     * Holds the lists passed by finishTask; getCount uses the fragments size, so titles must be at
     * least as long.
     */
    private static class SearchTabAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        SearchTabAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
            super(fragmentManager);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instances rather than creating new ones.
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
     * The tag panel and result frame are shown one at a time; each method sets the opposite
     * visibility on both.
     */
    private void showTagLayout() {
        viewBinding.flResult.setVisibility(View.GONE);
        viewBinding.llSearchTag.setVisibility(View.VISIBLE);
    }

    private void hideTagLayout() {
        viewBinding.flResult.setVisibility(View.VISIBLE);
        viewBinding.llSearchTag.setVisibility(View.GONE);
    }

    private void showSearchAnim() {
        // Hiding the tag panel first makes the result frame visible for the loading indicator.
        hideTagLayout();
        viewBinding.ivSearchLoading.setVisibility(View.VISIBLE);
        viewBinding.searchLayout.setVisibility(View.GONE);
    }

    private void hideSearchAnim() {
        viewBinding.ivSearchLoading.setVisibility(View.GONE);
        viewBinding.searchLayout.setVisibility(View.VISIBLE);
    }

    public void setEmptyLayout() {
        // Hides both the loading and search layouts; hideEmptyLayout only hides the empty view,
        // and hideSearchAnim brings the search layout back.
        viewBinding.ivSearchLoading.setVisibility(View.GONE);
        viewBinding.searchLayout.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.showNoData();
    }

    public void hideEmptyLayout() {
        viewBinding.emptyView.setVisibility(View.GONE);
    }

    public void switchToAlbum()
    {
        // Each switch method selects a fixed pager position: course 1, album 2, audio 3.
        viewBinding.viewPager.setCurrentItem(2);
    }

    public void switchToAudio()
    {
        viewBinding.viewPager.setCurrentItem(3);
    }

    public void switchToCourse()
    {
        viewBinding.viewPager.setCurrentItem(1);
    }

    /**
     * 点击专辑
     *
     * @param album 专辑
     */
    public void onClickAlbum(Album album) {
        if (album == null) {
            return;
        }
        // Opens the playlist for the album's id; a null album does nothing.
        Navigator.navigateToPlayList(this, album.getId());
    }

    /**
     * 点击子音频
     *
     * @param music 子音频
     */
    public void onClickMusic(Music music, long timestamp) {
        if (music == null) {
            return;
        }
        // Kept so onActivityResult can re-run this check with the same time.
        this.timestamp = timestamp;
        VipInfo mVipInfo = DataSource.providerVipDataSource().getVipInfo();
        boolean isVip = false;
        // The user counts as VIP only when isVip holds and the membership has not expired at the
        // given timestamp.
        if (mVipInfo.isVip() && !mVipInfo.isOutDateVip(timestamp)) {
            isVip = true;
        } else {
            isVip = false;
        }

        // Plays at once if the track is free or the user is VIP and the fee is 2; e.g. a VIP user
        // with fee 3 goes on to the pay-status check.
        if (music.isFree() || (isVip && music.getFee() == 2)) {
            LocalPlayer.playSingleMusic(music);
            Navigator.navigateToMusicPlay(this, 0);
        } else {
            // Only a positive album id reaches the server; otherwise the tap does nothing.
            if (music.getAlbumId() > 0) {
                mCompositeDisposable.add(SmartApiHelper.getGoodsPayStatus(music.getAlbumId(), 2)
                        .subscribe(resp -> {
                            // A response that is not successful does nothing, and an error is
                            // logged and shown as a toast.
                            if (resp.isSuccess()) {
                                // A paid album plays the track; an unpaid one fetches the album
                                // and opens the buy dialog.
                                if (resp.getData().isPaySuccess()) {
                                    LocalPlayer.playSingleMusic(music);
                                    Navigator.navigateToMusicPlay(this, 0);
                                }else{
                                    searchAlbum(music);
                                }
                            }
                        }, error -> {
                            Log.e("getGoodsPayStatus", "getGoodsPayStatus error ", error);
                            ToastUtils.showToast(getString(R.string.error_server));
                        }));
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (InputUtils.isShouldHideKeyboard(getCurrentFocus(), ev)) {
                InputUtils.hideKeyboard(viewBinding.searchInputTv);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs RESULT_OK and a goods parcelable; the returned track re-enters onClickMusic with
        // the saved timestamp, so the purchase check runs again.
        if (requestCode == REQUESTCODE_FOR_MUSIC_MEMBER || requestCode == REQUESTCODE_FOR_OPEN_VIP) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("goods") != null) {
                onClickMusic(data.getParcelableExtra("goods"), timestamp);
            }
        }
    }

    public void searchAlbum(Music music) {
        // A non-success response shows nothing; on error the dialog call gets nulls and returns at
        // its own guard.
        mCompositeDisposable.add(SmartApiHelper.getAlbumInfo(music.getAlbumId()).subscribe(new Consumer<Resp<Album>>() {
            @Override
            public void accept(Resp<Album> resp) {
                if (resp.isSuccess()) {
                    showBuyDialog(resp.getData(), music, resp.getTime());
                }
            }
        }, error -> {
            showBuyDialog(null, null, 0);
        }));
    }

    public void showBuyDialog(Album album, Music child, long timestamp) {
        VipInfo mVipInfo = DataSource.providerVipDataSource().getVipInfo();
        // Returns without a dialog when VIP info, album or track is missing.
        if (mVipInfo == null || album == null || child == null) {
            return;
        }
        // Default labels: the confirm button buys at the normal price and the other button takes
        // the VIP offer; the fee switch below may clear either one.
        String vipText = "VIP尊享价";
        String probation = "原价购买";
        String positiveText = probation;
        String negativeText = vipText;
        // Sets the album name on the track so the dialog title and PayActivity can use it.
        child.setAlbumName(album.getName());
        final boolean isVipFinal;
        // Same VIP rule as onClickMusic, but using the server time from the album response.
        if (mVipInfo.isVip() && !mVipInfo.isOutDateVip(timestamp)) {
            isVipFinal = true;
        } else {
            isVipFinal = false;
        }
        // Fee 2 and not VIP shows both buttons, with the second offering a trial if isHasTasate
        // holds; fee 2 and VIP clears both; fee 3 and VIP clears only confirm; any other fee
        // clears both.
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
        // Confirm is hidden whenever the fee switch cleared its label.
        builder.setConfirmVisible(!TextUtils.isEmpty(positiveText));
        CustomDialog dialog = builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fee is checked again at click time; fee 2 with VIP only dismisses.
                switch (child.getFee()) {
                    case 2: {
                        if (!isVipFinal) {
                            ArrayList<OrderItem> infos = new ArrayList<>();
                            // Orders the album as an OrderItem of type 2; passing the track lets
                            // the result carry it back to onActivityResult.
                            infos.add(new OrderItem(album.getId(), 2));
                            PayActivity.startForResult(ParentingWikiSearchActivity.this, REQUESTCODE_FOR_MUSIC_MEMBER, PayActivity.build(infos, child));
                        }
                        dialog.dismiss();
                    }
                    break;
                    case 3: {
                        ArrayList<OrderItem> infos = new ArrayList<>();
                        infos.add(new OrderItem(album.getId(), 2));
                        PayActivity.startForResult(ParentingWikiSearchActivity.this, REQUESTCODE_FOR_MUSIC_MEMBER, PayActivity.build(infos, child));
                        dialog.dismiss();
                    }
                    break;
                    default:
                        dialog.dismiss();
                }
            }
        }).
                setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Has no default case, so other fees neither act nor dismiss here.
                        switch (child.getFee()) {
                            case 2: {
                                if (!isVipFinal) {
                                    if (mVipInfo.isHasTasate()) {
                                        // The trial request runs on the io scheduler and its
                                        // result is handled on the main thread.
                                        mCompositeDisposable.add(SmartApiHelper.tasteMemberShip()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(resp -> {
                                                    // Stored before the success check so any later
                                                    // payment result uses the server's time.
                                                    ParentingWikiSearchActivity.this.timestamp = resp.getTime();
                                                    if (resp.isSuccess()) {
                                                        showShortToast(R.string.toast_success_for_taste_member_ship);
                                                        // On success, VIP info is synced and the track plays
                                                        // directly.
                                                        SyncDataManager.syncVipInfo();
                                                        LocalPlayer.playSingleMusic(child);
                                                        Navigator.navigateToMusicPlay(ParentingWikiSearchActivity.this, 0);
                                                    } else {
                                                        // A refused trial re-runs onClickMusic with the
                                                        // response time, which may lead to the buy dialog
                                                        // again; an error re-runs it with 0.
                                                        onClickMusic(child, resp.getTime());
                                                    }
                                                }, error -> {
                                                    Log.e("TAG", "tryVip error:", error);
                                                    onClickMusic(child, 0);
                                                }));
                                    } else {
                                        ArrayList<OrderItem> infos = new ArrayList<>();
                                        infos.add(new OrderItem(album.getId(), 2));
                                        // Without a trial, the album and an OrderItem(0) are
                                        // bought together, with the result sent under
                                        // REQUESTCODE_FOR_OPEN_VIP.
                                        infos.add(new OrderItem(0));
                                        PayActivity.startForResult(ParentingWikiSearchActivity.this, REQUESTCODE_FOR_OPEN_VIP, PayActivity.build(infos, child));
                                    }
                                }
                                dialog.dismiss();
                            }
                            break;
                            case 3: {
                                ArrayList<OrderItem> infos = new ArrayList<>();
                                infos.add(new OrderItem(album.getId(), 2));
                                // Fee 3 adds the VIP item only for non-VIP users.
                                if (!isVipFinal) {
                                    infos.add(new OrderItem(0));
                                }
                                // Started without a request code and built with the album, so no
                                // result returns to onActivityResult on this path.
                                PayActivity.start(ParentingWikiSearchActivity.this, PayActivity.build(infos, album));
                                dialog.dismiss();
                            }
                            break;
                        }
                    }
                }).create();
        dialog.show();
        // Tapping the title in the content view opens the album's playlist and closes the dialog.
        view.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAlbum(album);
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Sets the dialog to 85% of the screen width, e.g. 1080 px gives 918.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            dialog.getWindow().setAttributes(lp);
        }

    }
}
