/*
 * Shows and controls playback on a robot device: the current Music's title and round album cover,
 * a play/pause button, volume, previous/next, and a button that opens the play list as a dialog.
 * In initView it reads the device info for the stored device id and shows one of three screens: an
 * unbind prompt when there is no info, a not-supported panel when songPush is "0", and otherwise
 * the controls filled from the RobotPlayer singleton. The fragment registers as a player listener
 * in initView and unregisters in onDestroyView; in between, the callbacks keep the button image
 * and a slow cover rotation in step with the player status. Resume, visibility and unhide events
 * recheck the binding and whether the device is online, and the fragment leaves for an error
 * screen when the device is offline.
 */
package com.cyredex.smart.module.play.robot;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.databinding.FragmentRobotPlayControlBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.MachineStateManager;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

public class RobotPlayControlFragment extends BaseFragment<FragmentRobotPlayControlBinding>
        implements RobotPlayer.OnRobotPlayEventListener {
    /**
     * Created once in initView, started or resumed while the player is Playing, paused otherwise,
     * and cancelled in onDestroyView.
     */
    private ObjectAnimator animation;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_robot_play_control;
    }

    /**
     * Last music given to updateMusic; it can be null.
     */
    private Music robotMusic = null;
    /**
     * Read from the arguments with a default of 0; only the value 1 makes onResume run checkRobot
     * and the one-time list opening.
     */
    private int musicType;
    private DeviceInfo deviceInfo;

    /**
     * One-shot flag: cleared once the list has been shown on a resume with musicType 1.
     */
    private boolean openList;

    /**
     * Both values go into the arguments Bundle so that they survive the fragment being recreated;
     * initView reads them back under the same keys.
     */
    public static RobotPlayControlFragment newInstance(boolean openList, int musicType) {
        RobotPlayControlFragment rpc = new RobotPlayControlFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_list", openList);
        bundle.putInt("music_type", musicType);
        rpc.setArguments(bundle);
        return rpc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            openList = getArguments().getBoolean("open_list", false);
            musicType = getArguments().getInt("music_type", 0);

        }

        // One full turn every 20000 ms, with a linear interpolator, restarting without end, so the
        // cover spins at a constant speed.
        animation = ObjectAnimator.ofFloat(viewBinding.fragmentRobotPlayControlImageAlbumCover, "rotation", 0.0F, 360.0F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setDuration(20000L);

        // Registered before the player state is read below, so changes after setup reach
        // onRobotMusicChanged and onRobotPlayStatusChanged.
        RobotPlayer.getInstance().addRobotPlayEventListener(this);

        long currentDeviceId = SpExUtils.getCurrentDeviceId();

        deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(currentDeviceId);

        if (deviceInfo != null) {
            viewBinding.fragmentUnbind.getRoot().setVisibility(View.GONE);
            // When songPush is "0", the not-supported panel is shown and the player state is not
            // read at all.
            if ("0".equals(deviceInfo.songPush)) {
                viewBinding.fragmentNotSupport.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.fragmentNotSupport.getRoot().setVisibility(View.GONE);
                if ("A4010E".equals(deviceInfo.proCode)) {
                }
                // Sets the button image once from isPlaying; later changes arrive through
                // onRobotPlayStatusChanged.
                viewBinding.fragmentRobotPlayControlBtnPlay.setBackgroundResource(RobotPlayer.getInstance().isPlaying() ?
                        R.drawable.icon_pause_music :
                        R.drawable.icon_play_music);
                if (RobotPlayer.getInstance().getCurrentMusic() != null) {
                    updateMusic(RobotPlayer.getInstance().getPlayListEvent(),
                            RobotPlayer.getInstance().getCurrentMusic());

                    // Resuming a paused animation keeps the cover at its current angle, while
                    // start begins again from 0.
                    if (RobotPlayer.getInstance().getStatus() == RobotPlayer.Status.Playing) {
                        if (animation.isPaused()) {
                            animation.resume();
                        } else {
                            animation.start();
                        }
                    } else {
                        animation.pause();
                    }
                } else {
                    // When the player has no current music yet, setup is handed to
                    // MachineStateManager.initRobotPlay.
                    MachineStateManager.initRobotPlay();
                }
            }
        } else {
            viewBinding.fragmentUnbind.getRoot().setVisibility(View.VISIBLE);
        }
        // The click listeners are attached whichever screen was chosen above.
        onViewClicked();
    }

    /**
     * When the app is unbound, the unbind prompt is shown; when it is bound and the loaded device
     * is offline, the error screen opens and the host activity finishes. When it is bound but
     * deviceInfo is null, nothing happens. This method never hides the prompt.
     */
    private void checkRobot() {
        if (!SyncDataManager.isBind()) {
            viewBinding.fragmentUnbind.getRoot().setVisibility(View.VISIBLE);
        } else if (deviceInfo != null) {
            if (!deviceInfo.isOnline()) {
                Navigator.navigateToRobotError(getActivity());
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other music types only toggle the unbind prompt, and unlike checkRobot this also hides
        // it when the app is bound.
        if (musicType == 1) {
            checkRobot();
            if (openList) {
                showList();
                openList = false;
            }
        } else {
            viewBinding.fragmentUnbind.getRoot().setVisibility(
                    SyncDataManager.isBind() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check runs on every hint change, whether the fragment is becoming visible or not.
        checkRobot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the same steps as checkRobot, but only when the fragment is shown again.
        if (!hidden) {
            if (!SyncDataManager.isBind()) {
                viewBinding.fragmentUnbind.getRoot().setVisibility(View.VISIBLE);
            } else if (deviceInfo != null) {
                if (!deviceInfo.isOnline()) {
                    Navigator.navigateToRobotError(getActivity());
                    getActivity().finish();
                }
            }
        }
    }


    /**
     * The music is stored even when it is null; an empty name leaves the previous title in place,
     * and the cover is loaded with the value 50 and a placeholder image.
     */
    private void updateMusic(PlayListEvent playlist, Music music) {
        this.robotMusic = music;
        if (robotMusic == null) {
            return;
        }
        if (!TextUtils.isEmpty(robotMusic.getName())) {
            viewBinding.fragmentRobotPlayControlTitle.setText(robotMusic.getName());
        }
        GlideImageLoader.loadRoundCircleImage(getContext(), robotMusic.getAlbumCover(),
                viewBinding.fragmentRobotPlayControlImageAlbumCover, 50, R.drawable.ic_placeholder);
    }

    /**
     * Each listed pair of ids maps to a small number: for example, both 200400000000 and
     * 100103000000 give 3, and any other id is returned unchanged. This needs robotMusic to be
     * set.
     */
    private long getCategoryId() {
        long categoryId = robotMusic.getCategoryId();
        if (categoryId == 200100000000L || categoryId == 100101000000L) {
            categoryId = 1L;
        } else if (categoryId == 200200000000L || categoryId == 100102000000L) {
            categoryId = 2L;
        } else if (categoryId == 200400000000L || categoryId == 100103000000L) {
            categoryId = 3L;
        } else if (categoryId == 200300000000L || categoryId == 100104000000L) {
            categoryId = 4L;
        }
        return categoryId;
    }


    private void showList() {
        if (getActivity() != null) {
            // Shown through the child fragment manager under the tag "playlistframent", so the
            // dialog belongs to this fragment.
            RobotPlayListFragment.getNetInstance().show(getChildFragmentManager(), "playlistframent");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the singleton player from calling back into a destroyed view, and
        // cancelling stops the endless rotation.
        RobotPlayer.getInstance().removeRobotPlayEventListener(this);
        animation.cancel();
    }

    // Click listeners for the robot play controls
    private void onViewClicked() {

        viewBinding.fragmentUnbind.llBindDeviceSelectLayout.setOnClickListener(
                v -> Navigator.navigateToMainDeviceSelect(getActivity()));
        viewBinding.fragmentRobotPlayControlBtnList.setOnClickListener(
                v -> showList());
        viewBinding.fragmentRobotPlayControlBtnVoiceAdd.setOnClickListener(
                v -> RobotPlayer.getInstance().incVolume());
        viewBinding.fragmentRobotPlayControlBtnVoiceLow.setOnClickListener(
                v -> RobotPlayer.getInstance().decVolume());
        viewBinding.fragmentRobotPlayControlBtnListPrev.setOnClickListener(
                v -> RobotPlayer.getInstance().playPrev());
        viewBinding.fragmentRobotPlayControlBtnListNext.setOnClickListener(
                v -> RobotPlayer.getInstance().playNext());
        viewBinding.fragmentRobotPlayControlBtnPlay.setOnClickListener(
                v -> {
                    if (RobotPlayer.getInstance().isPlaying()) {
                        RobotPlayer.getInstance().stop();

                    } else {
                        RobotPlayer.getInstance().play();

                    }
                });
    }

    @Override
    public void onRobotMusicChanged(PlayListEvent playlist, Music music) {
        updateMusic(playlist, music);
    }

    @Override
    public void onRobotPlayStatusChanged(RobotPlayer.Status status) {
        // Reads isPlaying from the player for the image, but uses the given status for the
        // animation.
        viewBinding.fragmentRobotPlayControlBtnPlay.setBackgroundResource(
                RobotPlayer.getInstance().isPlaying() ?
                        R.drawable.icon_pause_music :
                        R.drawable.icon_play_music);
        if (status == RobotPlayer.Status.Playing) {
            if (animation.isPaused()) {
                animation.resume();
            } else {
                animation.start();
            }

        } else {
            animation.pause();
        }
    }

    @Override
    public void onRobotPlayListRefreshed() {

    }
}
