/*
 * Shows one listening section as a date-grouped list with a banner on top. updateData fetches the
 * section's blocks for sectionId, keeps the items of blocks with template 130110 and buckets them
 * by createTime in hashMap. finishTask then flattens the buckets into mData as alternating
 * date-header and item rows, and adds a banner header and an item-count header to the adapter.
 * Tapping an item row plays that track and opens the player. While resumed, the activity listens
 * to LocalPlayer and redraws every row when the track or play status changes.
 */
package com.cyredex.smart.module.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityDailyListenAdultBinding;
import com.cyredex.smart.module.main.adapter.ListenAdultAdapter;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.utils.umeng.UmengAgent;
import com.cyredex.smart.view.banner.BannerViewAdult;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AdultDailyListenActivity extends XFragmentActivity<ActivityDailyListenAdultBinding> implements
        OnPlayEventListener {


    /**
     * Intent extra keys: NAME supplies the action-bar title and SECTION_ID the section to load.
     */
    public static final String NAME = "name";
    public static final String SECTION_ID = "sectionId";
    private ListenAdultAdapter sectionAdapter;
    /**
     * Last successful server response, which getTopHead reads, so it must be assigned before
     * finishTask runs.
     */
    private List<ListenBooksBean> beans;

    private long sectionId;
    private static final String TAG = SmartApplication.TAG;

    /**
     * Buckets items by createTime. The comparator subtracts the first key from the second, so for
     * nearby keys the larger one comes first; for example, 19001 iterates before 19000.
     */
    private Map<Long, List<ListenBooksBean.ItemsBean>> hashMap = new TreeMap<>(new Comparator<Long>() {
        @Override
        public int compare(Long obj1, Long obj2) {
            // 降序排序
            return (int) (obj2 - obj1);
        }
    });
    /**
     * Flattened rows backing the adapter. The adapter receives this same list, so in-place edits
     * followed by notifyDataSetChanged are what update the screen.
     */
    List<ListenSectionAdult> mData = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Falls back to section 141220 when the intent carries no id.
        sectionId = getIntent().getLongExtra(SECTION_ID, 141220L);
        String stringExtra = getIntent().getStringExtra(NAME);
        // A non-empty name extra becomes the title; otherwise the default listen string resource
        // is used.
        if (EmptyUtils.isNotEmpty(stringExtra)) {
            setActionBarTitle(stringExtra);
        } else {
            setActionBarTitle(R.string.main_fragment_listen_name);
        }
        initRecyclerView();
        showQuickControl(true);

    }

    public void finishTask() {
        // Running total of item rows, excluding date headers, which is shown in the count header.
        int i = 0;
        for (Map.Entry<Long, List<ListenBooksBean.ItemsBean>> entry : hashMap.entrySet()) {
            List<ListenBooksBean.ItemsBean> items = entry.getValue();
            // Each bucket's date header is added before its items, so a header always directly
            // precedes the rows of its day.
            addDateHeader(entry.getKey());
            i = i + items.size();
            for (ListenBooksBean.ItemsBean item : items) {
                mData.add(new ListenSectionAdult(item));
            }
        }
        sectionAdapter.notifyDataSetChanged();
        // The banner header is added first and the count header second, so the banner sits at the
        // top.
        sectionAdapter.addHeaderView(getTopHead());
        sectionAdapter.addHeaderView(getHeaderView(i));
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListenSectionAdult listenSectionAdult = mData.get(position);
                // Date-header rows carry no item and ignore taps.
                if (!listenSectionAdult.isHeader) {
                    ListenBooksBean.ItemsBean itemsBean = listenSectionAdult.t;
                    // Converts the row's item to a Music and starts it as a single track, then
                    // opens the play screen and redraws the rows.
                    Music music = itemsBean.forMateMusic();
                    LocalPlayer.playSingleMusic(music);
                    Navigator.navigateToMusicPlay(AdultDailyListenActivity.this, 0);
                    adapter.notifyDataSetChanged();
                    UmengAgent.reportPlateTodayEnter(view.getContext(), music.getId());
                }
            }
        });

    }

    /**
     * Inflates the count header against the list's parent for layout params without attaching it.
     * For example, with 7 items the text reads "(7)".
     */
    private View getHeaderView(int i) {
        View headerView = getLayoutInflater().inflate(R.layout.item_listen_head_new, (ViewGroup) (viewBinding.rvList
                .getParent()), false);
        TextView tv_nums = headerView.findViewById(R.id.tv_nums);
        tv_nums.setText("(" + i + ")");
        return headerView;
    }

    private View getTopHead() {
        View headerView = getLayoutInflater().inflate(R.layout.item_listen_head_pic_banner, (ViewGroup) (viewBinding
                .rvList.getParent()), false);

        BannerViewAdult banner = headerView.findViewById(R.id.banner);

        // Each bean with template 131020 and a non-empty item list builds the banner with a delay
        // of 4 and the bean's name. If several beans match, each one calls build in turn.
        for (ListenBooksBean bean : this.beans) {
            if (bean.getTempletId() == 131020) {
                List<ListenBooksBean.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    banner.delayTime(4).build(items, false, bean.getName());
                }
            }
        }


        return headerView;
    }


    /**
     * Treats the bucket key as a count of whole days and converts it to milliseconds. For example,
     * 19000 becomes 19000 × 86,400,000 = 1,641,600,000,000 ms.
     */
    private void addDateHeader(long day) {
        Long s = day * 24 * 60 * 60 * 1000;
        int days = 0;
        try {
            // If parsing fails, days stays 0, so the header reads "today".
            days = TimeUtils.JudgmentDay(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String time;
        // A result of -1 labels the header "yesterday" and 0 labels it "today". Any other value
        // prints the date and time in the device locale.
        if (days == -1) {
            time = "昨天";
        } else if (days == 0) {
            time = "今天";
        } else {
            SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            time = TimeUtils.millis2String(s, defaultFormat);
        }
        mData.add(new ListenSectionAdult(true, time));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the activity receives play events only while it is in the
        // foreground.
        LocalPlayer.getInstance().removePlayEventListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalPlayer.getInstance().addPlayEventListener(this);
    }

    public void initRecyclerView() {
        // Shows the loading state until the request resolves to either success or an error view.
        viewBinding.emptyView.showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvList.setLayoutManager(layoutManager);
        // The adapter takes separate layouts for item rows and date-header rows and shares mData.
        sectionAdapter = new ListenAdultAdapter(this,
                R.layout.item_listen_section_content,
                R.layout.item_listen_section_head, mData);
        viewBinding.rvList.setAdapter(sectionAdapter);
        updateData();
    }

    private void updateData() {

        // Both collections are emptied before each request so a retry does not stack rows from an
        // earlier attempt.
        hashMap.clear();
        mData.clear();
        mCompositeDisposable.add(
                SmartApiHelper.getMainListenBooksMore(sectionId)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                                       @Override
                                       public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                                           // A response that is unsuccessful or has null data goes
                                           // to the same error view as a thrown error.
                                           if (resp.isSuccess() && resp.getData() != null) {
                                               viewBinding.emptyView.showSuccess();
                                               beans = resp.getData();
                                               for (ListenBooksBean listenBooksBean : beans) {
                                                   // Only blocks with template 130110 and at least one
                                                   // item feed the dated list. Items with equal
                                                   // createTime join one bucket in server order.
                                                   if (listenBooksBean.getTempletId() == 130110
                                                           && listenBooksBean.getItems() != null
                                                           && listenBooksBean.getItems().size() > 0) {
                                                       for (ListenBooksBean.ItemsBean itemsBean :
                                                               listenBooksBean.getItems()) {
                                                           long createTime = itemsBean.getCreateTime();
                                                           List<ListenBooksBean.ItemsBean> itemsBeans = hashMap.get
                                                                   (createTime);
                                                           if (itemsBeans == null) {
                                                               itemsBeans = new ArrayList<>();
                                                           }
                                                           itemsBeans.add(itemsBean);
                                                           hashMap.put(createTime, itemsBeans);
                                                       }
                                                   }
                                               }
                                               // Called after every block has been scanned, because
                                               // it iterates the complete map once.
                                               finishTask();
                                           } else {
                                               loadError();
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Transport or parsing failures also show a server-error
                                        // toast before the error view.
                                        ToastUtils.showToast(getString(R.string.error_server));
                                        loadError();
                                    }
                                }
                        ));
    }

    private void loadError() {
        // When connected, an empty or failed load shows the no-data view. When offline, it shows
        // the no-network view, whose tap switches back to loading and requests again.
        if (NetworkUtils.isConnected()) {
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.emptyView.showLoading();
                    updateData();
                }
            });
        }

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean getGrayBar() {
        return true;
    }


    @Override
    public void onMusicChanged(Music preMusic, Music currentMusic) {
        // Rebinds every row so they reflect the newly playing track.
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {

    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // Rebinds every row so they reflect the new play status.
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String errorMsg) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_listen_adult;
    }

}
