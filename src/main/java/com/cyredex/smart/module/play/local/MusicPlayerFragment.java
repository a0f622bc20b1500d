/*
 * Shows the local player's current song, progress, play mode and favorite state, and sends button
 * taps to the LocalPlayer singleton. The fragment registers itself as a play event listener in
 * onViewCreated and removes itself in onDestroyView; between those, the player callbacks refresh
 * the views. currentPlayingSong is the shared state: onSongChanged sets it, and the favorite
 * toggle and the asynchronous favorite replies read it or write its flag. Server calls through
 * SmartApiHelper are added to mCompositeDisposable, and robot push replies go to
 * RobotEnqueueConsumer and RobotEnqueueErrorConsumer, which reach back into this fragment's
 * viewBinding and mBaseDialog.
 */
package com.cyredex.smart.module.play.local;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.receiver.NetworkChange;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.music.MusicFavorite;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentMusic1Binding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.queue.PlayQueueFragment;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.player.PlayList;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.TimeUtils;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.loading.LoadingNoData;
import com.cyredex.smart.view.widget.OffineDialog;
import com.cyredex.smart.view.widget.RobotNetworkDialog;
import com.cyredex.smart.view.widget.UnbindDeviceDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayerFragment extends BaseFragment<FragmentMusic1Binding> implements OnPlayEventListener{

    private static final String TAG = "MusicPlayerFragment";

    /**
     * Song whose details are on screen; only onSongChanged assigns it and it is null when the
     * player has none. updateFavState changes its favorite flag in place.
     */
    private Music currentPlayingSong;
    /**
     * Package-private so RobotEnqueueConsumer can create it on its first "701" reply and reuse it
     * afterwards.
     */
    RobotNetworkDialog mBaseDialog;

    /**
     * Shows the network error toast when the new state equals the connectivity type passed in. It
     * is registered in onViewCreated and removed in onDestroyView.
     */
    private NetworkChange.OnNetWorkChange onNetWorkChange = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int preNetwork, int connectedType, int connectivityType, int preState, int curState) {
            if (curState== connectivityType) {
                ToastUtils.showToast(mBaseActivity, getString(R.string.network_error));
            }
        }
    };

    /**
     * Negative button only dismisses; positive opens the Esp screen and then dismisses. Any other
     * button value is ignored.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE: // 取消
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE: // 配网
                    Navigator.navigateToEsp(getContext());
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalPlayer player = LocalPlayer.getInstance();
        player.addPlayEventListener(this);
        // Draws the player's current state at once instead of waiting for the next player
        // callback.
        onSongChanged(player.getCurrentMusic());

        NetworkChange.getInstance().setOnNetWorkChange(onNetWorkChange);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bar works in milliseconds, because onSongChanged sets its max to the duration times
        // 1000.
        viewBinding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and also for setProgress calls from onProgressChanged, so
                // the time label follows playback as well.
                viewBinding.tvCurrentTime.setText(TimeUtils.millis2String(progress,"mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops automatic progress updates during a drag, so player ticks do not pull the
                // thumb away from the finger.
                LocalPlayer.getInstance().stopAutoUpdateProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the finger is lifted, to the final thumb position.
                LocalPlayer.getInstance().seekTo(seekBar.getProgress());
            }
        });

        onFavoriteToggleAction();
        robotPlay();
        onPlayToggleAction();
    }

    @Override
    public void onResume() {
        // Re-reads the player's mode on each resume so the icon matches it.
        updatePlayModeUI(LocalPlayer.getInstance().getPlayMode());
        super.onResume();
    }

    /**
     * 收藏按钮 点击动作
     */
    @SuppressLint("CheckResult")
    public void onFavoriteToggleAction() {
        // Inverts the song's cached favorite flag and sends it as a one-song list. Taps do nothing
        // when the playlist is empty or no song is shown.
        viewBinding.buttonFavoriteToggle.setOnClickListener(view ->{
           LocalPlayer player = LocalPlayer.getInstance();
           PlayList playlist = player.getPlayList();
           if(playlist.isEmpty()){
               return;
           }
           if(currentPlayingSong != null) {
               List<Music> musicList = new ArrayList<>();
               musicList.add(currentPlayingSong);
               boolean isFav = !currentPlayingSong.isFavorite();
               favoriteMusics(isFav, musicList);
           }
        });
    }

    @SuppressLint("CheckResult")
    public void favoriteMusics(boolean isFav,List<Music> musicList)
    {
        // True adds the songs to favorites and false deletes them. After a success, the favorite
        // UI changes only if the list still contains the song on screen. A reply that arrives
        // after a song change therefore shows just the toast. A failed response and a thrown error
        // give the same toast.
        if(isFav) {
            mCompositeDisposable.add(SmartApiHelper.addFavoriteMusics(musicList)
                    .subscribe(new Consumer<Resp>() {
                        @Override
                        public void accept(Resp resp) throws Exception {
                            if (resp.isSuccess()) {
                                if (musicList.contains(currentPlayingSong)) {
                                    updateFavState(isFav);
                                }
                                showShortToast(getString(R.string.music_favorite_add_success));
                                // Announces the change on RxBus under this event name after every
                                // successful add.
                                RxBus.getDefault().post(new RxMessageEvent("message_event_music_favorite_state_change"));
                            } else {
                                showShortToast(getString(R.string.music_favorite_add_net_error));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showShortToast(getString(R.string.music_favorite_add_net_error));
                        }
                    }));
        }else {
            // Mirrors the add branch with the delete call and the delete strings.
            mCompositeDisposable.add(SmartApiHelper.deleteFavoriteMusics(musicList)
                    .subscribe(new Consumer<Resp>() {
                        @Override
                        public void accept(Resp resp) throws Exception {
                            if (resp.isSuccess()) {
                                if (musicList.contains(currentPlayingSong)) {
                                    updateFavState(isFav);
                                }
                                showShortToast(getString(R.string.music_favorite_del_success));
                                RxBus.getDefault().post(new RxMessageEvent("message_event_music_favorite_state_change"));
                            } else {
                                showShortToast(getString(R.string.music_favorite_del_net_error));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showShortToast(getString(R.string.music_favorite_del_net_error));
                        }
                    }));
        }
    }

    /**
     * 推送到机器人播放 点击动作
     */
    private void robotPlay() {
        // When bound, this checks device support first, then sends the player's current song.
        // RobotEnqueueConsumer handles the reply and restyles this button on success. When not
        // bound, it shows the unbind dialog instead.
        viewBinding.buttonRobotToggle.setOnClickListener(view -> {
           if(SyncDataManager.isBind()){//已绑定
               if(DataSource.provideDeviceInfoDataSource().notSupportPushMusicToRobot()){
                   ToastUtils.showToast(mBaseActivity,getString(R.string.current_device_not_support_push), Gravity.CENTER,Toast.LENGTH_SHORT);
                   return;
               }
               Music currentMusic = LocalPlayer.getInstance().getCurrentMusic();
               if(currentMusic !=null) {
                   List<Music> musicList = new ArrayList<>();
                   musicList.add(currentMusic);

                   // The arguments are passed as they stand; a null current song sends nothing.
                   mCompositeDisposable.add(SmartApiHelper.addFavoriteMusicsAfter(6, 0,musicList, true,false)
                           .subscribe(new RobotEnqueueConsumer(this), new RobotEnqueueErrorConsumer(this)));
               }
           }else {
               showUnBindDialog();
           }
        });
    }



    /**
     * 未绑定弹框提示配网
     */
    private void showUnBindDialog() {
        // Builds a new dialog on every call.
        UnbindDeviceDialog.Builder builder = new UnbindDeviceDialog.Builder(getActivity());
        builder.create().show();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 播放/暂停 点击动作
     */
    private void onPlayToggleAction() {
        // Ignores taps with an empty playlist. This handler only calls the player;
        // onPlayStatusChanged and onSongChanged set the icon.
        viewBinding.buttonPlayToggle.setOnClickListener(view -> {
            LocalPlayer player = LocalPlayer.getInstance();

            PlayList playList = player.getPlayList();
            if(playList.isEmpty()) {
                return;
            }
            // 控制播放 、暂停
            if (player.isPlaying()) {
                player.pause();
            }else {
                player.play();
            }
        });

        /**
         * 播放上一首、下一首
         */
        viewBinding.buttonPlayLast.setOnClickListener(view -> {
            // Unlike the other buttons, previous and next do not check for an empty playlist.
            LocalPlayer.getInstance().playPrev();
        });

        viewBinding.buttonPlayNext.setOnClickListener(view -> {
            LocalPlayer.getInstance().playNext();
        });
        // 播放模式
        viewBinding.buttonPlayModeToggle.setOnClickListener(view -> {

            LocalPlayer player = LocalPlayer.getInstance();
            PlayList playlist = player.getPlayList();
            if(playlist.isEmpty()){
                return;
            }
            // The current mode is read from the stored preference, not from the player. The
            // player's next mode is then stored back as its ordinal. Because the saved value is an
            // ordinal, reordering the PlayMode constants would change what stored values mean. The
            // icon changes only through onPlayModeChanged or onResume.
            LocalPlayer.PlayMode current = LocalPlayer.PlayMode.of(SpExUtils.getPlayMode());
            LocalPlayer.PlayMode playMode = player.switchNextLoopMode(current);

            Log.d(TAG,"onPlayModeToggleAction update play model current:" + current.name() +",newModel:" + playMode.name());
            // 保存新的播放模式
            SpExUtils.setPlayMode(playMode.ordinal());
        });

        // 播放列表
        viewBinding.buttonListToggle.setOnClickListener( view -> {
            // Opens the play queue under the tag "playlistframent".
            PlayQueueFragment.getNetInstance().show(getFragmentManager(),"playlistframent");
        });
    }

    private void updateAlbum() {
        Music song = LocalPlayer.getInstance().getCurrentMusic();
        if(song != null) {
            // Album ids from 10000000 up to, but not including, 30000000 take their image from
            // SmartApiHelper.icon. Others use the song's own cover. For example, 12000000 uses the
            // icon and 30000000 uses the cover. Both are drawn with a radius of 30 and the same
            // placeholder.
            if(song.getAlbumId() >= 10000000L && song.getAlbumId() < 30000000L) {
                GlideImageLoader.loadRoundCircleImage(getContext(),SmartApiHelper.icon(song.getAlbumId()),viewBinding.imageViewAlbum,30,R.drawable.ic_placeholder);
            }else {
                GlideImageLoader.loadRoundCircleImage(getContext(), song.getAlbumCover(), viewBinding.imageViewAlbum, 30, R.drawable.ic_placeholder);
            }
        }else {
            // With no current song, the empty-state image from LoadingNoData.PLAY is shown.
            viewBinding.imageViewAlbum.setImageResource(LoadingNoData.PLAY.getResource());
        }
    }

    /**
     * 歌曲发生了改变
     *
     * @param music 改变后的歌曲
     */
    public void onSongChanged(Music music) {
        LocalPlayer player = LocalPlayer.getInstance();
        PlayList playlist = player.getPlayList();
        boolean noSongToPlay = playlist.isEmpty();
        // Controls are enabled only while the playlist has songs.
        viewBinding.sb.setEnabled(!noSongToPlay);
        viewBinding.buttonListToggle.setEnabled(!noSongToPlay);
        viewBinding.buttonRobotToggle.setEnabled(!noSongToPlay);
        // With an empty playlist, the && stops before music.isCourse(), so music is only read here
        // when there are songs.
        viewBinding.buttonFavoriteToggle.setEnabled(!noSongToPlay && !music.isCourse());//课表的歌曲不能添加到收藏
        viewBinding.tvRobot.setEnabled(!noSongToPlay);
        viewBinding.tvCollect.setEnabled(!noSongToPlay);

        currentPlayingSong = music;
        updateAlbum();

        // The empty-state layout replaces the name and album art while the playlist is empty.
        if(noSongToPlay) {
            viewBinding.textViewName.setVisibility(View.INVISIBLE);
            viewBinding.llNoPlay.setVisibility(View.VISIBLE);
            viewBinding.imageViewAlbum.setVisibility(View.GONE);
        }else {
            viewBinding.llNoPlay.setVisibility(View.GONE);
            viewBinding.imageViewAlbum.setVisibility(View.VISIBLE);
            viewBinding.textViewName.setVisibility(View.VISIBLE);
        }

        // Without a song, the bar is reset and the method returns before the time labels, name and
        // favorite query.
        if(currentPlayingSong == null){
            viewBinding.buttonPlayToggle.setImageResource(R.drawable.icon_play_music);

            viewBinding.sb.setProgress(0);
            viewBinding.sb.setMax(0);
            return;
        }
        viewBinding.buttonPlayToggle.setImageResource(player.getStatus() == LocalPlayer.Status.Playing ? R.drawable.icon_pause_music : R.drawable.icon_play_music);

        // Duration is in seconds and is scaled to milliseconds to match player progress and
        // TimeUtils. For example, 215 seconds gives 215000 and a label of "03:35".
        int max = currentPlayingSong.getDuration() * 1000;
        int curDuration = player.getProgress();
        // Max is set before progress because SeekBar clamps progress to the current max, which
        // could be 0 from an earlier empty state.
        viewBinding.sb.setMax(max);
        viewBinding.sb.setProgress(curDuration);

        viewBinding.tvDurationTime.setText(TimeUtils.millis2String(max,"mm:ss"));

        viewBinding.tvCurrentTime.setText(TimeUtils.millis2String(curDuration,"mm:ss"));

        viewBinding.textViewName.setText(currentPlayingSong.getName());
        // Shows the cached flag at once, then asks the server, whose answer may replace it.
        updateFavState(currentPlayingSong.isFavorite());
        queryFavoriteByMusic(music);
    }

    @SuppressLint("CheckResult")
    private void queryFavoriteByMusic(Music music)
    {
        // The reply is applied only if the player's current song still has the queried album id
        // and id. This stops a slow reply for an earlier song from overwriting the new one. Only
        // getIsFavorite() equal to 1 counts as favorite. Errors are ignored, so the cached flag
        // stays.
        mCompositeDisposable.add(SmartApiHelper.isFavoriteMusic(music.getAlbumId(),music.getId()).subscribe(new Consumer<Resp<MusicFavorite>>() {
            @Override
            public void accept(Resp<MusicFavorite> musicFavoriteResp) throws Exception {
                //避免切歌后 查询旧歌曲收藏成功 需比较一下
                Music newSong = LocalPlayer.getInstance().getCurrentMusic();
                if(newSong.getAlbumId() == music.getAlbumId() && newSong.getId() == music.getId()) {
                    updateFavState(musicFavoriteResp.getData().getIsFavorite() == 1);
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    public void updatePlayModeUI(LocalPlayer.PlayMode playMode) {
        // SINGLE and SHUFFLE have their own icons; every other value, null included, shows the
        // repeat icon.
        if ( playMode == LocalPlayer.PlayMode.SINGLE) {
            viewBinding.buttonPlayModeToggle.setImageResource(R.drawable.ic_music_play_mode_single);
        }else if(playMode == LocalPlayer.PlayMode.SHUFFLE){
            viewBinding.buttonPlayModeToggle.setImageResource(R.drawable.ic_music_play_random);
        }
        else
        {
            viewBinding.buttonPlayModeToggle.setImageResource(R.drawable.ic_music_play_mode_recycle);
        }
    }

    /**
     * Writes the flag into the Music object, so the next toggle tap inverts the new value. The
     * button's selected state and label follow it. currentPlayingSong must be non-null here.
     */
    public void updateFavState(boolean isFav) {
        Log.e(TAG, "isFav = " + isFav);
        currentPlayingSong.setFavorite(isFav);
        viewBinding.buttonFavoriteToggle.setSelected(isFav);
        viewBinding.tvCollect.setText(isFav?"已收藏":"收藏");
    }

    /**
     * 网络进度更新
     *
     * @param percent
     */
    public void onBufferingUpdate(int percent) {

    }

    /**
     * 播放的歌曲发生了改变
     *
     * @param from 切歌前的歌曲
     * @param to   切歌后的歌曲
     */
    public void onMusicChanged(Music from,Music to) {
        // Only the new song matters; the earlier one is not read.
        onSongChanged(to);
    }

    /**
     * 当前播放歌曲的进度变化
     *
     * @param progress 播放进度 单位毫秒
     */
    public void onProgressChanged(int progress) {
        // Progress is in milliseconds, the same scale as the bar's max. The bar's listener then
        // updates the time label.
        viewBinding.sb.setProgress(progress);

    }
    /**
     * 播放出错
     *
     */
    public void onMusicPlayError(Music music,int errCode,String errInfo) {
        Log.e(TAG, "onRobotMusicPlayError: =======> ");

        // Only error code 1 is handled; any other code is only logged.
        switch (errCode){
            // 1 需要根据服务端返回的错误码做相应的处理
            case 1:
                //检测当前歌曲是否是有效的歌曲
                LocalPlayer player = LocalPlayer.getInstance();
                Music currentPlaying = player.getCurrentMusic();
                PlayList playlist = player.getPlayList();

                if(currentPlaying == null){
                    Log.e(TAG, "onRobotMusicPlayError currentPlaying is null");
                    return;
                }

                // Checks the player's current song, not the music argument, by asking the server
                // whether its play URL is valid. Code "401" opens the offline dialog for the
                // playlist and song captured here. Code "802" shows the not-purchased toast. Any
                // other code shows the server error toast. A null reply is ignored, and request
                // errors are only logged.
                mCompositeDisposable.add(SmartApiHelper.musicIsVaild(player.getCurrentMusic().playUrl()).subscribe(musicVaildInfoResp -> {
                    if (musicVaildInfoResp == null)
                        return;
                    switch (musicVaildInfoResp.getCode()) {
                        case "401":

                            showOfflineDialog(playlist, currentPlaying);
                            break;
                        case "802":
                            mBaseActivity.showShortToast("当前资源您还未购买哦!");
                            break;
                        default:
                            mBaseActivity.showShortToast(getString(R.string.server_error));
                            break;
                    }
                }, error -> {
                    Log.e(TAG, "Get musicIdVaild error:", error);

                }));
                break;
        }
    }

    /**
     * On yes, the first match of the captured song is removed. The playing position drops by one
     * only when the removed index lies before it. For example, with [A,B,C,D] playing C at 2,
     * removing B at 1 moves the position to 1, which is still C. If the removed index equals the
     * position, the position stays and now points at the next song. The dialog is dismissed in
     * every case.
     */
    private void showOfflineDialog(PlayList playList,Music currentMusic) {
        OffineDialog offineDialog = new OffineDialog(getActivity());
        offineDialog.setYesOnclickListener("", new OffineDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (playList != null) {
                    // Removes the song that was checked, wherever playback has moved since; the
                    // playing position keeps to the song being played.
                    int index = playList.unmodifiableMusicList().indexOf(currentMusic);
                    if (index >= 0) {
                        playList.remove(index);
                        if (index < playList.getPlayingPosition()) {
                            playList.setPlayingPosition(playList.getPlayingPosition() - 1);
                        }
                    }
                }
                offineDialog.dismiss();
            }
        });
        offineDialog.show();
    }

    /**
     * 播放模式发生了变化
     *
     * @param from 变化前的播放模式
     * @param to   变化后的播放模式
     */
    public void onPlayModeChanged(LocalPlayer.PlayMode from, LocalPlayer.PlayMode to) {
        updatePlayModeUI(to);
    }

    /**
     * 播放状态发生了变化
     *
     * @param from 变化前的状态
     * @param to   变化后的状态
     */
    public void onPlayStatusChanged(LocalPlayer.Status from, LocalPlayer.Status to) {

        // The pause icon shows only while playing; every other status shows the play icon.
        viewBinding.buttonPlayToggle.setImageResource(to == LocalPlayer.Status.Playing ? R.drawable.icon_pause_music : R.drawable.icon_play_music);

    }
    @Override
    public void onDestroyView() {
        // Undoes both registrations made in onViewCreated before the view goes away.
        LocalPlayer.getInstance().removePlayEventListener(this);
        NetworkChange.getInstance().delOnNetWorkChange(onNetWorkChange);
        super.onDestroyView();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_music1;
    }
}
