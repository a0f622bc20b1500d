/*
 * Mini-player bar for whichever player is current, the phone's local player or the robot. It shows
 * the track's cover, name and a phone or robot badge, and its button toggles playback. It listens
 * to both player singletons from initView until onDestroyView and redraws through refresh on each
 * track or status change, on resume and when shown again. A tap on the bar opens the full play
 * screen for the current player's kind, together with the music type stored here.
 */
package com.cyredex.smart.module.play;

import android.os.Bundle;
import android.view.View;

import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.databinding.FragmentQuickControlsBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.player.Player;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

/**
 * Mini-player at the bottom of a screen (R.id.bottom_container): cover, title and play/pause of
 * the current player, phone or robot; a tap opens the play screen on that player's panel.
 */
public class QuickControlsFragment extends BaseFragment<FragmentQuickControlsBinding>
        implements OnPlayEventListener, RobotPlayer.OnRobotPlayEventListener {

    /**
     * Passed on to the play screen; 1 opens it with the robot panel only.
     */
    private int mMusicType;

    /**
     * Takes no arguments; the music type is set afterwards through setMusicType.
     */
    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    /**
     * May be called before the view exists; only stored.
     */
    public void setMusicType(int musicType) {
        // Read only when the bar is tapped, so setting it later still takes effect.
        this.mMusicType = musicType;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_quick_controls;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the removals in onDestroyView.
        LocalPlayer.getInstance().addPlayEventListener(this);
        // Both players are registered because the current player can be either one.
        RobotPlayer.getInstance().addRobotPlayEventListener(this);

        // The second argument is 1 when the robot is the current player and 0 for the phone.
        viewBinding.llPlayView.setOnClickListener(v -> Navigator.navigateToMusicPlay(getActivity(),
                Player.getCurrentPlayer().isRobotPlayer() ? 1 : 0, mMusicType, false));
        viewBinding.imagePlayControl.setOnClickListener(v -> {
            // Resolved at tap time, because the current player can change while the bar is shown.
            Player player = Player.getCurrentPlayer();
            // With no track the button does nothing.
            if (player.getCurrentMusic() == null) {
                return;
            }
            // The robot has no pause: it is stopped, as on its control screen.
            if (player.isPlaying()) {
                if (player.isRobotPlayer()) {
                    player.stop();
                } else {
                    player.pause();
                }
            } else {
                // Play is used for both players when nothing is playing.
                player.play();
            }
        });
        // Draws the bar at once instead of waiting for the first player event.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again with a show/hide transaction gets no onResume, so it redraws
        // here.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Shows the current player's track and state.
     */
    private void refresh() {
        // Returns when no view is bound.
        if (viewBinding == null) {
            return;
        }
        Player player = Player.getCurrentPlayer();
        Music music = player.getCurrentMusic();
        // Set before the no-track check, so the button matches the player state even when there is
        // no track.
        viewBinding.imagePlayControl.setImageResource(player.isPlaying() ?
                R.drawable.icon_pause_music : R.drawable.icon_play_music);
        // Empty state: placeholder text and image, and no player badge.
        if (music == null) {
            viewBinding.playbarInfo.setText("暂无播放");
            viewBinding.ivHead.setImageResource(R.drawable.ic_placeholder);
            viewBinding.ji.setVisibility(View.GONE);
            return;
        }
        viewBinding.playbarInfo.setText(music.getName());
        GlideImageLoader.loadRoundCircleImage(getContext(), music.getAlbumCover(),
                viewBinding.ivHead, 50, R.drawable.ic_placeholder);
        viewBinding.ji.setVisibility(View.VISIBLE);
        // The badge tells which player the shown track belongs to.
        viewBinding.ji.setImageResource(player.isRobotPlayer() ? R.drawable.icon_rebot : R.drawable.icon_phone);
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the player singletons stop calling a fragment whose view is
        // gone.
        LocalPlayer.getInstance().removePlayEventListener(this);
        RobotPlayer.getInstance().removeRobotPlayEventListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        refresh();
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        refresh();
    }

    /**
     * Play mode, progress, buffering and play errors do not change what the bar shows.
     */
    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onMusicPlayError(Music music, int type, String errMsg) {
    }

    @Override
    public void onRobotMusicChanged(PlayListEvent playListEvent, Music music) {
        refresh();
    }

    @Override
    public void onRobotPlayStatusChanged(RobotPlayer.Status status) {
        refresh();
    }

    /**
     * A new robot play list alone does not change the bar.
     */
    @Override
    public void onRobotPlayListRefreshed() {
    }
}
