/*
 * Runs an album's detail screen. It reads the album id, music type and title from the launching
 * intent, then starts two SmartApiHelper requests: one for the album's list entry and one for its
 * full info. The list entry sets the title, the cover and whether an intro tab sits before the
 * audio tab. The info response fills the counts, tags and fee mark, and hands the album and the
 * server time to PayState, whose onStateChanged and onPayResult callbacks drive the bottom
 * purchase and VIP bar. Buttons for queueing, collecting and pushing tracks to a bound device read
 * the selection from AlbumDetailFragment's adapter, and every subscription is kept in
 * mCompositeDisposable.
 */
package com.cyredex.smart.module.playList;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.UIUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityAlbumDetailBinding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.CommonRxTask;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.RxJavaUtils;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.utils.UnitUtil;
import com.cyredex.smart.utils.umeng.UmengAgent;
import com.cyredex.smart.view.refresh.MyRefreshHeader;
import com.cyredex.smart.view.widget.CustomDialog;
import com.cyredex.smart.view.widget.RobotNetworkDialog;
import com.cyredex.smart.view.widget.UnbindDeviceDialog;
import com.cyredex.smart.view.widget.tab.SmartTabItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Implements PayState.StateChanged so the PayState built in initView can call back into
 * onStateChanged and onPayResult; OnRefreshListener lets the pull-down header trigger refreshData.
 */
public class AlbumDetailActivity extends XFragmentActivity<ActivityAlbumDetailBinding>
    implements PayState.StateChanged, OnRefreshListener {

  private static final String TAG = "AlbumDetailActivity";

  /**
   * titles and fragments are the same list objects handed to FragmentAdapter, so they must always
   * change together; they hold one entry (audio) or two (intro at index 0, audio at index 1).
   */
  private List<String> titles;
  private List<Fragment> fragments;
  private FragmentAdapter fragmentAdapter;
  private AlbumDetailFragment albumDetailFragment;
  private PlayListIntroFragment playListIntroFragment;

  public static final String ALBUM_ID = "album_id";
  public static final String EXTRA_PLAYLIST_ID = "playlist_id";
  public static final String MUSIC_TYPE = "music_type";

  public static final String ALBUM_TITLE = "album_title";

  /**
   * Read from the ALBUM_ID extra, defaulting to -1 when absent; every album request, the cover URL
   * and the AlbumDetailFragment use it.
   */
  public long playlsitId;
  public String playlistName;
  /**
   * Set by loadData only when the album's detail type equals 4, otherwise null; fillData adds or
   * removes the intro tab based on whether it is empty.
   */
  public String detailPath;
  private int musicType;
  private String categoryName;
  /**
   * Stays null until loadAlbumInfo gets a successful response; click, the dialog listeners and the
   * onStateChanged branches all read it.
   */
  public Album album;
  private PayState payState;
  @Nullable
  private RobotNetworkDialog baseDialog;
  public long categoryId;

  /**
   * Built once in showExpDiaog and shown again on later taps, so the dialog keeps
   * dialogButtonClickListener1 for its buttons.
   */
  private CustomDialog customDialog;

  /**
   * Dismisses on the negative button; on the positive button it opens the screen reached through
   * Navigator.navigateToEsp before dismissing.
   */
  private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialogInterface, int i) {
      switch (i) {
        case DialogInterface.BUTTON_NEGATIVE:
          dialogInterface.dismiss();
          break;
        case DialogInterface.BUTTON_POSITIVE:
          Navigator.navigateToEsp(AlbumDetailActivity.this);
          dialogInterface.dismiss();
          break;
        default:
          break;
      }
    }
  };
  /**
   * Used by the trial dialog in showExpDiaog: the positive button starts the tryVip request, and
   * both buttons dismiss.
   */
  private DialogInterface.OnClickListener dialogButtonClickListener1 = new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialogInterface, int i) {
      switch (i) {
        case DialogInterface.BUTTON_NEGATIVE:
          dialogInterface.dismiss();
          break;
        case DialogInterface.BUTTON_POSITIVE:
          tryVip();
          dialogInterface.dismiss();
          break;
        default:
          break;
      }
    }
  };
  /**
   * Shared by both buttons of setBuyAlbumDialog. Positive sends two order items (the album with 2,
   * plus OrderItem(0)) together with the album, negative sends only the album item, and neutral
   * just closes.
   */
  private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

    @Override public void onClick(DialogInterface dialog, int which) {
      switch (which) {

        case DialogInterface.BUTTON_POSITIVE:
          ArrayList<OrderItem> orderItems = new ArrayList<>();
          orderItems.add(new OrderItem(album.getId(), 2));
          orderItems.add(new OrderItem(0));
          PayActivity.start(AlbumDetailActivity.this,
              PayActivity.build(orderItems, album, musicType));
          dialog.dismiss();
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          // A null album returns before dismissing, so the dialog stays open.
          if (album == null) return;
          ArrayList<OrderItem> orderList = new ArrayList<>();
          orderList.add(new OrderItem(album.getId(), 2));
          PayActivity.start(AlbumDetailActivity.this, PayActivity.build(orderList, musicType));
          dialog.dismiss();
          break;
        case DialogInterface.BUTTON_NEUTRAL:
          dialog.dismiss();
          break;
      }
    }
  };
  /**
   * Taken from the album info response; click checks VIP validity against this value rather than
   * the device clock.
   */
  public long serverTime;

  @Override public int getLayoutId() {
    return R.layout.activity_album_detail;
  }

  /**
   * Unregistering stops PayState from calling back into an activity that is already destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (payState != null) {
      payState.unRegisterStateListener(this);
    }
  }

  @Override public boolean getGrayBar() {
    return true;
  }

  @Override protected boolean hasToolbar() {
    return true;
  }

  @Override protected boolean hasBackButton() {
    return true;
  }

  /**
   * initView must run first: it stores playlsitId and musicType, which initFragment passes to
   * AlbumDetailFragment. The loading view is shown before loadData replaces it on success or
   * error.
   */
  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    initView();
    initFragment();
    viewBinding.emptyView.showLoading();
    loadData();
  }

  private void initView() {
    playlsitId = getIntent().getLongExtra(ALBUM_ID, -1);
    musicType = getIntent().getIntExtra(MUSIC_TYPE, 0);
    categoryName = getIntent().getStringExtra(ALBUM_TITLE);
    payState = new PayState();
    payState.setOnStateListener(this, this);
    viewBinding.refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
    viewBinding.refreshLayout.setOnRefreshListener(this);
    viewBinding.refreshLayout.setEnableRefresh(true);
    // throttleFirst keeps the first tap and drops any further taps within 500 ms, so a double tap
    // sends one push request.
    mCompositeDisposable.add(RxView.clicks(viewBinding.includePlaylistControl.selectAddtorobot)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            addToRobot(false, null);
          }
        }));
    mCompositeDisposable.add(RxView.clicks(viewBinding.llAddToRobotPlay)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // click returns true after showing its own toast when the album needs VIP or a full
            // purchase, which blocks the push.
            if (click()) return;
            addToRobot(true, null);
          }
        }));
    showQuickControl(true);
    fragment.setMusicType(musicType);
    // Inserts the selected tracks after the current one in the local player; an empty track list
    // does nothing silently, while an empty selection shows a toast.
    viewBinding.includePlaylistControl.selectNext.setOnClickListener(view -> {
      if (albumDetailFragment == null) return;
      if (albumDetailFragment.getMusics().isEmpty()) return;
      ArrayList<Music> selectedItem = albumDetailFragment.getAdapter().getSelectedItem();
      if (selectedItem == null || selectedItem.isEmpty()) {
        showShortToast("\u8bf7\u9009\u62e9\u6b4c\u66f2");
        return;
      }
      LocalPlayer.addMusicsToNextPlayPosition(selectedItem);
      ToastUtils.showEnqueueToPlayListSuccess();
    });

    viewBinding.includePlaylistControl.selectAddtoplaylist.setOnClickListener(view -> {
      if (albumDetailFragment == null) return;
      if (albumDetailFragment.getMusics().isEmpty()) return;
      ArrayList<Music> selectedItem = albumDetailFragment.getAdapter().getSelectedItem();
      if (selectedItem == null || selectedItem.isEmpty()) {
        showShortToast("\u8bf7\u9009\u62e9\u6b4c\u66f2");
        return;
      }
      // Collects the selected tracks; on success an RxBus event is posted so subscribers can
      // refresh their favourite state, and both a failed response and an error show the same fail
      // toast.
      mCompositeDisposable.add(SmartApiHelper.addFavoriteMusics(selectedItem)
          .subscribe(new Consumer<Resp>() {
            @Override public void accept(Resp resp) throws Exception {
              if (resp.isSuccess()) {
                ToastUtils.showCollectSuccess();
                RxBus.getDefault().post(new RxMessageEvent("message_event_music_favorite_state_change"));
              } else {
                ToastUtils.showCollectFail();
              }
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
              ToastUtils.showCollectFail();
            }
          }));
    });
  }

  /**
   * When the device is online, the failure is shown as empty data. When offline, a retry action
   * puts the view back into loading, then refreshes the fragment and requests the album again.
   */
  private void loadError() {
    if (NetworkUtils.isConnected()) {
      viewBinding.emptyView.showNoData();
    } else {
      viewBinding.emptyView.showNoNet(view -> {
        viewBinding.emptyView.showLoading();
        refreshData();
        loadData();
      });
    }
  }

  /**
   * Called only after a non-empty list response, so the empty view switches to content first.
   */
  private void fillData() {
    viewBinding.emptyView.showSuccess();
    // A title passed in the intent wins. Otherwise categoryId picks a string resource, and each
    // category matches both a short and a long id: for example, 3 or 100103000000 both select the
    // kids-English title. Values that match nothing, including the initial 0 when the response
    // gives none, fall through the chain as written.
    if (!TextUtils.isEmpty(categoryName)) {
      tvTitle.setText(categoryName);
    } else {
      if (categoryId == 0) {
        tvTitle.setText(R.string.album_details_string_like);
      } else if (categoryId == 1 || categoryId == 100101000000L) {
        tvTitle.setText(R.string.album_details_string_fairy_tales);
      } else if (categoryId == 2 || categoryId == 100102000000L) {
        tvTitle.setText(R.string.album_details_string_happy_nursery_rhymes);
      } else if (categoryId == 3 || categoryId == 100103000000L) {
        tvTitle.setText(R.string.album_details_string_kids_english);
      } else if (categoryId == 4 || categoryId == 100104000000L) {
        tvTitle.setText(R.string.album_details_string_classics_of_sinology);
      } else if (categoryId == 11 || categoryId == 200400000000L) {
        tvTitle.setText(R.string.album_details_string_humanity);
      } else if (categoryId == 12 || categoryId == 200200000000L) {
        tvTitle.setText(R.string.album_details_string_traditional_opera);
      } else if (categoryId == 13 || categoryId == 200300000000L) {
        tvTitle.setText(R.string.album_details_string_health);
      } else if (categoryId == 14 || categoryId == 200100000000L) {
        tvTitle.setText(R.string.album_details_string_music);
      } else {
        tvTitle.setText(R.string.album_details_string_other);
      }
      // playlistName is applied only when no intent title was given; loadAlbumInfo may later
      // overwrite tvName with the info response's name.
      if (!TextUtils.isEmpty(playlistName)) {
        viewBinding.tvName.setText(playlistName);
      }
    }
    GlideImageLoader.loadRoundCircleImage(this, SmartApiHelper.coverUrl(
        playlsitId), viewBinding.ivAlbum, 10, R.drawable.ic_placeholder);

    // Two fragments means the intro tab already exists, so only its content is refreshed.
    // Otherwise the intro is inserted at index 0 of both lists. Example: the first load with a
    // path grows the lists from 1 to 2; a reload without a path removes index 0 and shrinks them
    // back to 1.
    if (!TextUtils.isEmpty(detailPath)) {
      if (fragments.size() == 2) {
        playListIntroFragment.refresh(detailPath);
      } else {
        titles.add(0, "\u7b80\u4ecb");
        playListIntroFragment = PlayListIntroFragment.getInstance(detailPath);
        fragments.add(0, playListIntroFragment);
        fragmentAdapter.notifyDataSetChanged();
      }
    } else {
      if (fragments.size() == 2) {
        titles.remove(0);
        fragments.remove(0);
        fragmentAdapter.notifyDataSetChanged();
      }
    }
    // The last tab is always the audio tab, whether or not the intro was inserted before it.
    TabLayout.Tab tabAt = viewBinding.slidingTabs.getTabAt(fragments.size() - 1);
    if (tabAt != null) {
      tabAt.select();
    }
  }

  /**
   * Pull-to-refresh and the offline retry come here; the fragment refreshes its own list, then
   * both album requests run again.
   */
  private void refreshData() {
    if (albumDetailFragment != null) {
      albumDetailFragment.refresh();
    }
    loadData();
  }

  /**
   * Only the first album in the list response is used; an empty list, a failed response or an
   * error all lead to loadError. loadAlbumInfo starts right after subscribing, without waiting for
   * this result.
   */
  public void loadData() {
    mCompositeDisposable.add(SmartApiHelper.getAlbum(playlsitId)
        .subscribe(new Consumer<Resp<List<Album>>>() {
      @Override public void accept(Resp<List<Album>> resp) throws Exception {
        if (resp.isSuccess()) {
          List<Album> data = resp.getData();
          if (data != null && !data.isEmpty()) {
            // This local variable shadows the album field; the field is set only by loadAlbumInfo.
            Album album = data.get(0);
            playlistName = album.getName();
            int detailType = album.getDetailType();
            categoryId = album.getCategoryId();
            // A detail type of 4 gives the intro page a path built from playlsitId; any other type
            // clears it, so fillData drops the intro tab.
            if (detailType == 4) {
              detailPath = SmartApiHelper.playListDetail(playlsitId);
            } else {
              detailPath = null;
            }
            fillData();
          } else {
            loadError();
          }
        } else {
          loadError();
        }
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        loadError();
      }
    }));
    loadAlbumInfo();
  }

  /**
   * Waits 3000 ms through RxJavaUtils before stopping the header. The IO step only stores true,
   * and the UI step ends the refresh and keeps pull-to-refresh enabled for the next pull.
   */
  private void finishRefreshAnimation() {
    RxJavaUtils.executeRxTaskDelay(this, false, new CommonRxTask<Boolean>() {
      @Override public void doInIOThread() {
        setT(true);
      }

      @Override public void doInUIThread() throws JSONException {
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.setEnableRefresh(true);
      }
    }, 3000, TimeUnit.MILLISECONDS);
  }

  /**
   * Fills the header from the info response and passes the album to PayState. The refresh
   * animation is finished on success, on a failed response and on error alike.
   */
  private void loadAlbumInfo() {
    mCompositeDisposable.add(SmartApiHelper.getAlbumInfo(playlsitId).subscribe(resp -> {
      if (resp.isSuccess()) {
        album = resp.getData();
        if (album != null) {
          viewBinding.tvName.setText(album.getName());
          // The count is formatted with %d in the default locale followed by a fixed suffix; an
          // album of size 12 shows 12 followed by that suffix.
          viewBinding.tvNums.setText(String.format(Locale.getDefault(), "%d\u9996", album.getSize()));
          albumDetailFragment.setAlbumMediaTotalCount(album.getSize());
          albumDetailFragment.setAlbumName(album.getName());
          setTags(album.getTags());
          setPlayCount(album.getPlayCount());
          if (Fee.showFee(album.getFee())) {
            viewBinding.tvMark.setVisibility(View.VISIBLE);
            viewBinding.tvMark.setText(Fee.getFeeString(album.getFee()));
          }
          // PayState picks the bar from the fee flags and the VIP status at the server's time,
          // which click() also judges by.
          serverTime = resp.getTime();
          payState.initState(album, serverTime);
        }
      }
      finishRefreshAnimation();
    }, e -> {
      Log.e(TAG, "set album info error:", e);
      finishRefreshAnimation();
    }));
  }

  /**
   * Returns true, with a toast, when the album is not paid and either it is VIP-free while the
   * user's VIP is not valid at serverTime, or it is all-pay. It returns false when album is still
   * null.
   */
  public boolean click() {
    VipInfo vipInfo = DataSource.providerVipDataSource().getVipInfo();
    if (album != null && !album.isPay() && !vipInfo.isVipVaild(serverTime) && album.isVipFree()) {
      ToastUtils.showVipFree();
      return true;
    }
    if (album != null && !album.isPay() && album.isAllPay()) {
      ToastUtils.showAllPay();
      return true;
    }
    return false;
  }

  /**
   * Starts with only the audio tab, so the offscreen limit is 1 at this point. The loop gives each
   * current tab a custom SmartTabItem, then tab 0 is selected last.
   */
  private void initFragment(){
    fragments = new ArrayList<>();
    titles = new ArrayList<>();

    titles.add("\u97f3\u9891");
    albumDetailFragment = AlbumDetailFragment.newInstance(playlsitId, musicType);
    fragments.add(albumDetailFragment);

    fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), UIUtils.getContext(), fragments, titles);
    viewBinding.viewPager.setAdapter(fragmentAdapter);
    viewBinding.viewPager.setOffscreenPageLimit(titles.size());

    viewBinding.slidingTabs.setupWithViewPager(viewBinding.viewPager);
    viewBinding.slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

    for (int i = 0; i < viewBinding.slidingTabs.getTabCount(); i++) {
      TabLayout.Tab tabAt = viewBinding.slidingTabs.getTabAt(i);

      SmartTabItem view = new SmartTabItem(this, titles.get(i), true);
      view.setCustomFont(R.dimen.textsize16, R.dimen.textsize18);
      view.setCustomColor(R.color.main_tab_item_normal, R.color.main_tab_item_select);
      view.setTypeface(true);

      tabAt.setCustomView(view);
      tabAt.select();
    }
    TabLayout.Tab tabAt = viewBinding.slidingTabs.getTabAt(0);
    if (tabAt != null) {
      tabAt.select();
    }
  }

  /**
   * The audio fragment sits at index 1 when the intro tab was inserted by fillData, and at index 0
   * otherwise.
   */
  private AlbumDetailFragment getPlayListFragment() {
    if (fragments.size() == 2) {
      return (AlbumDetailFragment) fragments.get(1);
    } else {
      return (AlbumDetailFragment) fragments.get(0);
    }
  }
  private void setPlayCount(int count) {
    viewBinding.tvPlayCount.setText(CommonUtils.getFormatNum(count));
  }
  /**
   * Splits on commas, so "a,b" becomes two tag views in one line. An empty string returns early
   * and leaves any earlier tags in place.
   */
  private void setTags(String albumTag) {
    if (TextUtils.isEmpty(albumTag)) {
      Log.w(TAG, "setTags error albumInfo is empty");
      return;
    }
    viewBinding.albumTag.removeAllViews();
    viewBinding.albumTag.setMaxLines(1);
    for (String tag : albumTag.split(",")) {
      TextView layout = (TextView) getLayoutInflater().inflate(R.layout.layout_resource_tag, null,
          false);
      layout.setText(tag);
      viewBinding.albumTag.addView(layout);
    }
  }

  /**
   * The strike-through flag is OR'ed into the existing paint flags, so other flags are kept; an
   * empty price leaves the previous text.
   */
  public void setLeftText(boolean isDeleteLine, String price) {
    if (isDeleteLine) {
      viewBinding.includePlaylistVipControl.tvPrice.getPaint().setFlags(viewBinding.includePlaylistVipControl.tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    if (!TextUtils.isEmpty(price)) {
      viewBinding.includePlaylistVipControl.tvPrice.setText(price);
    }
  }

  /**
   * An empty text keeps the previous label, but the background visibility is always applied.
   */
  public void setBottomRightText(String text, boolean isShowBg) {
    if (!TextUtils.isEmpty(text)) {
      viewBinding.includePlaylistVipControl.tvVipPrice.setText(text);
    }
    viewBinding.includePlaylistVipControl.viewBg.setVisibility(
        isShowBg ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets the price tap to open PayActivity with a single order item for this album, created with
   * 2.
   */
  private void payAlbum(Album album) {
    viewBinding.includePlaylistVipControl.tvPrice.setOnClickListener(view -> {
      ArrayList<OrderItem> orderItems = new ArrayList<>();
      orderItems.add(new OrderItem(album.getId(), 2));
      PayActivity.start(AlbumDetailActivity.this, PayActivity.build(orderItems, musicType));
    });
  }

  private void openExpVip() {
    viewBinding.includePlaylistVipControl.tvVipPrice.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showExpDiaog();
      }
    });
  }

  /**
   * The negative button's label includes the album price converted by UnitUtil.RMBFen2Yuan. The
   * layout's own close button dismisses the created dialog, because the builder buttons route
   * through listener.
   */
  private void setBuyAlbumDialog(Album album) {
    CustomDialog.Builder dialog = new CustomDialog.Builder(this);
    View root = View.inflate(this, R.layout.layout_buy_album_dialog, null);
    dialog.setContentView(root);
    dialog.setMessage("\u5f00\u901aVIP\u4f1a\u5458\u5373\u53ef\u4eab\u53d7\u8d85\u4f4e\u5c0a\u4eab\u4ef7 \u5feb\u6765\u52a0\u5165\u5427\uff01");
    dialog.setTitle("\u4f4e\u4ef7\u542c\u4e13\u8f91");
    dialog.setPositiveButton("\u52a0\u5165VIP\u4f1a\u5458", listener);
    dialog.setNegativeButton(
        String.format("\u539f\u4ef7%s\u5143\u8d2d\u4e70", UnitUtil.RMBFen2Yuan(album.getPrice())), listener);
    CustomDialog create = dialog.create();
    root.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        create.dismiss();
      }
    });
    create.show();
  }

  public void showExpDiaog() {
    if (customDialog == null) {
      CustomDialog.Builder builder = new CustomDialog.Builder(this);
      builder.setContentView(View.inflate(this, R.layout.layout_exp_dialog, null));
      builder.setMessage("\u606d\u559c\u4f60\u83b7\u5f97\u65b0\u7528\u6237\u514d\u8d39\u8bd5\u75283\u5929\u673a\u4f1a 3\u5929\u540e\u5373\u5c06\u8fc7\u671f");
      builder.setPositiveButton("\u786e\u8ba4\u5f00\u901a", dialogButtonClickListener1);
      builder.setNegativeButton("\u53d6\u6d88", dialogButtonClickListener1);
      customDialog = builder.create();
    }
    customDialog.show();
  }

  /**
   * Requested on the IO scheduler and handled on the main thread. On success it toasts and syncs
   * VIP info; a failed response is ignored, and an error is only logged.
   */
  private void tryVip() {
    mCompositeDisposable.add(SmartApiHelper.tasteMemberShip()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> {
          if (resp.isSuccess()) {
            ToastUtils.showToast("\u5f00\u901a\u6210\u529f");
            SyncDataManager.syncVipInfo();
          }
        }, throwable -> Log.e(TAG, "tryVip error:", throwable)));
  }

  /**
   * Pays for the album from the wallet. The progress dialog is stopped on success, on a failed
   * response and on error. A success reloads album info, which passes the updated album to
   * PayState again.
   */
  private void payAlbum() {
    startProgressDialog("\u8d2d\u4e70\u4e2d...");
    mCompositeDisposable.add(SmartApiHelper.walletPay(album.getId(), album.getPrice())
        .subscribe(resp -> {
          if (resp.isSuccess()) {
            showShortToast("\u8d2d\u4e70\u6210\u529f");
            loadAlbumInfo();
          } else {
            showShortToast(resp.getMsg());
          }
          stopProgressDialog();
        }, e -> {
          stopProgressDialog();
          showShortToast("\u7f51\u7edc\u5f02\u5e38");
        }));
  }

  /**
   * The pay-show report is sent only for music types 400, 401 and 402 and only for states other
   * than NONE and UNKNOWN. By default the VIP bar is shown and the normal bottom bar hidden; only
   * NONE reverses this.
   */
  @Override public void onStateChanged(PayState.State change) {
    if (change != PayState.State.NONE && change != PayState.State.UNKNOWN) {
      if (musicType == 400 || musicType == 401 || musicType == 402) {
        UmengAgent.reportAlbumPayShow(this, String.valueOf(playlsitId));
      }
    }
    viewBinding.includePlaylistVipControl.viewVip.setVisibility(View.VISIBLE);
    viewBinding.bottomContainer.setVisibility(View.GONE);
    switch (change) {

      case NONE:
        viewBinding.includePlaylistVipControl.viewVip.setVisibility(View.GONE);
        viewBinding.bottomContainer.setVisibility(View.VISIBLE);
        break;
      // The original-price tap goes straight to PayActivity, while the VIP-price tap opens the buy
      // dialog offering both options.
      case ALL_PAY_NORMAL:
        setBottomRightText(String.format("VIP\u5c0a\u4eab\u4ef7:\u00a5%s",
            UnitUtil.RMBFen2Yuan(album.getVipPrice())), false);
        setLeftText(false, String.format("\u539f\u4ef7:\u00a5%s", UnitUtil.RMBFen2Yuan(album.getPrice())));
        viewBinding.includePlaylistVipControl.tvPrice.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(View view) {
                ArrayList<OrderItem> list = new ArrayList<>();
                list.add(new OrderItem(album.getId(), 2));
                PayActivity.start(AlbumDetailActivity.this, PayActivity.build(list, musicType));
              }
            });
        viewBinding.includePlaylistVipControl.tvVipPrice.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(View view) {
                setBuyAlbumDialog(album);
              }
            });
        break;
      // Both the whole VIP bar and the VIP price open PayActivity for this album, and the original
      // price is drawn struck through.
      case ALL_PAY_VIP:
        viewBinding.includePlaylistVipControl.viewVip.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            ArrayList<OrderItem> list = new ArrayList<>();
            list.add(new OrderItem(album.getId(), 2));
            PayActivity.start(AlbumDetailActivity.this, PayActivity.build(list, musicType));
          }
        });
        viewBinding.includePlaylistVipControl.tvVipPrice.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(View view) {
                ArrayList<OrderItem> list = new ArrayList<>();
                list.add(new OrderItem(album.getId(), 2));
                PayActivity.start(AlbumDetailActivity.this, PayActivity.build(list, musicType));
              }
            });
        setBottomRightText(String.format("VIP\u5c0a\u4eab\u4ef7:\u00a5%s", UnitUtil.RMBFen2Yuan(album.getVipPrice())),
            false);
        setLeftText(true, String.format("\u539f\u4ef7:\u00a5%s", UnitUtil.RMBFen2Yuan(album.getPrice())));

        break;
      // Both price labels start the wallet payment for this album.
      case VIP_FREE:
        setLeftText(false, String.format("\u00a5%s", UnitUtil.RMBFen2Yuan(album.getPrice())));
        setBottomRightText("\u7acb\u5373\u8d2d\u4e70", true);
        payAlbum(album);
        viewBinding.includePlaylistVipControl.tvPrice.setOnClickListener(view -> payAlbum());
        viewBinding.includePlaylistVipControl.tvVipPrice.setOnClickListener(view -> payAlbum());
        break;
      // The VIP-price label opens the trial dialog, and the price label goes to PayActivity
      // through payAlbum(album).
      case TASATE:
        setLeftText(false, String.format("\u539f\u4ef7:\u00a5%s", UnitUtil.RMBFen2Yuan(album.getPrice())));
        setBottomRightText("3\u5929VIP\u514d\u8d39\u542c", true);
        openExpVip();
        payAlbum(album);
        break;
      case UNKNOWN:
        break;
    }
  }

  /**
   * Album info is reloaded whether or not the payment succeeded, so PayState is fed the server's
   * current state.
   */
  @Override public void onPayResult(boolean isPaySuccess) {
    loadAlbumInfo();
  }


  /**
   * Switches between the multi-select action bar and the normal bottom container; exactly one of
   * them is visible.
   */
  public void showMultSelect(boolean isShow) {
    viewBinding.includePlaylistControl.bottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    viewBinding.bottomContainer.setVisibility(isShow ? View.GONE : View.VISIBLE);
  }

  /**
   * When isAll is true, the adapter's unselected items are sent with the album request. Otherwise,
   * music type 1 sends only the given music when one is passed, and in all other cases the current
   * selection is sent, which must not be empty.
   */
  public void addToRobot(boolean isAll, final Music music) {
    // A missing fragment or an empty track list returns without any message.
    AlbumDetailFragment fragment = getPlayListFragment();
    if (fragment == null) return;
    if (fragment.getMusics().isEmpty()) return;
    PlayListAdapter adapter = fragment.getAdapter();
    // An unbound device shows UnbindDeviceDialog; a bound device that cannot take pushed music
    // gets a toast, and no request is sent in either case.
    if (SyncDataManager.isBind()) {
      if (DataSource.provideDeviceInfoDataSource().notSupportPushMusicToRobot()) {
        ToastUtils.showToast(this, getString(R.string.current_device_not_support_push),
            Gravity.CENTER, Toast.LENGTH_SHORT);
      } else {
        // The progress dialog starts before the lists are built, so every later exit, including
        // the empty-selection return, must stop it.
        startProgressDialog();
        if (isAll) {
          ArrayList<Music> allMusic = adapter.getUnSelectedItem();
          // Success goes to onSuccess with isPlay false, so pushing the whole album never opens
          // the player screen.
          mCompositeDisposable.add(
              SmartApiHelper.addFavoriteAlbumAfter(6L, playlsitId, 0, true,
                  true, allMusic).subscribe(resp -> onSuccess(resp, false), e -> {
                stopProgressDialog();
                ToastUtils.showAddSongError();
              }));
        } else {
          ArrayList<Music> list;
          if (musicType == 1 && music != null) {
            list = new ArrayList<>();
            list.add(music);
          } else {
            list = adapter.getSelectedItem();
            if (list == null || list.isEmpty()) {
              stopProgressDialog();
              showShortToast("\u8bf7\u9009\u62e9\u6b4c\u66f2");
              return;
            }
          }
          mCompositeDisposable.add(SmartApiHelper.addFavoriteMusicsAfter(6L,
              0, list, true, false).subscribe(resp -> onSuccess(resp, music != null), e -> {
                stopProgressDialog();
                ToastUtils.showAddSongError();
              }));
        }
      }
    } else {
      // Any exception from building or showing the dialog is printed rather than allowed to crash
      // the screen.
      try {
        new UnbindDeviceDialog.Builder(this).create().show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reloads only the album info and PayState, not the list entry or the tabs.
   */
  public void retryLoad() {
    loadAlbumInfo();
  }

  /**
   * Keeps references to the activity's own lists instead of copies, so the tab count comes from
   * titles and must match fragments.
   */
  public class FragmentAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "FragmentAdapter";

    private Context context;
    private List<Fragment> fragmentList;
    private List<String> list_Title;

    public FragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList,
        List<String> list_Title) {
      super(fm);
      this.context = context;
      this.fragmentList = fragmentList;
      this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the stored instance instead of creating one, so the activity's albumDetailFragment
      // and playListIntroFragment fields refer to the pages being shown.
      Fragment fragment = fragmentList.get(position);
      Log.d(TAG, "getItem: ===> fragment:" + fragment + ",position:" + position);
      return fragment;
    }

    @Override
    public int getCount() {
      return list_Title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return list_Title.get(position);
    }

    /**
     * Makes every page get rebuilt when notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
      return POSITION_NONE;
    }
  }

  /**
   * Triggered by the pull-down header; finishRefreshAnimation, called after the info request, ends
   * the animation.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    refreshData();
  }

  /**
   * Closes the progress dialog first. A successful push shows a toast and, when isPlay is set,
   * opens the player. A failure with code "701" shows the reused RobotNetworkDialog, and any other
   * failure shows the add-song error toast.
   */
  private void onSuccess(Resp resp, boolean isPlay) {
    stopProgressDialog();
    if (resp.isSuccess()) {
      if (isPlay) {
        Navigator.navigateToMusicPlay(this, 0, musicType, true);
        ToastUtils.showEnqueueToRobotPlayListSuccess();
      } else {
        ToastUtils.showEnqueueToRobotPlayListSuccess();
      }
    } else {
      if ("701".equals(resp.getCode())) {
        if (baseDialog == null) {
          baseDialog = new RobotNetworkDialog(this);
        }
        baseDialog.show();
      } else {
        ToastUtils.showAddSongError();
      }
    }
  }
}
