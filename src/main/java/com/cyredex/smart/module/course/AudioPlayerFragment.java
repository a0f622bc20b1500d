/*
 * Plays a lesson's audio with a DsPlayer and mirrors its state in a play button, position and
 * total labels, and a seek bar, all in milliseconds. The Lesson comes from the fragment arguments.
 * initView creates the player, loads the cover, zeroes the display and starts preparing, and
 * onPrepared then reveals the controls with the duration. Seeking pauses on touch and seeks on
 * release, and onSeekComplete resumes only if playback was running before the drag. On completion
 * the player is stopped and prepared again, while getPosition, getTotal and isPlay report progress
 * to callers; a second button sends the lesson to a bound robot's play list.
 */
package com.cyredex.smart.module.course;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentAudioPlayerBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.media.DsPlayer;
import com.cyredex.smart.module.media.DsPlayerListener;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.RobotNetworkDialog;
import com.cyredex.smart.view.widget.UnbindDeviceDialog;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioPlayerFragment extends BaseFragment<FragmentAudioPlayerBinding> implements DsPlayerListener, SeekBar.OnSeekBarChangeListener {

    private DsPlayer dsPlayer;

    /**
     * Millisecond values are formatted as dates, and UTC keeps the local offset out, so 75000 ms
     * shows 01:15. Minutes wrap past an hour, so 3660000 ms shows 01:00.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    // player action saved when the user starts dragging the seek bar (0 = idle)
    private AtomicInteger oldAction = new AtomicInteger(0);
    /**
     * Read in onCreate. initView dereferences it, so the fragment must be created through
     * newInstance with a non-null Lesson.
     */
    private Lesson lesson = null;
    /**
     * Becomes true on the first play tap and is not cleared here, so from then on getPosition
     * reports at least 1.
     */
    private boolean isPlay = false;
    /**
     * Set once the audio ends, so getPosition reports the full duration instead of the re-prepared
     * player's position.
     */
    private boolean completion = false;

    public AudioPlayerFragment() {

    }

    public static AudioPlayerFragment newInstance(Lesson course) {
        AudioPlayerFragment fragment = new AudioPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Lesson", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lesson = getArguments().getParcelable("Lesson");
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Stays hidden until onPrepared knows the duration.
        viewBinding.fragmentAudioPlayerControl.setVisibility(View.GONE);
        viewBinding.fragmentAudioPlayerSeekbar.setOnSeekBarChangeListener(this);
        dsPlayer = new DsPlayer(getContext());
        dsPlayer.setListenerPlayer(this);
        dsPlayer.setUrl(lesson.getAudioUrl());

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate();
        GlideImageLoader.loader(getContext(), options, lesson.getAudioCover(), viewBinding.fragmentAudioPlayerAudioCover);

        reset();
        dsPlayer.dsPrepare();

        onClickFragmentAudio();


    }

    private void onClickFragmentAudio() {
        viewBinding.fragmentAudioPlayerTvAppendToRobotPlay.setOnClickListener(v -> {
            // Pushing to the robot requires a bound device that supports pushed music. Otherwise a
            // dialog or toast is shown and nothing is sent.
            if (!SyncDataManager.isBind()) {
                showUnBindDialog();
                return;
            }
            if (DataSource.provideDeviceInfoDataSource().notSupportPushMusicToRobot()) {
                ToastUtils.showToast(mBaseActivity, getString(R.string.current_device_not_support_push), Gravity.CENTER, 0);
                return;
            }
            // Only the album id and the lesson id are filled in, and this one-item list is what
            // gets sent.
            Music music = new Music();
            music.setAlbumId(lesson.getCourseId());
            music.setId(lesson.getId());
            List<Music> musics = new ArrayList<>();
            musics.add(music);
            mCompositeDisposable.add(SmartApiHelper.addFavoriteMusicsAfter(6L, 0, musics, true, false)
                    .subscribe(new Consumer<Resp>() {
                        @Override
                        public void accept(Resp resp) throws Exception {
                            // Success shows the enqueue toast and code "701" opens the robot
                            // network dialog. Any other code, or a thrown error, shows the
                            // add-song error toast.
                            if (resp.isSuccess()) {
                                ToastUtils.showEnqueueToRobotPlayListSuccess();
                            } else if ("701".equals(resp.getCode())) {
                                new RobotNetworkDialog(mBaseActivity).show();
                            } else {
                                ToastUtils.showAddSongError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showAddSongError();
                        }
                    }));
        });


        viewBinding.fragmentAudioPlayerBtnPlay.setOnClickListener(v -> {
            // 2 = playing
            if (dsPlayer.getPlayerAction() == 2) {
                dsPlayer.pause();
            } else {
                dsPlayer.startAsync();
                isPlay = true;
            }
        });
    }

    /**
     * Shows 00:00 in both labels and empties the seek bar until onPrepared sets its max to the
     * duration.
     */
    private void reset() {
        Date date = new Date();
        date.setTime(0L);
        viewBinding.fragmentAudioPlayerTvPosition.setText(simpleDateFormat.format(date));
        date.setTime(0L);
        viewBinding.fragmentAudioPlayerTvTotal.setText(simpleDateFormat.format(date));
        viewBinding.fragmentAudioPlayerSeekbar.setProgress(0);
        viewBinding.fragmentAudioPlayerSeekbar.setMax(0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback, so the audio does not keep playing behind other
        // screens.
        dsPlayer.pause();
    }


    private void showUnBindDialog() {
        UnbindDeviceDialog.Builder builder = new UnbindDeviceDialog.Builder(getActivity());
        builder.create().show();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_audio_player;
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Date date = new Date();
        date.setTime(0L);
        viewBinding.fragmentAudioPlayerTvPosition.setText(simpleDateFormat.format(date));
        // The duration is in milliseconds, so it serves both as the total label and as the seek
        // bar max, matching progress values in the same unit.
        date.setTime(mp.getDuration());
        viewBinding.fragmentAudioPlayerTvTotal.setText(simpleDateFormat.format(date));
        viewBinding.fragmentAudioPlayerSeekbar.setMax(mp.getDuration());
        viewBinding.fragmentAudioPlayerControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayChange(MediaPlayer mp, int playerAction) {
        // Only the playing and stopped actions change the button's selected state; any other
        // action leaves it as it is.
        switch (playerAction) {
            case 2: // playing
                viewBinding.fragmentAudioPlayerBtnPlay.setSelected(true);
                break;
            case 4: // stopped
                viewBinding.fragmentAudioPlayerBtnPlay.setSelected(false);
                break;
        }

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Resumes only when the drag started during playback. It then clears the saved action, so
        // a later seek without a drag does not restart the audio.
        if (oldAction.get() == 2) {
            dsPlayer.start();
            oldAction.set(0);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stopping and preparing again returns the player to the start, ready to play again. The
        // display shows 00:00 until onPrepared runs.
        dsPlayer.pause();
        dsPlayer.stop();
        completion = true;
        reset();
        dsPlayer.dsPrepare();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onPlayProgressChanged(MediaPlayer mp, int percent) {
        // Despite its name, the value is used as a millisecond position, both for the label and
        // for the seek bar.
        Date date = new Date();
        date.setTime(percent);
        viewBinding.fragmentAudioPlayerTvPosition.setText(simpleDateFormat.format(date));
        viewBinding.fragmentAudioPlayerSeekbar.setProgress(percent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dragging only updates the label; the player seeks when the touch ends.
        if (fromUser) {
            Date date = new Date();
            date.setTime(progress);
            viewBinding.fragmentAudioPlayerTvPosition.setText(simpleDateFormat.format(date));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Records the current action before pausing, so onSeekComplete knows whether to resume.
        oldAction.set(dsPlayer.getPlayerAction());
        dsPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dsPlayer.seekTo(seekBar.getProgress());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released together with the view, and initView creates a new one each time.
        dsPlayer.release();
    }

    public int getPosition() {
        int currentPosition = dsPlayer.getCurrentPosition();
        // After completion the total is returned. Once play was tapped the result is at least 1,
        // e.g. position 0 with isPlay true gives 1; otherwise the raw position is returned.
        if (completion) {
            currentPosition = getTotal();
        }
        return isPlay ? Math.max(1, currentPosition) : currentPosition;
    }

    public int getTotal() {
        return dsPlayer.getDuration();
    }

    public boolean isPlay() {
        return isPlay;
    }


}
