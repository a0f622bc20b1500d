/*
 * Base activity for screens built on a view binding, which subclasses shape by overriding small
 * boolean and resource hooks. In onCreate it creates the permission helper, starts push, then, if
 * a toolbar is wanted, looks up the toolbar views, styles them through setToolbarStyle and wires
 * them in initToolbar. After that it applies the status bar through ImmersionBar, binds the play
 * service and calls init. mStatusBarColor is shared state: getGrayBar, setTitleBgColor and the
 * THEME_ORIGIN style write it, and only onImmersionBar reads it, so it must change before that
 * call. Other methods check for app updates and show a custom dialog, toggle the bottom
 * quick-controls fragment, report to analytics, and start or stop speech as the app comes back or
 * goes to the background.
 */
package com.cyredex.smart.ui.base;

import ai.bradenia.speech.aiui.activity.ActivityUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.app.AppManager;
import com.cyredex.smart.data.bean.UpdateBean;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.module.play.QuickControlsFragment;
import com.cyredex.smart.player.PlayService;
import com.cyredex.smart.utils.GlobalDialogManager;
import com.cyredex.smart.utils.Injection;
import com.cyredex.smart.view.widget.BaseDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.functions.Consumer;

public abstract class XFragmentActivity<T extends ViewBinding> extends XActivity<T> implements Toolbar.OnMenuItemClickListener {

    /**
     * Holds a color resource id, not a color value, and ImmersionBar uses it for both the status
     * bar and the navigation bar; a change made after onCreate's onImmersionBar call needs another
     * onImmersionBar call to show.
     */
    private int mStatusBarColor = R.color.white;
    /**
     * Created in onCreate, so it is null before super.onCreate returns into this class's onCreate.
     */
    public RxPermissions mRxPermissions;
    /**
     * Cached quick-controls fragment for R.id.bottom_container, found or created lazily by
     * showQuickControl.
     */
    protected QuickControlsFragment fragment;

    /**
     * Used by onCreate only when getGrayBar returns false; a gray bar forces color_f5f6f7 instead.
     */
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE;
    }


    /**
     * onCreate calls this but discards the return value, so overriding it changes nothing in this
     * class.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Applied by initToolbar; returning 0 leaves the title text as it is, because
     * setActionBarTitle(int) skips 0.
     */
    protected int getToolbarTitle() {
        return R.string.app_name;
    }

    /**
     * Passed to setActionBarRightText, which only sets the text when hasRightText is true.
     */
    protected int getRightText() {
        return R.string.sure;
    }

    /**
     * Returning false skips ImmersionBar entirely; the navigation bar still turns white at the end
     * of onCreate on Lollipop and later.
     */
    protected boolean hasNeedInitBar() {
        return true;
    }

    protected void onImmersionBar() {
        if (hasNeedInitBar()) {
            // Dark font suits the light default colors, and fitsSystemWindows keeps content from
            // sliding under the status bar.
            ImmersionBar.with(this)
                    .statusBarColor(mStatusBarColor)
                    .navigationBarColor(mStatusBarColor)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * Expects a color resource id, and it takes effect only when onImmersionBar runs afterwards.
     */
    protected void setTitleBgColor(int color) {
        mStatusBarColor = color;
    }

    /**
     * When false, tvTitle is never looked up and stays null.
     */
    protected boolean hasTitle() {
        return true;
    }

    /**
     * When true, onCreate finds tvRight, makes it visible, and initToolbar routes its clicks to
     * onRightClick.
     */
    protected boolean hasRightText() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutId();
        mRxPermissions = new RxPermissions(this);
        PushAgent.getInstance(this).onAppStart();
        // Overrides the white default before onImmersionBar reads mStatusBarColor.
        if (getGrayBar()) {
            mStatusBarColor = R.color.app_color_background;
        }

        if (hasToolbar()) {
            // The current content view must contain R.id.toolbar here; otherwise findViewById
            // returns null and the next line throws.
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setOnMenuItemClickListener(this);
            setSupportActionBar(toolbar);

            if (hasTitle()) {
                tvTitle = findViewById(R.id.toolbar_title);
            }
            if (hasRightText()) {
                tvRight = findViewById(R.id.toolbar_right);
                tvRight.setVisibility(View.VISIBLE);
            }

            // A gray bar ignores toolbarStyle() and always uses the f5f6f7 style.
            if (getGrayBar()) {
                setToolbarStyle(ToolbarStyle.color_f5f6f7);
            } else {
                setToolbarStyle(toolbarStyle());
            }
            // Hides the built-in action bar title, since the custom tvTitle shows the title.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // Runs after setToolbarStyle, so clearing the navigation icon when there is no back
            // button wins over the icon the style set.
            initToolbar();
        }
        // Comes after setToolbarStyle, so the status bar color written by THEME_ORIGIN is the one
        // applied.
        onImmersionBar();
        // The connection completes asynchronously, so onServiceBound fires after init has
        // returned, not before it.
        bindPlayService();
        init(savedInstanceState);
        // Runs last and overrides the navigation bar color ImmersionBar set, so the navigation bar
        // ends up white on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }
    }

    //默认有toolbar
    protected boolean hasToolbar() {
        return true;
    }


    /**
     * Sends the same broadcast as onRestart, so it goes out both when the activity is created and
     * when it returns from being stopped; an override should call super to keep it.
     */
    protected void init(Bundle savedInstanceState) {
        sendBroadcast(new Intent("bradenia_notify_action_top_activity"));
    }

    /**
     * Null when hasToolbar is false; tvTitle and tvRight stay null unless hasTitle or hasRightText
     * allow the lookup.
     */
    public Toolbar toolbar;
    public TextView tvRight;
    public TextView tvTitle;

    /**
     * Returns false, so menu clicks are not consumed unless a subclass overrides this.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //toolbar menuItem click
        return false;
    }

    /**
     * Serves only as a holder of int constants; it carries no IntDef, so any int compiles and
     * unknown values fall to the default branch of setToolbarStyle.
     */
    public @interface ToolbarStyle {
        //白色工具栏，黑色箭头
        int WHITE = 0x00000000;
        //白色工具栏，带分割线，黑色箭头
        int WHITE_WITH_DIVIDE = 0x00000001;
        //白色工具栏，箭头向下
        int WHITE_WITH_ARROW_DROWN = 0x00000002;
        //白色工具栏，带分割线，箭头向下
        int WHITE_WITH_DIVIDE_WITH_ARROW_DROWN = 0x00000003;
        //透明工具栏，白色箭头
        int TRANSPARENT_WITH_ARROW_WHITE = 0x00000004;
        //f5f6f7工具栏，黑色箭头
        int color_f5f6f7 = 0x00000005;
        //透明工具栏，白色叉号
        int TRANSPARENT_WITH_FORK_WHITE = 0x00000006;
        /**
         * Besides styling the toolbar, this style also changes mStatusBarColor.
         */
        int THEME_ORIGIN = 0x00000007;
    }

    /**
     * Toolbar 属性设置
     *
     * @param toolbarStyle see {@link ToolbarStyle}
     */
    public void setToolbarStyle(@ToolbarStyle int toolbarStyle) {
        // Does nothing when there is no toolbar or it has not been found yet.
        if (hasToolbar()) {
            if (null != toolbar) {
                switch (toolbarStyle) {
                    case ToolbarStyle.WHITE:
                    // Every value not listed below lands here too; for example, 42 gets the white
                    // background, a black back arrow and a centered title.
                    default: {//默认
                        toolbar.setBackgroundResource(R.drawable.shape_toolbar);
                        toolbar.setNavigationIcon(R.drawable.ic_back_black);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }

                        break;
                    }
                    case ToolbarStyle.WHITE_WITH_DIVIDE: {
                        toolbar.setBackgroundResource(R.drawable.shape_toolbar_has_divide);
                        toolbar.setNavigationIcon(R.drawable.back);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }
                        break;
                    }
                    case ToolbarStyle.WHITE_WITH_ARROW_DROWN: {
                        toolbar.setBackgroundResource(R.drawable.shape_toolbar);
                        toolbar.setNavigationIcon(R.drawable.back_down);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }
                        break;
                    }
                    case ToolbarStyle.WHITE_WITH_DIVIDE_WITH_ARROW_DROWN: {
                        toolbar.setBackgroundResource(R.drawable.shape_toolbar_has_divide);
                        toolbar.setNavigationIcon(R.drawable.back_down);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }
                        break;
                    }
                    case ToolbarStyle.TRANSPARENT_WITH_ARROW_WHITE: {
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        toolbar.setNavigationIcon(R.drawable.img_back_white);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(Color.WHITE);
                            // The only style that left-aligns the title, keeping it vertically
                            // centered.
                            tvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(Color.WHITE);
                        }
                        break;
                    }
                    case ToolbarStyle.color_f5f6f7: {
                        toolbar.setBackgroundResource(R.drawable.shape_toolbar_f5f6f7);
                        toolbar.setNavigationIcon(R.drawable.ic_back_black);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }
                        break;
                    }
                    case ToolbarStyle.TRANSPARENT_WITH_FORK_WHITE: {
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        toolbar.setNavigationIcon(R.drawable.icon_photo_show_fork);
                        if (null != tvTitle) {
                            tvTitle.setTextColor(Color.WHITE);
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(Color.WHITE);
                        }
                        break;
                    }
                    case ToolbarStyle.THEME_ORIGIN: {
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        toolbar.setNavigationIcon(R.drawable.ic_back_black);
                        // Affects the status bar only if onImmersionBar runs after this; in
                        // onCreate it does, later calls need onImmersionBar again.
                        mStatusBarColor  = R.color.app_color_origin;
                        if (null != tvTitle) {
                            tvTitle.setTextColor(getResources().getColor(R.color.title));
                            tvTitle.setGravity(Gravity.CENTER);
                        }
                        if (null != tvRight) {
                            tvRight.setTextColor(getResources().getColor(R.color.title));
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Called only from onCreate, after toolbar has been found, so toolbar is non-null here.
     */
    private void initToolbar() {
        if (hasBackButton()) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            // Removes the icon that setToolbarStyle has just set.
            toolbar.setNavigationIcon(null);
        }
        if (hasRightText()) {
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClick();
                }
            });
        }
        //如果子类设置有title则显示
        setActionBarTitle(getToolbarTitle());
        // Called even when hasRightText is false, and setActionBarRightText then changes nothing.
        setActionBarRightText(getRightText());
    }

    protected void onRightClick() {

    }

    /**
     * A 0 id is ignored, so the current text stays.
     */
    public void setActionBarTitle(int resId) {
        if (resId != 0) {
            setActionBarTitle(getString(resId));
        }
    }

    /**
     * Null or empty input falls back to the app name; tvTitle must have been found, which only
     * happens when both hasToolbar and hasTitle were true in onCreate.
     */
    public void setActionBarTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        if (hasTitle()) {
            tvTitle.setText(title);
        }
    }

    public void setActionBarRightText(int resId) {
        if (resId != 0) {
            setActionBarRightText(getString(resId));
        }
    }

    /**
     * Null or empty input falls back to the R.string.sure text; tvRight is only set here when
     * hasRightText is true.
     */
    public void setActionBarRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.sure);
        }
        if (hasRightText()) {
            tvRight.setText(text);
        }
    }

    /**
     * getGrayBar
     *
     * @return 是否显示灰色的状态栏
     */
    public boolean getGrayBar() {
        // Returning true makes onCreate use app_color_background for the bars and the color_f5f6f7
        // toolbar style.
        return false;
    }

    //带左侧返回键的工具栏
    protected boolean hasBackButton() {
        return false;
    }


    //是否显示工具栏底部分割线
    public boolean hasTitleDivide() {
        return false;
    }

    /**
     * Called from PlayServiceConnection each time the service connects; override to act once the
     * player is available.
     */
    protected void onServiceBound() {

    }

    /**
     * Set by bindPlayService and unbound in onDestroy before super.onDestroy.
     */
    private ServiceConnection serviceConnection;

    //---------------------------------子功能实现---------------------------------------------------

    @Override
    protected void onDestroy() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        RxBus.getDefault().unregister(GlobalDialogManager.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Casting the binder assumes PlayService returns a PlayBinder; the service getService returns
     * is discarded.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlayService.PlayBinder playBinder = (PlayService.PlayBinder) iBinder;
            playBinder.getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.e(getClass().getSimpleName(), "service disconnected");
        }
    }

    /**
     * A forced update is always offered; an optional one only when must is true or
     * SpExUtils.isShow accepts the current time. A failed or empty response, or a network error,
     * only results in a log entry, and the subscription is kept in mCompositeDisposable.
     */
    public void requestUpgrade(boolean must) {
        mCompositeDisposable.add(ApiHelper.update()
                .subscribe(new Consumer<Resp<UpdateBean>>() {
                    @Override
                    public void accept(Resp<UpdateBean> updateBeanResp) throws Exception {
                        if (updateBeanResp != null
                                && updateBeanResp.isSuccess()
                                && updateBeanResp.getData() != null) {
                            UpdateBean updateBean = updateBeanResp.getData();
                            if (updateBean.isForce()) {
                                update(updateBean.getUrl(), true, updateBean);
                            } else {
                                // For example, checkUpdate passes must=false, so an optional
                                // update waits for SpExUtils.isShow, which the cancel handler in
                                // update feeds by saving the last dismissal time.
                                if (must || SpExUtils.isShow(System.currentTimeMillis())) {
                                    update(updateBean.getUrl(), false, updateBean);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(XFragmentActivity.class.getName(), "check update error:" + throwable);
                    }
                }));
    }

    public void checkUpdate() {
        requestUpgrade(false);
    }

    private void update(String url, boolean isForce, UpdateBean bean) {
        if (bean == null) {
            return;
        }
        // An invalid URL aborts only when the server version code is newer than the installed one;
        // for example vc 12 against installed 10 logs and returns, while vc 10 against installed
        // 10 carries on.
        if (!URLUtil.isValidUrl(url)) {
            if (bean.getVc() > CommonUtils.getAppVersionCode(Injection.provideContext())) {
                Log.e(XFragmentActivity.class.getName(), "update fail url is inVaidUrl:" + url);
                return;
            }
        }
        // Records the offered version code before the dialog appears, whatever the user then
        // chooses.
        SpExUtils.setLastAppVersion(bean.getVc());
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(bean));
        builder.setCustomVersionDialogListener(createCustomDialogOne(isForce));
        // Makes the library download again even if a file already exists at the target path.
        builder.setForceRedownload(true);
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling a forced update exits the whole app; cancelling an optional one
                // stores the time that the isShow throttle reads.
                if (isForce) {
                    AppManager.getAppManager().AppExit();
                } else {
                    SpExUtils.setLastShowTime(System.currentTimeMillis());
                }
            }
        });
        if (isForce) {
            builder.setForceUpdateListener(() -> {
                Log.e(XFragmentActivity.class.getName(), "update force update ");
            });
        } else {
            builder.setShowDownloadingDialog(true);
        }
        // The APK goes to Smart/Downloads under the root of external storage.
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/Smart/Downloads/");
        builder.executeMission(this);
    }

    /**
     * Copies the URL, description and title into the library's UIData; for a null bean it logs and
     * returns null.
     */
    public UIData crateUIData(UpdateBean bean) {
        if (bean == null) {
            Log.e(XFragmentActivity.class.getName(), "crateUIData update bean is null");
            return null;
        }
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(bean.getUrl());
        uiData.setContent(bean.getDesc());
        uiData.setTitle(bean.getTitle());
        return uiData;
    }

    /**
     * For a forced update the cancel button is hidden and the dialog can't be dismissed with back
     * or an outside tap, so the cancel listener is the only way out.
     */
    private CustomVersionDialogListener createCustomDialogOne(boolean isForce) {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.dialog, R.layout.upgrade_customdialog);
                TextView textView = baseDialog.findViewById(R.id.upgrade_dialog_message);
                if (isForce) {
                    baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
                    baseDialog.setCancelable(false);
                }
                // Empty or null content falls back to the default upgrade message.
                String msg = !TextUtils.isEmpty(versionBundle.getContent()) ? versionBundle.getContent() : getString(R.string.upgrade_message_default);
                textView.setText(msg);
                return baseDialog;
            }
        };
    }

    /**
     * QuickControl 显示
     */
    public void showQuickControl(boolean show) {
        // Returns early on layouts without a bottom container, so screens lacking one can call
        // this safely.
        if (findViewById(R.id.bottom_container) == null) {
            return;
        }
        if (fragment == null) {
            // Picks up a fragment the manager already holds, for example one restored after the
            // activity was recreated, so that a second copy is not added.
            fragment = (QuickControlsFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_container);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (show) {
            if (fragment == null) {
                fragment = QuickControlsFragment.newInstance();
                // commitAllowingStateLoss lets this run after the state has been saved, at the
                // cost of the change possibly being lost if the activity is restored.
                ft.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
        } else {
            if (fragment != null) {
                ft.hide(fragment).commitAllowingStateLoss();
            }
        }
    }

    //----------------------------dialog 相关----------------------------------------------------


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Asks the global dialog manager to show its dialog on every resume of every activity
        // built on this class.
        GlobalDialogManager.getInstance().showDialog();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    //----------------------------dialog 相关---------------------------------------------------

    //--bindService --------------------------------------------------
    private void bindPlayService() {
        Intent bindIntent = new Intent();
        bindIntent.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts the service if it isn't running; each activity instance holds
        // its own connection.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    //--bindService --------------------------------------------------

    @Override
    protected void onRestart() {
        super.onRestart();

        // Speech restarts only when speech mode is on, a user is logged in and no recognition is
        // in progress.
        if (AiuiControlProvider.getInstance().isSpeechRun()){
            if(SpExUtils.isLogin()){
                if (!AiuiControlProvider.getInstance().isRecognizing()){//正在识别时候不处理
                    startSpeech();
                }
            }
        }

        sendBroadcast(new Intent("bradenia_notify_action_top_activity"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        //应用退到后台时停止语音
        if(AiuiControlProvider.getInstance().isSpeechRun() && !ActivityUtils.isAppForeground(RxRetrofitApp.getApplication())){
            AiuiControlProvider.getInstance().stopSpeech();
        }
    }

    /**
     * 开始语音，需要已授予录音权限
     */
    private void startSpeech(){
        boolean denied = false;

        // Before Android M, permissions are granted at install time, so denied stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            denied = ContextCompat.checkSelfPermission(XFragmentActivity.this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        }
        // When the permission is missing this silently does nothing; it never asks for the
        // permission.
        if (!denied) {
            AiuiControlProvider.getInstance().startSpeech();
        }
    }
}
