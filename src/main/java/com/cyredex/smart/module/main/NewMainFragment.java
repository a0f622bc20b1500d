/*
 * Builds the app's home screen: a header showing the bound device or an add-device prompt, a
 * banner, a row of category tabs backed by a view pager, and an optional speech entrance. initView
 * subscribes to the current-device stream, and when the device changes or the list turns empty,
 * initData reloads the banner and the menu from SmartApiHelper. The menu response fills titles and
 * mFragments in step, and that pair then drives both the tab navigator and the pager adapter. A
 * BindDeviceEvent on RxBus closes the drawer and may offer a ZhiYueXing prompt. While speech is
 * running, a broadcast receiver toggles the speech entrance's animation until onDestroy
 * unregisters it.
 */
package com.cyredex.smart.module.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.DeviceManager;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentNewMainBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.esp.BindDeviceEvent;
import com.cyredex.smart.module.search.SearchActivity;
import com.cyredex.smart.notification.NotifyManager;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ObjectUtil;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.ScaleTransitionPagerTitleView;
import com.cyredex.smart.view.widget.CustomDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The device, banner and menu subscriptions are collected in mCompositeDisposable from
 * BaseFragment, and viewBinding is inflated from the layout returned by getFragmentLayoutId.
 */
public class NewMainFragment extends BaseFragment<FragmentNewMainBinding> {

    public static final String TAG = "NewMainFragment";

    /**
     * Passed unchanged as the only argument to SmartApiHelper.getBanners.
     */
    private static final long GET_BANNER_M_VALUE = 200;

    /**
     * Parallel to mFragments: the title at index i labels the tab whose page is mFragments at i.
     * Both lists are cleared and refilled together in the menu callback, and the navigator's
     * getCount reads titles.size().
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Category id of the first item of the first menu bean, also persisted through
     * SpExUtils.setZiYueXingCategoryId.
     */
    private long categoryId;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Holds the last successful menu response and is replaced wholesale on each success.
     */
    private List<ListenBooksBean> beans = new ArrayList<>();

    /**
     * Id of the device whose data is currently loaded, with 0 meaning no device. For example,
     * emissions [A(5)], [A(5)], [] load data for 5, then only refresh the header, then reset to 0
     * and reload.
     */
    private long deviceId = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Logs only whether a token exists, never the token itself.
        LogUtils.v(TAG, " token " + (TextUtils.isEmpty(SpExUtils.getToken()) ? "empty" : "present"));
        DeviceInfoDataSource deviceInfoDataSource = DataSource.provideDeviceInfoDataSource();
        mCompositeDisposable.add(
                deviceInfoDataSource.observeCurrentDevice()
                        .subscribe(new Consumer<List<DeviceInfo>>() {
                                       @Override
                                       public void accept(List<DeviceInfo> deviceInfos) throws Exception {
                                           // An empty list means no current device, so the header
                                           // switches to the add-device state. Data reloads on
                                           // every empty emission, even when deviceId is already
                                           // 0.
                                           if (deviceInfos.isEmpty()) {
                                               showDeviceState(false, "", "");
                                               deviceId = 0;
                                               initData();
                                           } else {
                                               DeviceInfo deviceInfo = deviceInfos.get(0);
                                               showDeviceState(true, deviceInfo.nickname, deviceInfo.head);
                                               // The header is refreshed on every emission so
                                               // nickname or avatar changes show up, but the banner
                                               // and menu reload only when the device id differs
                                               // from the one last loaded.
                                               if (deviceId != deviceInfo.deviceId) {
                                                   deviceId = deviceInfo.deviceId;
                                                   initData();
                                               }
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtils.d(TAG, " observeCurrentDevice error " + throwable.getMessage());
                                    }
                                })
        );
        // The speech entrance is shown and the receiver registered only if speech is running at
        // view creation. Otherwise the entrance is hidden, mAiuiRegistered stays false, and
        // onDestroy skips unregistering.
        if (AiuiControlProvider.getInstance().isSpeechRun()) {
            if (viewBinding.speechEntranceLayout.getVisibility() == View.GONE) {
                viewBinding.speechEntranceLayout.setVisibility(View.VISIBLE);
            }
            registerAiui();
        } else {
            if (viewBinding.speechEntranceLayout.getVisibility() == View.VISIBLE) {
                viewBinding.speechEntranceLayout.setVisibility(View.GONE);
            }
        }
        initEvent();
        showNotifyDialog();
        onClickIn();
    }

    private void showNotifyDialog() {
        // Runs only while notifications are disabled and the stored flag is still true. The flag
        // is cleared before the dialog shows, so whichever button is pressed, the dialog does not
        // appear again.
        if (!NotifyManager.isEnabled() && SpExUtils.isNotificationShow()) {
            SpExUtils.setNotificationShow(false);
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            CustomDialog dialog = builder.setMessage(R.string.notify_player_message)
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialogInterface, int i) {
                                               dialogInterface.dismiss();
                                           }
                                       }
                    ).setPositiveButton(R.string.notify_player_allow,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    NotifyManager.gotoNotificationSetting();
                                }
                            }
                    ).create();
            dialog.show();
        }
    }

    private void initEvent() {
        // The device lookup runs inside the callback, while the dialog is posted to the main
        // thread 500 ms later.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<BindDeviceEvent>() {
            @Override
            public void onEvent(BindDeviceEvent obj) {
                // The drawer closes immediately. This activity reference is reused as the dialog's
                // context when the delayed task runs.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.hideDrawerLayout();
                }
                DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(obj.getDeviceId());
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog appears only when the lookup returned a device and
                        // DeviceManager.isZhiYueXingDevice accepts its proCode and channelCode.
                        // Otherwise nothing is shown.
                        if (ObjectUtil.isNotEmpty(deviceInfo)) {
                            LogUtils.d(TAG, deviceInfo.toString());
                            if (DeviceManager.isZhiYueXingDevice(deviceInfo.proCode, deviceInfo.channelCode)) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(mainActivity);
                                builder.hideTitle()
                                        .setMessage(R.string.bind_ziyuexing_dialog_content)
                                        .setNegativeButton(R.string.know_it, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setPositiveButton(R.string.to_study, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                //  智阅星功能
                                                Navigator.navigateToZiYueXingDetails(getActivity());
                                            }
                                        });
                                builder.create().show();
                            }
                        }

                    }
                }, 500, TimeUnit.MILLISECONDS);

            }
        });
    }

    /**
     * The avatar is loaded whether or not a device is bound, but ivHead is hidden when unbound.
     * For the title, a bound device with an empty nickname shows app_name, a bound device with a
     * nickname shows the nickname, and an unbound state shows device_name.
     */
    private void showDeviceState(boolean isBind, String deviceName, String deviceHeadUrl) {
        GlideImageLoader.display(mBaseActivity, deviceHeadUrl, viewBinding.ivHead, R.drawable.icon_xxq);
        viewBinding.ivHead.setVisibility(isBind ? View.VISIBLE : View.GONE);
        viewBinding.ivAddDevice.setVisibility(isBind ? View.GONE : View.VISIBLE);
        viewBinding.tvAddDevice.setText(isBind ? (TextUtils.isEmpty(deviceName) ? getString(R.string.app_name) : deviceName) : getString(R.string.device_name));
        viewBinding.ivTitleBack.setVisibility(isBind ? View.VISIBLE : View.GONE);
    }

    /**
     * The loading state is shown first, then both requests start independently. Only the menu
     * request can switch emptyView to the no-network state; a banner failure just hides the
     * banner.
     */
    private void initData() {
        viewBinding.emptyView.showLoading();
        initBannerData();
        initMenusData();
    }

    /**
     * A successful response with non-null data replaces beans and clears titles and fragments
     * before rebuilding them. An empty list, a failed response, null data or a stream error all
     * end in loadError.
     */
    private void initMenusData() {
        mCompositeDisposable.add(
                SmartApiHelper.getNewMainMenu().subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                    @Override
                    public void accept(Resp<List<ListenBooksBean>> listResp) throws Exception {
                        if (listResp.isSuccess() && listResp.getData() != null) {
                            beans.clear();
                            beans.addAll(listResp.getData());
                            titles.clear();
                            mFragments.clear();
                            // Example: data [{templetId 110000, items [X(id 7), Y(id 9)]}] gives
                            // titles [X, Y], two pages for categories 7 and 9, and categoryId 7.
                            if (beans.size() > 0) {
                                initMenus();
                                // Read from the first bean whatever its templet id is, so it need
                                // not belong to a bean that produced tabs.
                                categoryId = beans.get(0).getItems().get(0).getCategoryId();
                                SpExUtils.setZiYueXingCategoryId(categoryId);
                            } else {
                                loadError();
                            }
                        } else {
                            loadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadError();
                    }
                })
        );
    }

    /**
     * Only beans whose templet id equals 110000 contribute tabs. Their items are appended in
     * response order, so tab order follows bean order and then item order.
     */
    private void initMenus() {
        for (ListenBooksBean bean : beans) {
            if (110000 == bean.getTempletId()) {
                for (int i = 0; i < bean.getItems().size(); i++) {
                    ListenBooksBean.ItemsBean itemsBean = bean.getItems().get(i);
                    titles.add(itemsBean.getName());
                    NewMainThreeListFragment fragment = NewMainThreeListFragment.newInstance(itemsBean.getCategoryId());
                    mFragments.add(fragment);
                }
            }
        }
        // The navigator and the pager adapter both read the freshly filled titles, so they must be
        // built after the loop. A new adapter is created on every successful reload.
        initMagicIndicator();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), getActivity(), mFragments, titles);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        viewBinding.viewPager.setCurrentItem(0);
        // With the limit equal to the tab count, every page stays retained once created instead of
        // being destroyed as the user swipes away.
        viewBinding.viewPager.setOffscreenPageLimit(titles.size());
    }

    /**
     * Configures the tab strip and binds it to viewPager through ViewPagerHelper, so swiping the
     * pager moves the tab selection and tapping a title moves the pager. The right padding is 30
     * dp converted to pixels.
     */
    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setRightPadding(UIUtil.dip2px(Objects.requireNonNull(getActivity()), 30));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles on each call, so the count reflects the list as it stands when the
                // navigator queries it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setMinScale(0.75f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In WRAP_CONTENT mode the line follows the width of the title content. Radius,
                // offset and height are each 2 dp converted to pixels.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.main_tab_item_select));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    /**
     * The first bean with templet id 100000 is used, and the return after it means later beans are
     * ignored. If that bean has no items, or no bean matches, the banner stays visible without
     * being built. An empty list, a failed response or an error hides it.
     */
    private void initBannerData() {
        mCompositeDisposable.add(
                SmartApiHelper.getBanners(GET_BANNER_M_VALUE).subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                    @Override
                    public void accept(Resp<List<ListenBooksBean>> listResp) throws Exception {
                        if (listResp.isSuccess() && listResp.getData() != null) {
                            List<ListenBooksBean> listenBooksBeans = listResp.getData();
                            if (listenBooksBeans.size() > 0) {
                                viewBinding.banner.setVisibility(View.VISIBLE);
                                for (ListenBooksBean bean : listenBooksBeans) {
                                    if (100000 == bean.getTempletId()) {
                                        List<ListenBooksBean.ItemsBean> itemsBeans = bean.getItems();
                                        if (itemsBeans != null && itemsBeans.size() > 0) {
                                            viewBinding.banner.delayTime(4).build(itemsBeans, true, bean.getName());
                                        }
                                        return;
                                    }
                                }
                            } else {
                                viewBinding.banner.setVisibility(View.GONE);
                            }
                        } else {
                            viewBinding.banner.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        viewBinding.banner.setVisibility(View.GONE);
                    }
                })
        );
    }

    /**
     * The retry click calls initData, which reloads both the banner and the menu, not only the
     * menu that failed.
     */
    public void loadError() {
        viewBinding.emptyView.showNoNet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    public void showSuccess() {
        viewBinding.emptyView.showSuccess();
    }

    private void onClickIn() {
        // Connectivity is checked before the fast-click guard, so an offline tap shows the network
        // toast every time. When online, an unbound state opens device selection and a bound state
        // opens the drawer.
        viewBinding.rlAddOrChangeDeviceLayout.setOnClickListener((v) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            if (ClickUtils.isFastClick()) return;
            if (!SyncDataManager.isBind()) {
                Navigator.navigateToMainDeviceSelect(getActivity());
            } else {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showDrawerLayout();
                }
            }
        });

        // Same guards as the device header: the network check comes first, then
        // ClickUtils.isFastClick, then SearchActivity opens.
        viewBinding.rlSearchLayout.setOnClickListener((v) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        });

        viewBinding.speechEntranceLayout.setOnClickListener((v) -> {
            // A user tap passes true, so granted permission also opens the speech activity, and
            // permanent denial offers the settings dialog.
            startSpeech(true);
        });
    }

    /**
     * Listens for the three player actions that drive the speech entrance's running state. The
     * flag is set right after registration so unregisterAiui knows a matching unregister is due,
     * and startSpeech(false) then starts speech without opening the speech activity.
     */
    private void registerAiui() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("ai.smart.player.ACTION_MUSIC_START");
        iFilter.addAction("ai.smart.player.ACTION_MUSIC_CURRENT");
        iFilter.addAction("ai.smart.player.ACTION_MUSIC_STOP");
        // Registered on the application context, so it outlives this fragment's view. onDestroy
        // unregisters it from the same context when it was registered here.
        Objects.requireNonNull(getActivity()).getApplicationContext().registerReceiver(mAiuiReceiver, iFilter);
        mAiuiRegistered = true;
        startSpeech(false);
    }

    /**
     * Guards unregisterAiui. Calling unregisterReceiver for a receiver that was never registered
     * throws IllegalArgumentException, which would happen whenever speech was not running in
     * initView.
     */
    private boolean mAiuiRegistered = false;

    private void unregisterAiui() {
        if (mAiuiRegistered) {
            Objects.requireNonNull(getActivity()).getApplicationContext().unregisterReceiver(mAiuiReceiver);
            mAiuiRegistered = false;
        }
    }

    /**
     * START shows the animation with the running background, and STOP restores the normal
     * background and hides it. CURRENT follows the boolean extra "status", where a missing extra
     * counts as false and hides. Each branch acts only when the animation view is not already at
     * the target visibility, so repeated broadcasts do not reset the background or restart the
     * animation.
     */
    private BroadcastReceiver mAiuiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_START", action)) {
                if (viewBinding.speechEntranceAvi.getVisibility() != View.VISIBLE) {
                    viewBinding.speechEntranceLayout.setBackgroundResource(R.drawable.bradenia_speech_entrance_running);
                    viewBinding.speechEntranceAvi.show();
                }
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_CURRENT", action)) {
                if (intent.getBooleanExtra("status", false)) {
                    if (viewBinding.speechEntranceAvi.getVisibility() != View.VISIBLE) {
                        viewBinding.speechEntranceLayout.setBackgroundResource(R.drawable.bradenia_speech_entrance_running);
                        viewBinding.speechEntranceAvi.show();
                    }
                } else {
                    if (viewBinding.speechEntranceAvi.getVisibility() != View.GONE) {
                        viewBinding.speechEntranceLayout.setBackgroundResource(R.drawable.bradenia_speech_entrance_normal);
                        viewBinding.speechEntranceAvi.hide();
                    }
                }
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_STOP", action)) {
                if (viewBinding.speechEntranceAvi.getVisibility() != View.GONE) {
                    viewBinding.speechEntranceLayout.setBackgroundResource(R.drawable.bradenia_speech_entrance_normal);
                    viewBinding.speechEntranceAvi.hide();
                }
            }
        }
    };

    /**
     * isFind true comes from a user tap and false from registerAiui. If permission is granted,
     * speech starts, and with isFind true the speech activity also opens. A denial that can still
     * be re-asked, or any denial with isFind false, does nothing, and errors from the permission
     * request are ignored. If speech is no longer running, the entrance is hidden instead.
     */
    private void startSpeech(final boolean isFind) {
        if (AiuiControlProvider.getInstance().isSpeechRun()) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits one Permission result for RECORD_AUDIO, prompting the user only if
            // it has not already been granted.
            rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                if (isFind) {
                                    AiuiControlProvider.getInstance().startSpeech();
                                    AiuiControlProvider.getInstance().startSpeechActivity();
                                } else {
                                    AiuiControlProvider.getInstance().startSpeech();
                                }
                            } else if (!permission.shouldShowRequestPermissionRationale && isFind) {
                                // Permission denied permanently: offer to open the app settings
                                Context context = getContext();
                                Objects.requireNonNull(context);
                                new AlertDialog.Builder(context)
                                        .setTitle(getString(R.string.index_aiui_tips))
                                        .setMessage(getString(R.string.index_aiui_msg))
                                        .setPositiveButton(getString(R.string.index_aiui_go_to), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Opens this app's details page in system settings,
                                                // addressed by a package: URI built from the package
                                                // name, where the user can grant the microphone
                                                // permission by hand.
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.index_aiui_cancel), null)
                                        .show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else {
            viewBinding.speechEntranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs super first, then unregisterAiui releases the receiver from the activity's application
     * context, the same kind of context it was registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAiui();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_main;
    }

}
