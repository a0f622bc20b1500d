/*
 * Shows music played within the last week and keeps each row's play icon in step with the shared
 * LocalPlayer. initView creates the adapter, and initData attaches the row click handler and
 * triggers setData. The fragment then registers itself as a play event listener until
 * onDestroyView removes it. setData reads the history on an IO thread and delivers it on the main
 * thread, filling the list or showing an error view with a retry. Music and status changes from
 * the player redraw all rows, so the pause icon follows the current track.
 */
package com.cyredex.smart.module.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.HistoryRecordMusic;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.databinding.FragmentHistoryMusicBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.view.widget.OffineDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryMusicFragment extends BaseFragment<FragmentHistoryMusicBinding> implements OnPlayEventListener {

    private static final String TAG = "HistoryMusicFragment";

    private Adapter adapter;
    /**
     * Holds the last successfully loaded history list; each successful load replaces it.
     */
    private List<HistoryRecordMusic> mHistoryRecordMusics;

    /**
     * Must run after initView has created the adapter, because it attaches the listener to that
     * adapter and then starts the first load.
     */
    protected void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        // The item is read straight from the adapter's backing list by position.
                        HistoryRecordMusic historyRecordMusic = (HistoryRecordMusic) adapter.getData().get(position);
                        if (historyRecordMusic == null) {
                            return;
                        }
                        // Records flagged as deleted are not played; a dialog is shown instead.
                        if (historyRecordMusic.isDelete()) {
                            showOffineDialog();
                        } else {
                            // Opens the player screen, then starts this record alone as the
                            // current track.
                            Navigator.navigateToMusicPlay(getActivity(), 0);
                            LocalPlayer.playSingleMusic(historyRecordMusic);
                        }
                        // Full redraw, so the tapped row's play icon reflects the new state.
                        adapter.notifyDataSetChanged();
                }
            }
        });
        setData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewBinding.playRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list; setData fills it once the query returns.
        adapter = new Adapter(R.layout.item_history_record_item, new ArrayList<>());
        viewBinding.playRvList.setAdapter(adapter);
        viewBinding.playRvList.setHasFixedSize(true);

        initData();
        // Registered after setup, so callbacks find an adapter that is already built;
        // onDestroyView removes the registration.
        LocalPlayer.getInstance().addPlayEventListener(this);
    }

    private void setData() {
        viewBinding.fragmentHistoryMusicEmptyView.showLoading();
        // 获取一周内的播放记录
        mCompositeDisposable.add(DataSource.provideMusicDataSource().getHistoryMusics("-7 days").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HistoryRecordMusic>>() {
                    @Override
                    public void accept(List<HistoryRecordMusic> musics) throws Exception {
                        // Null and empty results both show the error view with its retry.
                        if (musics == null || musics.isEmpty()) {
                            loadError();
                        } else {
                            viewBinding.fragmentHistoryMusicEmptyView.showSuccess();
                            adapter.setNewData(musics);
                            mHistoryRecordMusics = musics;

                            setPlayCounts(musics);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadError();
                    }
                }));
    }

    private void loadError() {
        // Retry shows the loading state again and repeats the same query.
        viewBinding.fragmentHistoryMusicEmptyView.showDefaultError(view -> {
            viewBinding.fragmentHistoryMusicEmptyView.showLoading();
            setData();
        });
    }

    /**
     * Copies each record's id into a long array in list order; for example, records with ids 5 and
     * 9 give [5, 9].
     */
    private void setPlayCounts(List<HistoryRecordMusic> records) {
        long[] ids = new long[records.size()];
        for (int i = 0; i < records.size(); i++) {
            ids[i] = records.get(i).getId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_history_music;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the player from calling back into a fragment whose view is
        // gone.
        LocalPlayer.getInstance().removePlayEventListener(this);
    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        // A track change can move the pause icon from one row to another, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // A play or pause change alters the current row's icon, which is handled by rebinding all
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {

    }

    @Override
    public void onMusicPlayError(Music music, int type, String errMsg) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * Binds one history record to its row, including title colour and play state.
     */
    private class Adapter extends BaseQuickAdapter<HistoryRecordMusic, BaseViewHolder> {

        public Adapter(int layoutResId, List<HistoryRecordMusic> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryRecordMusic item) {
            QMUIRadiusImageView ivAlbum = helper.getView(R.id.iv_album);
            ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvNums = helper.getView(R.id.tv_nums);
            tvTitle.setText(item.getName());
            tvTime.setText(item.duration());
            // The play count is formatted with CommonUtils.getFormatNum before display.
            tvNums.setText(CommonUtils.getFormatNum(item.getPlayCount()));
            GlideImageLoader.loader(mContext, item.getAlbumCover(), ivAlbum);
            // Deleted tracks get the gray text colour and all other tracks the normal colour. The
            // colour is reset on every bind because rows are recycled.
            if (item.isDelete()) {
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGrayText));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorText));
            }
            LocalPlayer player = LocalPlayer.getInstance();
            Music music = player.getCurrentMusic();
            // Shows the pause icon only when this record is the player's current track by id and
            // the player is in Playing status; in every other case it shows the play icon.
            ivPlayStatus.setImageResource(music != null && item.getId() == music.getId() && player.isStatus(LocalPlayer.Status.Playing) ? R.drawable.ic_play_status_pause : R.drawable.ic_play_status);
            helper.addOnClickListener(R.id.root);
            // The divider is visible on every row except the last; with 3 items, positions 0 and 1
            // show it and position 2 hides it.
            helper.setGone(R.id.line, helper.getAdapterPosition() != mData.size() - 1);
        }

    }

    /**
     * The dialog's yes button only dismisses it.
     */
    public void showOffineDialog() {
        OffineDialog offineDialog = new OffineDialog(getActivity());
        offineDialog.setYesOnclickListener("", new OffineDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                offineDialog.dismiss();
            }
        });
        offineDialog.show();
    }

}
