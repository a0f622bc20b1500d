/*
 * Shows the user's favourite music list, loads it from the server in pages and lets the user play,
 * delete or queue songs. The list mMusics is the same instance handed to FavAdapter, so each
 * change here is followed by a notify on the adapter. Pages of up to 100 are fetched using the id
 * of the last loaded item as a cursor, and sum holds the server's total. Select all and play all
 * first fetch the remaining items when mMusics.size() differs from sum. Edit mode is switched
 * through openEdit, which toggles the adapter flag, the toolbars and the bottom bar together.
 * Player events and a favourite-change bus event trigger a rebind or a reload.
 */
package com.cyredex.smart.module.myfav;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentFavBinding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.loading.AppLoadMoreView;
import com.cyredex.smart.view.loading.LoadingNoData;
import com.cyredex.smart.view.widget.CustomDialog;
import com.cyredex.smart.view.widget.RobotNetworkDialog;
import com.cyredex.smart.view.widget.UnbindDeviceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class FavFragment extends BaseFragment<FragmentFavBinding> implements OnPlayEventListener {

    public FavAdapter adapter;
    private RobotNetworkDialog baseDialog;
    /**
     * Shared with the adapter as its data, so clearing or adding here changes what is displayed.
     */
    private List<Music> mMusics = new ArrayList<>();

    /**
     * Songs waiting to be deleted; delete fills it and sendDelete reads it, possibly later, after
     * the confirm dialog.
     */
    private List<Music> selectedItem = new ArrayList<>();
    /**
     * Total count reported by the server; compared with mMusics.size() to tell whether every page
     * is loaded, and lowered after deletions.
     */
    private int sum;
    private boolean clickPlayAll;//已全选，点击播放全部，还是点击编辑全选,true为播放全部，false为编辑全选

    /**
     * Cursor for the next request: the id of the last loaded item, or 0 when nothing is loaded.
     */
    private long mCurrentMusicId = 0;
    private static final int PAGE_SIZE = 100;

    /**
     * Backs the bulk delete confirmation; only the positive button sends the deletion of
     * selectedItem.
     */
    private DialogInterface.OnClickListener clearButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int button) {
            switch (button) {
                case DialogInterface.BUTTON_POSITIVE: // "OK"
                    sendDelete();
                    dialogInterface.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE: // Cancel
                    dialogInterface.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int button) {
            switch (button) {
                case DialogInterface.BUTTON_POSITIVE:
                    Navigator.navigateToEsp(getContext());
                    dialogInterface.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle view) {
        // The adapter must exist before loadData, which calls adapter.notifyDataSetChanged.
        LocalPlayer.getInstance().addPlayEventListener(this);
        initEvent();
        initAdapter();
        viewBinding.loadingView.showLoading();
        loadData(false);
        onViewClicked();
    }

    private void initEvent(){
        // A favourite change announced on the bus reloads the list from the first page.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RxMessageEvent>() {
            @Override
            public void onEvent(RxMessageEvent eventMessage) {
                if(EmptyUtils.isNotEmpty(eventMessage) &&
                        "message_event_music_favorite_state_change".equalsIgnoreCase(eventMessage.getEventType())) {
                    //更新数据
                    loadData(false);
                }
            }
        });
    }

    private void initAdapter() {
        viewBinding.playRvList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new FavAdapter(mMusics);
        adapter.setLoadMoreView(new AppLoadMoreView());

        viewBinding.playRvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单击事件
                if(FavFragment.this.adapter.isEdit()){
                    if(FavFragment.this.adapter.getItemChecked(position) == 1){
                        FavFragment.this.adapter.setItemChecked(position, false);
                    }else{
                        FavFragment.this.adapter.setItemChecked(position, true);
                    }
                    viewBinding.rlAll.setSelected(FavFragment.this.adapter.isItemAllCheck());
                    FavFragment.this.adapter.notifyItemChanged(position, "update");
                }else{
                    // Outside edit mode a tap plays the whole list from this row, unless the song
                    // is marked deleted.
                    Music music = mMusics.get(position);
                    if(music.isDelete()){
                        showShortToast(getString(R.string.music_favorite_is_deleted));
                    }else
                        addToPhone(true, position);
                }
            }

        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child buttons are hidden in edit mode; the check also drops any click that still
                // arrives.
                if (FavFragment.this.adapter.isEdit()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rv_album_detail:
                        if(mMusics.isEmpty()){
                            return;
                        }
                        Music music = mMusics.get(position);
                        if(music != null && music.getAlbumId() > 0){
                            Navigator.navigateToPlayList(getContext(), music.getAlbumId());
                        }
                        break;
                    case R.id.rv_delete:
                        //删除按钮
                        delete(position);
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(() -> {
            loadData(true);
        }, viewBinding.playRvList);
    }

    private void loadData(boolean isLoadMore) {
        // A refresh clears the list first so that the cursor below falls back to 0 and the first
        // page is requested.
        if(!isLoadMore) {
            mMusics.clear();
            adapter.notifyDataSetChanged();
        }
        if(mMusics.size() != 0)
            mCurrentMusicId = mMusics.get(mMusics.size() - 1).getId();
        else
            mCurrentMusicId = 0;
        mCompositeDisposable.add(SmartApiHelper.getFavoriteMusics(mCurrentMusicId, 0, PAGE_SIZE)
                .subscribe(resp -> {
                    // Only a successful, non-empty page is applied; an empty page, including one
                    // reached by loading more past the end, shows the error view instead.
                    if(resp.isSuccess() && resp.getData()!= null && resp.getData().getItems().size()>0){
                        // Clears again on refresh so the response replaces the list even if items
                        // were added while the request was pending.
                        if(!isLoadMore)
                            mMusics.clear();
                        viewBinding.rlAll.setEnabled(true);
                        viewBinding.loadingView.showSuccess();
                        for (Music music : resp.getData().getItems()){
                            // Everything returned by this request is a favourite, so each item is
                            // flagged before display.
                            music.setFavorite(true);
                        }
                        mMusics.addAll(resp.getData().getItems());
                        adapter.notifyDataSetChanged();
                        sum = resp.getData().getSum();
                        adapter.loadMoreComplete();
                        setMusicCount(sum);
                    }else{
                        loadError(true);
                    }

                }, throwable -> {
                    loadError(false);
                }));
    }

    private void loadError(boolean isNetError){
        // The retry action reloads from the first page with the loading view shown.
        viewBinding.loadingView.showDefaultError(adapter, LoadingNoData.FAVORITE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.loadingView.showLoading();
                loadData(false);
            }
        }, adapter.getItemCount() > 15, isNetError);
    }

    /**
     * Needs a non-empty mMusics, since it reads the last item; both callers return early on an
     * empty list. It asks for all remaining items in one request. Example: sum 250 with 100 loaded
     * requests 150 after the last loaded id. clickPlayAll then picks between playing everything
     * and checking every row.
     */
    private void loadAll() {
        startProgressDialog(getString(R.string.loading));
        mCurrentMusicId = mMusics.get(mMusics.size() - 1).getId();
        mCompositeDisposable.add(SmartApiHelper.getFavoriteMusics(mCurrentMusicId, 0,sum-mMusics.size())
                .subscribe(resp -> {
                    stopProgressDialog();
                    if(resp.isSuccess()) {
                        List<Music> musics = resp.getData().getItems();
                        if(ObjectUtil.isNotEmpty(musics)){
                            for (Music music : musics){
                                music.setFavorite(true);
                            }
                            mMusics.addAll(musics);
                            // Every item is now loaded, so further paging is ended.
                            adapter.loadMoreEnd(false);
                            if (clickPlayAll) {
                                adapter.notifyDataSetChanged();
                                playAllMusic();
                            } else {
                                adapter.setItemCheckedAll();
                                viewBinding.rlAll.setSelected(true);
                            }
                        }

                    } else {
                        showShortToast(getString(R.string.music_favorite_load_all_net_error));
                        loadError(false);
                    }
                }, throwable -> {
                    showShortToast(getString(R.string.music_favorite_load_all_net_error));
                    stopProgressDialog();
                    loadError(false);
                }));
    }
    /**
     * The title shows the count; an empty list also shows the empty view and leaves edit mode.
     */
    public void setMusicCount(int num){
        viewBinding.toolbarTitle.setText("我喜欢的歌曲列表("+num+"首)");
        if(mMusics.isEmpty()){
            loadError(true);
            openEdit(false);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_fav;
    }

    private void onViewClicked() {
        viewBinding.viewDelete.setOnClickListener(view -> delete(-1));
        viewBinding.viewPlayPhone.setOnClickListener(view -> addToPhone(false, 0));
        viewBinding.viewPlayRobot.setOnClickListener(view -> addToRobot());
        // Play all loads any missing items first and plays once they arrive, so the whole
        // favourite list is played.
        viewBinding.rlPlayAll.setOnClickListener(view -> {
            if (mMusics.isEmpty()) {
                return;
            }
                clickPlayAll = true;
                if(mMusics.size() != sum){
                    loadAll();
                }else
                    playAllMusic();
        });
        viewBinding.rlAll.setOnClickListener(view -> {
            if (mMusics.isEmpty()) {
                return;
            }
            // Select all needs every item loaded, because the check states only cover loaded
            // positions; otherwise loadAll checks all rows when it finishes.
            if (viewBinding.rlAll.isSelected()) {
                viewBinding.rlAll.setSelected(false);
                adapter.setItemUnCheckedAll();
            } else {
                    if(mMusics.size() == sum){
                        viewBinding.rlAll.setSelected(true);
                        adapter.setItemCheckedAll();
                    }else{
                        clickPlayAll = false;
                        loadAll();
                    }
            }
        });
        viewBinding.viewMuiltSelect.setOnClickListener(view -> openEdit(true));
        viewBinding.viewFinish.setOnClickListener(view -> openEdit(false));
    }

    //播放全部
    private void playAllMusic() {

        // Starts playback of the whole list from its first song.
        Navigator.navigateToMusicPlay(getActivity(), 0);
        LocalPlayer.playMusics(mMusics);
    }

    public void openEdit(boolean edit){

        // Edit mode cannot be entered with an empty list.
        if(mMusics.isEmpty() && edit){
            return;
        }
        // Both branches reset every check state; setItemUnCheckedAll also calls
        // notifyDataSetChanged, which rebinds rows so checkboxes show or hide with the edit flag.
        if(edit){
            adapter.openEdit();
            viewBinding.viewEdit.setVisibility(View.VISIBLE);
            viewBinding.viewUnedit.setVisibility(View.GONE);
            adapter.setItemUnCheckedAll();
        }else{
            adapter.setItemUnCheckedAll();
            viewBinding.rlAll.setSelected(false);
            adapter.closeEdit();
            viewBinding.viewEdit.setVisibility(View.GONE);
            viewBinding.viewUnedit.setVisibility(View.VISIBLE);
        }

        showFavEdit(edit);
    }

    private void showFavEdit(boolean show){
        viewBinding.llBottomFavEdit.setVisibility(show ? View.VISIBLE:View.GONE);
    }

    /**
     * Dispatches the same bottom-bar actions that onViewClicked binds to these views.
     */
    public void onEditClick(View view) {
        switch (view.getId()) {
            case R.id.view_delete:
                delete(-1);
                break;
            case R.id.view_play_phone:
                addToPhone(false, 0);
                break;
            case R.id.view_play_robot:
                addToRobot();
                break;
            default:
                break;
        }
    }

    /**
     * A negative position means a bulk delete of the checked rows, with a confirm dialog; any
     * other position deletes that single row at once, without asking.
     */
    private void delete(int position) {
        selectedItem.clear();
        //处理删除
        if(position < 0){
            // selectedItem is replaced with the adapter's list of checked songs.
            selectedItem = adapter.getSelectedItem();
            if (selectedItem == null || selectedItem.isEmpty()) {
                showShortToast(getString(R.string.music_please_selected));
                return;
            }
            //提示是否删除
            showWarnDialog();
        }else{
            //直接删除
            selectedItem.add(mMusics.get(position));
            sendDelete();
        }

    }

    private void sendDelete(){
        // On success, sum drops by the number removed, for example 120 minus 3 gives 117. The
        // songs are removed from the list, all checks are reset and the title is updated, which
        // may show the empty view.
        mCompositeDisposable.add(SmartApiHelper.deleteFavoriteMusics(selectedItem).subscribe(resp -> {
            if(resp.isSuccess()){
                sum -= selectedItem.size();
                mMusics.removeAll(selectedItem);
                adapter.setItemUnCheckedAll();
                adapter.notifyDataSetChanged();
                setMusicCount(sum);
            }else
                ToastUtils.showToast(getString(R.string.music_favorite_del_music_net_error));

        }, throwable -> {
            ToastUtils.showToast(getString(R.string.music_favorite_del_music_net_error));
        }));
    }

    private void showWarnDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.music_favorite_delete_selected));
        builder.setPositiveButton(getString(R.string.sure), clearButtonListener);
        builder.setNegativeButton(getString(R.string.cancel), clearButtonListener);
        builder.create().show();
    }
    /**
     * 添加到本地列表
     */
    private void addToPhone(boolean all, int position) {
        // With all set, every song not marked deleted is played, starting at the tapped row. The
        // start index moves down once for each deleted song above that row. Example: rows 0 to 4
        // with rows 1 and 3 deleted; tapping row 4 gives the list 0, 2, 4 and playPosition 4 - 2 =
        // 2, which is row 4.
        ArrayList<Music> selectedItem = new ArrayList<>();
        if(all){
            int playPosition = position;
            for(int i = 0; i < mMusics.size(); i++){
                Music music = mMusics.get(i);
                if(!music.isDelete())
                    selectedItem.add(music);
                else if(i < position)
                    playPosition--;
            }
            LocalPlayer.playMusics(selectedItem, playPosition);

            Navigator.navigateToMusicPlay(getActivity(), 0);
            adapter.notifyDataSetChanged();
            return;
        }
        // Without all, the checked songs that are not deleted are queued after the current one.
        ArrayList<Music> check = adapter.getSelectedItem();
        if (check == null || check.isEmpty()) {
            showShortToast(getString(R.string.music_please_selected));
            return;
        }
        for(Music music : check){
            if(!music.isDelete())
                selectedItem.add(music);
        }
        LocalPlayer.addMusicsToNextPlayPosition(selectedItem);
        ToastUtils.showEnqueueToPlayListSuccess();

    }
    /**
     * 添加歌曲到播放器
     */
    private void addToRobot() {
        // Pushing to the robot requires a bound device that supports pushing music; otherwise a
        // dialog or a toast explains and nothing is sent.
        if (!SyncDataManager.isBind()) {
            try{
                new UnbindDeviceDialog.Builder(getActivity()).create().show();
            }catch (Exception e){e.printStackTrace();}
            return;
        }
        if (DataSource.provideDeviceInfoDataSource().notSupportPushMusicToRobot()) {
            ToastUtils.showToast(mBaseActivity, getString(R.string.current_device_not_support_push), Gravity.CENTER, Toast.LENGTH_SHORT);
            return;
        }

        // The progress dialog opens before the selection check, so each failure path has to close
        // it.
        startProgressDialog();
        ArrayList<Music> selectedItem = adapter.getSelectedItem();
        if (selectedItem == null || selectedItem.isEmpty()) {
            stopProgressDialog();
            showShortToast(getString(R.string.music_please_selected));
            return;
        }
        mCompositeDisposable.add(SmartApiHelper.addFavoriteMusicsAfter(6, 0, adapter.getSelectedItem(), true, false)
                .subscribe(resp -> {
                    onSuccess(resp);
                }, throwable -> {
                    stopProgressDialog();
                    ToastUtils.showAddSongError();
                }));
    }

    /**
     * Closes the progress dialog, then reports the result; for code "701" a RobotNetworkDialog is
     * shown, created once and reused.
     */
    private void onSuccess(Resp resp) {
        stopProgressDialog();
        if(resp.isSuccess()){
            ToastUtils.showEnqueueToRobotPlayListSuccess();
        } else if("701".equals(resp.getCode())){
            if(baseDialog == null)
                baseDialog = new RobotNetworkDialog(mBaseActivity);
            baseDialog.show();
        }else{
            ToastUtils.showAddSongError();
        }
    }

    @Override
    public void onBackPressed() {

        // Back leaves edit mode first instead of leaving the screen.
        if(adapter.isEdit()){
            openEdit(false);
            return;
        }
        super.onBackPressed();
    }
    @Override
    public void onDestroyView() {
        // Removes the player listener and the bus subscription that initView registered.
        super.onDestroyView();
        LocalPlayer.getInstance().removePlayEventListener(this);
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        // The playing indicator depends on the current song and status, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String errorString) {

    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }
}
