/*
 * Lists the tracks of one album, fetched page by page through SmartApiHelper.getMusics with the
 * offset set to how many tracks are already held. From the list the user can play one track, play
 * all, or enter a multi-select mode with a check-all box. The musics list is the shared data:
 * loadData and loadAll append to it, the adapter is given it, and row taps, play-all and check-all
 * read it. The hosting AlbumDetailActivity supplies the category id, the album and the total
 * count, and its click() result can veto taps. While the view exists, LocalPlayer events redraw
 * the rows.
 */
package com.cyredex.smart.module.playList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentPlayListBinding;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.view.widget.recycler.AdapterErrorView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumDetailFragment extends BaseFragment<FragmentPlayListBinding> implements OnPlayEventListener {

    /**
     * Number of tracks asked for by each loadData page request.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Loaded tracks in server order; its size is also the offset of the next page request, so
     * clearing it restarts paging from the first track.
     */
    private List<Music> musics = new ArrayList<>();
    private PlayListAdapter adapter;
    private long playListId;
    /**
     * Value 1 sends tapped tracks to the activity's addToRobot instead of playing them locally,
     * and hides the play-all/multi-select bar (viewUnedit).
     */
    private int musicType;
    /**
     * Album's total track count from setAlbumMediaTotalCount, 0 until that is called; play-all and
     * check-all compare it with musics.size() to decide whether loadAll must fetch the rest first.
     */
    private int sum;
    /**
     * Mirrors cbAll's selected state after each check-all change; read through isSelectAll.
     */
    private boolean selectAll = false;
    /**
     * Tells loadAll's callback what to do once the remaining tracks arrive: true plays everything,
     * false checks every row.
     */
    private boolean clickPlayAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are written by newInstance; without them playListId and musicType stay 0.
        if (getArguments() != null) {
            playListId = getArguments().getLong("playlist_id");
            musicType = getArguments().getInt("music_type");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initAdapter();
        // The loading view stays up until the first reply; loadData's callbacks switch it to
        // success or error.
        viewBinding.loadingView.showLoading();
        loadData();
        if (musicType == 1) {
            viewBinding.viewUnedit.setVisibility(View.GONE);
        }
        onViewClicked();
    }

    private void initAdapter() {
        adapter = new PlayListAdapter(getContext());
        viewBinding.rvList.setAdapter(adapter);
        adapter.setNewData(musics);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnErrorClickListener(new AdapterErrorView.OnErrorClickListener() {
            @Override
            public void onClickRetry() {
                // Retries only while attached, since getPlayListActivity returns null once the
                // fragment has no activity.
                if (getPlayListActivity() != null) {
                    getPlayListActivity().retryLoad();
                    loadData();
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A true result from the activity's click() swallows the tap.
            if (getPlayListActivity().click()) {
                return;
            }
            if (adapter.isEdit()) {
                // In edit mode a tap flips the row between 1 (checked) and 2 (unchecked); a row at
                // 0, never touched or cleared by setItemUnCheckedAll, becomes checked.
                if (adapter.getItemChecked(position) == 1) {
                    adapter.setItemChecked(position, false);
                } else {
                    adapter.setItemChecked(position, true);
                }
                // The non-empty "update" payload makes the adapter refresh only the checkbox
                // instead of rebinding the whole row.
                adapter.notifyItemChanged(position, "update");
                // The check-all box follows the rows: it is selected only when every loaded row is
                // at 1.
                viewBinding.cbAll.setSelected(adapter.isItemAllCheck());
                selectAll = viewBinding.cbAll.isSelected();
            } else {
                clickMusic(musics.get(position), position);
            }
        });
        // Scrolling to the end calls loadData, which asks for the next PAGE_SIZE tracks from
        // offset musics.size().
        adapter.setOnLoadMoreListener(this::loadData, viewBinding.rvList);
    }

    private void clickMusic(Music music, int position) {
        if (musicType == 1) {
            if (getActivity() instanceof AlbumDetailActivity) {
                ((AlbumDetailActivity) getActivity()).addToRobot(false, music);
            }
        } else {
            // Tapping the track already playing does not restart it; any other track queues the
            // whole list from the tapped position and redraws rows to move the playing marker. The
            // player screen opens either way.
            if (!LocalPlayer.getInstance().isCurrentMusic(music)) {
                LocalPlayer.playMusics(musics, position);
                adapter.notifyDataSetChanged();
            }
            Navigator.navigateToMusicPlay(getActivity(), 0);
        }
    }

    /**
     * Names the loaded tracks after their album, once its info has come.
     */
    public void setAlbumName(String albumName) {
        for (Music music : musics) {
            music.setAlbumName(albumName);
        }
    }

    /**
     * Clears loaded tracks so the following loadData requests from offset 0.
     */
    public void refresh() {
        musics.clear();
        loadData();
    }

    public void loadData() {
        // Example: with 200 tracks loaded the request is offset 200, count 100.
        mCompositeDisposable.add(SmartApiHelper.getMusics(playListId, musics.size(), PAGE_SIZE)
                .subscribe(new Consumer<Resp<ArrayList<Music>>>() {
                    @Override
                    public void accept(Resp<ArrayList<Music>> resp) throws Exception {
                        viewBinding.loadingView.showSuccess();
                        // A successful reply with no tracks ends paging when rows are already
                        // loaded; otherwise it is handled like a failure and goes to loadError.
                        if (resp.isSuccess() && resp.getData()!= null && resp.getData().size() > 0) {
                            for (Music mPlayMusic : resp.getData()) {
                                // Each track is tagged with this album's id, the activity's
                                // category id and, when known, the album name.
                                mPlayMusic.setAlbumId(playListId);
                                mPlayMusic.setCategoryId(getPlayListActivity().categoryId);
                                Album album = ((AlbumDetailActivity) Objects.requireNonNull(getActivity())).album;
                                // Until the album's info answers, the name is null; setAlbumName fills it in then.
                                mPlayMusic.setAlbumName(album != null ? album.getName() : null);
                            }
                            musics.addAll(resp.getData());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                            // Newly appended rows are checked too while check-all is on, so the
                            // box stays consistent with the rows.
                            if (viewBinding.cbAll.isSelected()) {
                                adapter.setItemCheckedAll();
                            }
                            // cbAll becomes usable once a page with tracks has arrived.
                            viewBinding.cbAll.setEnabled(true);
                        } else if (resp.isSuccess() && resp.getData() != null && !musics.isEmpty()) {
                            adapter.loadMoreEnd(true);
                        } else {
                            loadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request ends in the same error view as an unusable
                        // reply.
                        loadError();
                    }
                }));
    }

    /**
     * Fetches every track not yet loaded in one request, then plays all or checks all according to
     * clickPlayAll. Example: sum 250 with 100 loaded asks for offset 100, count 150. The progress
     * dialog is closed on success and failure alike.
     */
    private void loadAll() {
        startProgressDialog("加载中...");
        mCompositeDisposable.add(SmartApiHelper.getMusics(playListId, musics.size(), sum - musics.size())
                .subscribe(new Consumer<Resp<ArrayList<Music>>>() {
                    @Override
                    public void accept(Resp<ArrayList<Music>> resp) throws Exception {
                        stopProgressDialog();
                        if (resp.isSuccess()) {
                            ArrayList<Music> data = resp.getData();
                            // A successful but empty reply only closes the dialog; nothing is
                            // played or checked.
                            if (ObjectUtil.isNotEmpty(data)) {
                                for (Music mPlayMusic : data) {
                                    mPlayMusic.setAlbumId(playListId);
                                    mPlayMusic.setCategoryId(getPlayListActivity().categoryId);
                                    Album album = ((AlbumDetailActivity) Objects.requireNonNull(getActivity())).album;
                                    mPlayMusic.setAlbumName(album != null ? album.getName() : null);
                                }
                                musics.addAll(data);
                                // With the rest appended there is nothing left to page, so
                                // load-more is switched off and marked ended.
                                adapter.loadMoreComplete();
                                adapter.setEnableLoadMore(false);
                                adapter.loadMoreEnd(true);
                                if (clickPlayAll) {
                                    adapter.notifyDataSetChanged();
                                    playAllMusic();
                                } else {
                                    // setItemCheckedAll also puts the adapter into edit mode.
                                    adapter.setItemCheckedAll();
                                    viewBinding.cbAll.setSelected(true);
                                    selectAll = true;
                                }
                            }
                        } else {
                            showShortToast(R.string.music_load_all_fail);
                            loadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopProgressDialog();
                        showShortToast(R.string.music_load_all_fail);
                        loadError();
                    }
                }));
    }

    /**
     * Shows the default error state with a retry that shows loading again and repeats loadData at
     * the current offset.
     */
    private void loadError() {
        viewBinding.loadingView.showDefaultError(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.loadingView.showLoading();
                loadData();
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_play_list;
    }


    /**
     * Must be set before play-all or check-all are used, since both compare it with musics.size().
     */
    public void setAlbumMediaTotalCount(int albumMediaTotalCount) {
        this.sum = albumMediaTotalCount;
    }

    /**
     * Keys must match those read in onCreate.
     */
    public static AlbumDetailFragment newInstance(long playListId, int musicType) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong("playlist_id", playListId);
        args.putInt("music_type", musicType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and removed in onDestroyView, so play callbacks only arrive while the
        // view exists.
        LocalPlayer.getInstance().addPlayEventListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalPlayer.getInstance().removePlayEventListener(this);
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldPlayMode, LocalPlayer.PlayMode newPlayMode) {

    }

    @Override
    public void onMusicChanged(Music newMusic, Music oldMusic) {
        // Redraws rows so the playing marker and title colour move to the new track.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status newStatus, LocalPlayer.Status oldStatus) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String errorMsg) {

    }


    private void onViewClicked() {

        viewBinding.viewPlayAll.setOnClickListener(view -> {
            if (getPlayListActivity().click()) {
                return;
            }
            if (musics.isEmpty()) { //没有专辑列表数据，点击后，不跳转播放页面
                return;
            }
            // If not every track is loaded, loadAll fetches the rest and its callback starts
            // playback; otherwise playback starts at once.
            clickPlayAll = true;
            if (musics.size() != sum) {
                loadAll();
            } else {
                playAllMusic();
            }
        });

        viewBinding.viewMuiltSelect.setOnClickListener(view -> {
            if (getPlayListActivity().click()) {
                return;
            }
            if (musics.isEmpty()) {
                return;
            }
            // Enters multi-select: rows get checkboxes, the activity shows its multi-select
            // controls, the bars swap, and every row starts unchecked.
            adapter.openEdit();
            getPlayListActivity().showMultSelect(true);
            viewBinding.viewEdit.setVisibility(View.VISIBLE);
            viewBinding.viewUnedit.setVisibility(View.GONE);
            adapter.setItemUnCheckedAll();
        });

        viewBinding.cbAll.setOnClickListener(view -> {
            if (musics.isEmpty()) {
                return;
            }
            // A selected box unchecks everything. An unselected box checks all at once if every
            // track is loaded, or else runs loadAll with clickPlayAll false so its callback checks
            // the rows and selects the box.
            if (viewBinding.cbAll.isSelected()) {
                viewBinding.cbAll.setSelected(false);
                adapter.setItemUnCheckedAll();
            } else {
                if (musics.size() == sum) {
                    viewBinding.cbAll.setSelected(true);
                    adapter.setItemCheckedAll();
                } else {
                    clickPlayAll = false;
                    loadAll();
                }
            }
            // While loadAll is pending, cbAll is not yet selected, so selectAll stays false until
            // loadAll's callback checks everything.
            selectAll = viewBinding.cbAll.isSelected();
        });
        viewBinding.viewFinish.setOnClickListener(view -> {
            if (musics.isEmpty()) {
                return;
            }
            finishEdit();
        });
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    public AlbumDetailActivity getPlayListActivity() {
        return ((AlbumDetailActivity) getActivity());
    }

    /**
     * Leaves multi-select: clears every check and the box, closes edit mode and brings back the
     * normal bar.
     */
    private void finishEdit() {
        getPlayListActivity().showMultSelect(false);
        adapter.setItemUnCheckedAll();
        viewBinding.cbAll.setSelected(false);
        selectAll = false;
        adapter.closeEdit();
        viewBinding.viewEdit.setVisibility(View.GONE);
        viewBinding.viewUnedit.setVisibility(View.VISIBLE);
    }

    private void playAllMusic() {
        // Checked again here because loadAll's callback also reaches this method; then the player
        // screen opens and the whole list goes to LocalPlayer.
        if (getPlayListActivity().click()) return;
        Navigator.navigateToMusicPlay(getActivity(),0);
        LocalPlayer.playMusics(musics);
    }

    public Album getAlbum() {
        // Null when detached, or while the activity has no album yet.
        AlbumDetailActivity activity = getPlayListActivity();
        if (activity != null) {
            return activity.album;
        }
        return null;
    }

    public List<Music> getMusics() {
        // Returns the live field rather than a copy, so callers see later appends.
        return musics;
    }

    public PlayListAdapter getAdapter() {
        return adapter;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
