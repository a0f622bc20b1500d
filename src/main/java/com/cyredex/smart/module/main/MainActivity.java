/*
 * Hosts the main screen. On first launch it goes to the guide, and without a login or a Rong token
 * it goes to login; both paths finish this activity. Otherwise it stacks three fragments (main,
 * mine, group chat) in one container and puts the device list in a side drawer that is locked
 * closed. It also shows a floating play button whose cover and badge follow the local or robot
 * player. currentIndex holds the visible tab. Tab clicks, the intent extra, onNewIntent and
 * showGroup write it, then call selectTabView to turn it into button selection and show/hide
 * transactions. Player listeners are added in init and removed in onDestroy.
 */
package com.cyredex.smart.module.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.internal.NavigationMenuView;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.respone.PushMessage;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityMainBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.mine.MineFragment;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.player.Player;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.CustomDialog;

import io.rong.imkit.manager.InternalModuleManager;

public class MainActivity extends XFragmentActivity<ActivityMainBinding> implements OnPlayEventListener,
        RobotPlayer.OnRobotPlayEventListener{

    private static final String TAG = "MainActivity";

    private static final String KEY_MAIN_FRAGMENT = "main";
    private static final String KEY_MINE_FRAGMENT = "mine";
    private static final String KEY_CHAT_FRAGMENT = "chat";
    private static final String KEY_FAV_FRAGMENT = "fav";
    /**
     * Intent extra holding the tab index to open. initFragment reads it with a default of 0, and
     * onNewIntent with a default of -1.
     */
    public static final String BUNDLE_TAB_ITME = "tab_item";

    private NewMainFragment mMainFragment;
    private MineFragment mineFragment;

    /**
     * Stays null until initFragment runs, which happens only on the logged-in path. Its order
     * matches the tags array there.
     */
    private Fragment[] fragments = null;
    /**
     * The robot track last drawn on the play button. onRobotMusicChanged compares the incoming ids
     * against it to skip redundant redraws.
     */
    private Music robotMusic = null;


    /**
     * Index into fragments: 0 is main, 1 is mine and 2 is group chat.
     */
    private int currentIndex;
    private RecyclerView rvDevice;

    /**
     * Both play buttons are wired before the early returns. On the guide and login paths, init
     * returns before the fragments, the drawer, the player listeners and the tab clicks are set
     * up.
     */
    protected void init(Bundle savedInstanceState){
        super.init(savedInstanceState);
        viewBinding.activityMainBtnPlay.setOnClickListener(v -> onClickPlay());
        viewBinding.activityMainBtnPlayType.setOnClickListener(v -> onClickPlay());
        // The player badge stays hidden until a play-status callback or a cover load makes it
        // visible.
        viewBinding.activityMainBtnPlayType.setVisibility(View.GONE);//默认隐藏

        if(SpExUtils.isFirstIn()) {
            Navigator.navigateToGuide(this);
            finish();
            return;
        }

        // Both the login flag and a non-empty Rong token are required. If either is missing, the
        // user is sent to login.
        if(SpExUtils.isLogin()
                && !TextUtils.isEmpty(SpExUtils.getRongToken())) {
            InternalModuleManager.getInstance().onLoaded();
            initFragment();
            initDrawLayout();
            LocalPlayer.getInstance().addPlayEventListener(this);
            RobotPlayer.getInstance().addRobotPlayEventListener(this);
            super.checkUpdate();
        }else {
            Navigator.navigateToLogin(this);
            finish();
            return;
        }
        viewBinding.llMine.setOnClickListener(v -> {
            currentIndex = 1;
            selectTabView();
        });
        viewBinding.llMain.setOnClickListener(v -> {
            currentIndex = 0;
            selectTabView();
        });
        viewBinding.viewDelete.setOnClickListener(v -> onEditClick(viewBinding.viewDelete));
        viewBinding.viewPlayPhone.setOnClickListener(v -> onEditClick(viewBinding.viewPlayPhone));
        viewBinding.viewPlayRobot.setOnClickListener(v -> onEditClick(viewBinding.viewPlayRobot));
    }


    @Override
    public void onResume() {
        super.onResume();
        //检测推送消息
        mCompositeDisposable.add(SmartApiHelper.pushMessage().subscribe(resp -> {
            if (resp.isSuccess() && resp.getData() != null) {
                PushMessage message = resp.getData();
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setContentView(View.inflate(this, R.layout.dialog_push_message, null));
                builder.setNegativeButton((dialog, which) -> dialog.dismiss());
                builder.setTitle(message.getTitle());
                builder.setMessage(message.getBody());
                builder.create().show();
            }
        }, e -> {
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalPlayer.getInstance().removePlayEventListener(this);
        RobotPlayer.getInstance().removeRobotPlayEventListener(this);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The existing fragments are looked up by tag first, so after recreation the instances
        // restored by the FragmentManager are reused rather than duplicated.
        Fragment restoredMain = getSupportFragmentManager().findFragmentByTag(KEY_MAIN_FRAGMENT);
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag(KEY_MINE_FRAGMENT);
        Fragment restoredChat = getSupportFragmentManager().findFragmentByTag(KEY_CHAT_FRAGMENT);
        mMainFragment = restoredMain instanceof NewMainFragment
                ? (NewMainFragment) restoredMain : new NewMainFragment();
        mineFragment = restoredMine instanceof MineFragment
                ? (MineFragment) restoredMine : new MineFragment();


        // Array order defines the tab index: 0 is the main fragment, 1 the mine fragment and 2 the
        // group chat (showGroup). currentIndex indexes this array, as selectTabView's switch does.
        fragments = new Fragment[]{
                mMainFragment,
                mineFragment,
                restoredChat instanceof GroupChatFragment ? restoredChat : new GroupChatFragment(),
        };
        String[] tags = {KEY_MAIN_FRAGMENT, KEY_MINE_FRAGMENT, KEY_CHAT_FRAGMENT};
        FragmentTransaction  transaction=getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only fragments not yet attached are added, each under its tag, all in one
            // transaction. This keeps restored fragments from being added a second time.
            if (!fragments[i].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[i], tags[i]);
            }
        }
        transaction.commit();

        currentIndex = getIntent().getIntExtra(BUNDLE_TAB_ITME,0);
        selectTabView();

    }

    private void initDrawLayout(){
        // Locked closed, so a swipe cannot open the drawer; only openDrawer, as called by
        // showDrawerLayout, does.
        viewBinding.drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Child 0 is cast as the menu list. The null check covers a navigation view with no
        // children.
        NavigationMenuView nmv = (NavigationMenuView) viewBinding.navigationView.getChildAt(0);
        if (nmv != null) {
            nmv.setVerticalScrollBarEnabled(false);
        }

        View headerView = viewBinding.navigationView.getHeaderView(0);
        rvDevice = headerView.findViewById(R.id.rv_device);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
            //绑定
        headerView.findViewById(R.id.ll_add_device_list).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.navigateToMainDeviceSelect(MainActivity.this);
                    }
                });


        MainDeviceAdapter adapter = new MainDeviceAdapter();

        rvDevice.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceInfo info = (DeviceInfo) adapter.getData().get(position);
                // Only a device whose currentDevice is 0 is made current. Tapping the device that
                // is already current does nothing.
                if (info.currentDevice == 0){
                    DataSource.provideDeviceInfoDataSource().changeCurrentDevice(info.deviceId);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_device_more) {
                    DeviceInfo info = (DeviceInfo) adapter.getData().get(position);
                    Navigator.navigateToDeviceDetail(MainActivity.this,info);

                } else if (view.getId() == R.id.iv_device_camera) {
                    // the camera, calls and chat of a device are in its family group
                    hideDrawerLayout();
                    showGroup();
                }
            }
        });
        DeviceInfoDataSource deviceInfoDataSource = DataSource.provideDeviceInfoDataSource();
        // Each emission replaces the adapter's data. An empty or null list also closes the drawer,
        // and errors are ignored.
        mCompositeDisposable.add(deviceInfoDataSource.observeDeviceList().subscribe(deviceInfos -> {
            if (ObjectUtil.isEmpty(deviceInfos)){
                hideDrawerLayout();
            }
            adapter.setNewData(deviceInfos);
        },e->{

        }));


    }
    public void showDrawerLayout(){
        viewBinding.drawerMain.openDrawer(Gravity.LEFT);
    }

    public void hideDrawerLayout(){
        viewBinding.drawerMain.closeDrawer(Gravity.LEFT);
    }

    public void onEditClick(View view){
    }

    public void updateUnread(int badgeNum){
    }


    /**
     * 切换Fragment
     *
     */
    private void selectTabView() {
        // Both buttons are cleared first, then one is selected. Index 2 leaves neither selected.
        viewBinding.llMain.setSelected(false);
        viewBinding.llMine.setSelected(false);
        switch (currentIndex) {
            case 0:
                viewBinding.llMain.setSelected(true);
                break;
            case 1:
                viewBinding.llMine.setSelected(true);
                break;
            default:
                break;
        }

        // fragments is null when init returned early. Each show and hide is committed in its own
        // transaction. Index 2, from showGroup, selects no tab button and shows the group chat
        // fragment.
        if(fragments != null && fragments.length > 0){
            for (int i = 0; i < fragments.length; i++) {
                Fragment fragment = fragments[i];
                // Every fragment gets a show or a hide, so only the fragment at currentIndex stays
                // visible. An index outside 0 to 2 hides all of them.
                if (this.currentIndex == i) {
                    getSupportFragmentManager().beginTransaction().show(fragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }
            }
        }


    }


    private void onClickPlay() {
        // Opens the play screen in mode 1 when the robot player is current, otherwise in mode 0.
        if (Player.getCurrentPlayer().isRobotPlayer()) {
            Navigator.navigateToMusicPlay(this, 1);
        } else {
            Navigator.navigateToMusicPlay(this, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 means the extra is absent. The switch is also skipped when the requested tab is
            // already current.
            int index = intent.getIntExtra(BUNDLE_TAB_ITME, -1);
            if (index != -1 && currentIndex != index) {
                currentIndex = index;
                selectTabView();
            }
        }
    }



    private void initMusicIcon(String url) {
        // An empty url changes nothing, so the button keeps its previous image and badge.
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions().
                    centerInside().
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.icon_header)
                    .placeholder(R.drawable.icon_play_music);
            viewBinding.activityMainBtnPlay.setCircle(true);
            viewBinding.activityMainBtnPlay
                    .setBorderColor(getResources().getColor(R.color.qmui_circle_border));
            viewBinding.activityMainBtnPlay
                    .setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qmui_circle_border));

            // Returning false lets Glide still apply its error drawable or the loaded image. A
            // failure also hides the badge and drops the border, while success shows the phone
            // badge.
            GlideImageLoader.loader(this, options, url, viewBinding.activityMainBtnPlay,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewBinding.activityMainBtnPlayType.setVisibility(View.GONE);
                            viewBinding.activityMainBtnPlay.setBorderWidth(0);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            viewBinding.activityMainBtnPlayType.setVisibility(View.VISIBLE);
                            viewBinding.activityMainBtnPlayType.setBackgroundResource(R.drawable.icon_phone);
                            return false;
                        }
                    });
        }
    }

    private void refreshLocalIcon(@Nullable Music currentMusic) {
        // With music, the phone badge is shown at once, before the cover finishes loading. Without
        // music, the badge is hidden and the default play icon is restored.
        if (currentMusic != null) {

                viewBinding.activityMainBtnPlayType.setVisibility(View.VISIBLE);

                viewBinding.activityMainBtnPlayType.setBackgroundResource(R.drawable.icon_phone);

            initMusicIcon(currentMusic.getAlbumCover());
        } else {
            viewBinding.activityMainBtnPlayType.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.icon_play_music).into(viewBinding.activityMainBtnPlay);
        }
    }

    private void refreshRobotIcon(@Nullable Music currentMusic) {
        // A null robot track leaves the button as it is. Unlike the local path, an empty cover
        // only restyles the border and loads no image.
        if (currentMusic != null) {
            viewBinding.activityMainBtnPlay.setCircle(true);

            viewBinding.activityMainBtnPlay
                    .setBorderColor(getResources().getColor(R.color.qmui_circle_border));

            viewBinding.activityMainBtnPlay
                    .setBorderWidth(getResources()
                            .getDimensionPixelSize(R.dimen.qmui_circle_border));

            String cover = currentMusic.getAlbumCover();
            if (!TextUtils.isEmpty(cover)) {
                GlideImageLoader.loader(this,
                        new RequestOptions().centerInside().error(R.drawable.icon_header)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.icon_play_music),
                        cover, viewBinding.activityMainBtnPlay, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // INVISIBLE keeps the badge's space in the layout, unlike the GONE
                                // used on the local failure path.
                                viewBinding.activityMainBtnPlayType.setVisibility(View.INVISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                viewBinding.activityMainBtnPlayType.setVisibility(View.VISIBLE);
                                viewBinding.activityMainBtnPlayType.setBackgroundResource(R.drawable.icon_rebot);
                                return false;
                            }
                        });
            }

        }
    }

    /**
     * Shows the group chat through the same index path as the tabs.
     */
    public void showGroup() {
        currentIndex = 2;
        selectTabView();
    }





    @Override
    public void onMusicChanged(Music oldMusic, @Nullable Music newMusic) {

    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // Redraws the button from LocalPlayer's current music on every status change, whatever the
        // new status is.
        refreshLocalIcon(LocalPlayer.getInstance().getCurrentMusic());
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {

    }


    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onProgressChanged(int percent) {

    }

    @Override
    public void onMusicPlayError(Music music, int type, String errMsg) {

    }


    @Override
    public void onRobotPlayStatusChanged(RobotPlayer.Status status) {
        // Cached here so that later onRobotMusicChanged calls can compare against it.
        robotMusic = RobotPlayer.getInstance().getCurrentMusic();
        refreshRobotIcon(robotMusic);
    }


    @Override
    public void onRobotPlayListRefreshed() {

    }

    @Override
    public void onRobotMusicChanged(PlayListEvent playListEvent, @Nullable Music music) {
        // Returns early while no device is bound. It also returns when the current player is the
        // local one and has music, so the robot cover never replaces a playing local track.
        if (!SyncDataManager.isBind()){
            return;
        }
        Player player = Player.getCurrentPlayer();

        Music current = player.getCurrentMusic();
        if (current != null && !player.isRobotPlayer()) {
            return;
        }
        long robotAlbumId = playListEvent.albumId;
        long robotMusicId = playListEvent.musicId;
        // Redraws only when the album or music id differs. For example, with robotMusic at album
        // 5, track 9, an event for 5/9 is ignored, while an event for 5/10 stores the new music
        // and redraws.
        if (robotMusic == null ||
                robotMusic.getAlbumId() != robotAlbumId ||
                robotMusic.getId() != robotMusicId) {
            robotMusic = music;
            refreshRobotIcon(robotMusic);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isFastClick reports false, a toast is shown and the key is consumed. Otherwise
            // the home screen is launched, and the event still goes on to super.onKeyDown.
            if (!ClickUtils.isFastClick()) {
                ToastUtils.showToast(getString(R.string.app_back_toast));
                return true;
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
