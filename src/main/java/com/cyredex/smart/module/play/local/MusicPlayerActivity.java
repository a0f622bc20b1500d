/*
 * Hosts two playback panels in one container and switches between them with tabs: a phone-side
 * player and a robot play control. start() packs the panel index, music type and open-list flag
 * into the intent, and init() reads them back. init() then clears restored fragments, adds the
 * fragments and their tabs, and shows the first panel. With music type 1 only the robot panel and
 * its tab exist. When the local play list is not empty, favourite ids are fetched from the server
 * and marked on the play list and on the phone player.
 */
package com.cyredex.smart.module.play.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ebensz.shop.net.Resp;
import com.google.android.material.tabs.TabLayout;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityMusicPlayerBinding;
import com.cyredex.smart.module.play.robot.RobotPlayControlFragment;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.PlayList;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.view.widget.tab.SmartTabItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Describe : 音乐播放界面
 */
public class MusicPlayerActivity extends XFragmentActivity<ActivityMusicPlayerBinding> {
    private final String TAG = MusicPlayerActivity.class.getSimpleName();

    /**
     * Intent extra keys; the music type key is written as the literal "music_type" in both start
     * and init.
     */
    public static final String EXTRA_PANEL_ROBOT_NOT_APP = "panel_robot";
    public static final String EXTRA_ROBOT_OPEN_LIST = "open_list";
    private Fragment fragmentMusicPlayer, fragmentRobotPlayControl;
    /**
     * Index of the selected tab; with both tabs present, 0 is the phone player and 1 the robot
     * control.
     */
    int panel = 0;
    private int musicType;
    private boolean openList;

    /**
     * panel is the tab index to open; type 1 opens the robot control alone, and openList is handed
     * on to that fragment.
     */
    public static void start(Context context, int panel, int type, boolean openList) {
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra(EXTRA_PANEL_ROBOT_NOT_APP, panel);
        intent.putExtra("music_type", type);
        intent.putExtra(EXTRA_ROBOT_OPEN_LIST, openList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("");
        // Defaults to 1 when the extra is absent, which selects the robot tab.
        panel = getIntent().getIntExtra(EXTRA_PANEL_ROBOT_NOT_APP, 1);
        musicType = getIntent().getIntExtra("music_type", 0);
        openList = getIntent().getBooleanExtra(EXTRA_ROBOT_OPEN_LIST, false);
        int size = getResources().getDimensionPixelSize(R.dimen.tab_item_icon_padding);
        SmartTabItem tabPhoneControl = new SmartTabItem(this, R.string.tab_item_phone, R.drawable.selector_tab_phone, Gravity.START, size);
        tabPhoneControl.setCustomColor(R.color.app_color_gray_1, R.color.app_color_text_origin);
        SmartTabItem tabRobotControl = new SmartTabItem(this, R.string.tab_item_robot, R.drawable.selector_tab_robot, Gravity.START, size);
        tabRobotControl.setCustomColor(R.color.app_color_gray_1, R.color.app_color_text_origin);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager restores the old fragments into the container, so
        // they are removed in this same transaction to avoid stacking them under the new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.play_vp_content) {
                transaction.remove(restored);
            }
        }
        // For type 1 there is no phone fragment or tab, so the robot tab sits at position 0, panel
        // is forced to 0 and fragmentMusicPlayer stays null.
        if (musicType == 1) {
            panel = 0;
        } else {
            fragmentMusicPlayer = new MusicPlayerFragment();
            transaction.add(R.id.play_vp_content, fragmentMusicPlayer);
            viewBinding.slidingTabs.addTab(viewBinding.slidingTabs.newTab().setCustomView(tabPhoneControl));
        }
        fragmentRobotPlayControl = RobotPlayControlFragment.newInstance(openList, musicType);
        transaction.add(R.id.play_vp_content, fragmentRobotPlayControl);
        transaction.commit();
        // Added after the phone tab, so it takes position 1 when both tabs exist.
        viewBinding.slidingTabs.addTab(viewBinding.slidingTabs.newTab().setCustomView(tabRobotControl));
        viewBinding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                panel = tab.getPosition();
                switchFragment(panel);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab it is given before the listener is attached, so
        // selecting tab 0 again would not reach onTabSelected; panel 0 is therefore shown
        // directly, while any other panel is shown through the listener.
        if (panel == 0) {
            switchFragment(panel);
        } else {
            viewBinding.slidingTabs.getTabAt(panel).select();
        }
        // 判断当前是否处于收藏和已收藏状态
        if (!LocalPlayer.getInstance().getPlayList().isEmpty())
            getFavoriteMusicByAlbum();
    }

    /**
     * Both fragments start visible after the add, so each call hides the one not chosen; for type
     * 1 only the robot fragment exists and is shown whatever the panel.
     */
    private void switchFragment(int panel) {
        if (musicType == 1) {
            getSupportFragmentManager().beginTransaction().show(fragmentRobotPlayControl).commit();
        } else {
            if (panel == 0) {
                getSupportFragmentManager().beginTransaction().show(fragmentMusicPlayer).hide(fragmentRobotPlayControl).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(fragmentRobotPlayControl).hide(fragmentMusicPlayer).commit();
            }
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }


    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_ARROW_DROWN;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to the current panel, so an intent without the extra changes nothing; type 1
        // has a single tab and ignores the request.
        int n = intent.getIntExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, panel);
        if (panel != n && musicType != 1) {
            panel = n;
            viewBinding.slidingTabs.getTabAt(n).select();
        }
    }

    public int getPanel() {
        return panel;
    }

    public int getMusicType() {
        return musicType;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after finish so the exit animation replaces the default one.
        overridePendingTransition(0, R.anim.exit);
    }

    /**
     * Sends the category and album of the playing entry together with the whole play list; init
     * only calls this when the list is not empty. The request is held in mCompositeDisposable, and
     * errors are dropped.
     */
    public void getFavoriteMusicByAlbum() {
        PlayList playList = LocalPlayer.getInstance().getPlayList();
        Music music = playList.get(playList.getPlayingPosition());
        long category = music.getCategoryId();
        long albumId = music.getAlbumId();
        List<Music> musics = LocalPlayer.getInstance().getPlayList().unmodifiableMusicList();
        mCompositeDisposable.add(SmartApiHelper.getFavoriteMusicByAlbum(category, albumId, musics).subscribe(new Consumer<Resp<List<Long>>>() {
            @Override
            public void accept(Resp<List<Long>> listResp) throws Exception {
                if (listResp.isSuccess()) {
                    List<Long> favoriteIds = listResp.getData();
                    LogUtils.i(TAG, "favoriteIds = " + favoriteIds.toString());
                    updateFavoriteForMusics(favoriteIds);
                    if (null != fragmentMusicPlayer) {
                        // Only ever sets the favourite state to true; a missing id leaves the
                        // fragment's state as it was.
                        if (favoriteIds.contains(LocalPlayer.getInstance().getCurrentMusic().getId()))
                            ((MusicPlayerFragment) fragmentMusicPlayer).updateFavState(true);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Every play list entry whose id is in favoriteIds is marked, duplicates included; an empty list
     * leaves the play list unchanged.
     */
    public void updateFavoriteForMusics(List<Long> favoriteIds) {
        // Compares every favourite id against every entry, for example ids [5, 9] over entries
        // with ids 5, 7, 5 mark entries 0 and 2; entries are never set back to false.
        PlayList playList = LocalPlayer.getInstance().getPlayList();
        for (long favId : favoriteIds)
            for (int i = 0; i < playList.size(); i++)
                if (favId == playList.get(i).getId()) playList.get(i).setFavorite(true);

    }
}
