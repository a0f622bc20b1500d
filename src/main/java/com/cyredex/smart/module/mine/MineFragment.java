/*
 * Builds the profile tab: the avatar, the app version with an update marker, the stored user name
 * and phone, a VIP badge, and a row of entries that each open another screen or action. initView
 * fills the fixed parts and attaches the click listeners once. onResume and onHiddenChanged then
 * keep the user data current: they first read what SpExUtils holds and then call refreshUserinfo,
 * which fetches the user through ApiHelper. A successful reply saves the nickname back to
 * SpExUtils, redraws the name and avatar, and sets the VIP badge from the server time in the
 * reply.
 */
package com.cyredex.smart.module.mine;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.user.User;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.databinding.FragmentMineBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.user.CourseStudyHistoryActivity;
import com.cyredex.smart.module.user.PlayHistoryActivity;
import com.cyredex.smart.module.user.SuggestActivity;
import com.cyredex.smart.module.user.UpgradeActivity;
import com.cyredex.smart.module.vip.BuyVipActivity;
import com.cyredex.smart.module.vip.PayHistoryActivity;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    public static final int PORTRAIT_ROUND_CORNER = 15;
    private static final String TAG = MineFragment.class.getName();
    /**
     * Package and launcher activity of the messaging app that goToWeChatApi opens; the class name
     * is built by appending to the package name.
     */
    private static final String WE_CHAT_PKG = "com.tencent.mm";
    private static final String WE_CHAT_CLS = WE_CHAT_PKG + ".ui.LauncherUI";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GlideImageLoader.displayHead(getContext(), viewBinding.activitySettingsIvwHeader);
        // The pattern becomes "%sV%s", so a label "Version" and version name "2.1.0" give
        // "VersionV2.1.0"; any space or colon must come from the label resource.
        String versionTips = String.format(Locale.getDefault(), "%s" + "V%s",
                getString(R.string.setting_app_version), CommonUtils.getAppVersionName(getContext()));
        viewBinding.activitySettingsItemAppUpgrade.setLabelTips(versionTips);
        int lastAppVersion = SpExUtils.getLastAppVersion();
        int currentAppVersion = CommonUtils.getAppVersionCode(getContext());
        // An update is flagged only when the stored version code is strictly greater than the
        // installed one: stored 42 and installed 41 give true, while equal codes give false.
        boolean hasNewVersion = lastAppVersion > currentAppVersion;
        viewBinding.activitySettingsItemAppUpgrade.setLabelContent(insertDrawable(hasNewVersion));
        // Html.fromHtml joins two font-colored runs, the description and then the public-number
        // id; that same id string is what the click handler copies.
        viewBinding.jumpToWeChatPublicNumber.setText(Html.fromHtml("<font color='#666666'>" + getString(R.string.we_chat_desc) + "</font>" + "<font color='#ff6439'>" + getString(R.string.we_chat_public_number) + "</font>"));

        // Listeners are attached after the content is set and run once per view creation.
        onClickActivity();
    }

    /**
     * Returns the update label as plain text, or when hasNewVersion is true, the label with a
     * bullet character appended. Both the color span and the superscript span cover only that
     * bullet, from appUpdate.length() to the end: a 4-character label gives the range 4 to 5. The
     * marker is text, not a drawable.
     */
    public SpannableString insertDrawable(boolean hasNewVersion) {
        String appUpdate = getString(R.string.setting_item_app_update);
        if (hasNewVersion) {
            SpannableString spannableString = new SpannableString(appUpdate + "•");
            SuperscriptSpan superscriptSpan = new SuperscriptSpan();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrginText)), appUpdate.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(superscriptSpan, appUpdate.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString(appUpdate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills in the name and phone from local storage first, so the screen has content before
        // the network reply arrives; refreshUserinfo then overwrites the name.
        setUserNameAndPhone();
        refreshUserinfo();
        // The avatar is reloaded on each resume as well as in initView.
        GlideImageLoader.displayHead(getContext(), viewBinding.activitySettingsIvwHeader);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The main screen shows and hides its tabs without resuming them: the profile refreshes
        // each time its tab is shown.
        if (!hidden) {
            refreshUserinfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each listener starts its screen or action with getContext() at tap time; none of them keeps
     * state in the fragment.
     */
    private void onClickActivity() {

        //我的钱包
        viewBinding.activitySettingsItemMyWallet.setOnClickListener(v -> Navigator.gotoWalletActivity(getContext()));

        //清除缓存
        viewBinding.activitySettingsItemCleanCache.setVisibility(View.GONE);
        viewBinding.activitySettingsItemCleanCache.setOnClickListener(v -> GlideImageLoader.clearGlideCache(getContext()));

        //我的课程
        viewBinding.activitySettingsItemMyCourse.setOnClickListener(v -> CourseStudyHistoryActivity.start(getContext()));

        //我的缴费记录
        viewBinding.activitySettingsItemPayHistory.setOnClickListener(v -> PayHistoryActivity.start(getContext()));

        //观看历史
        viewBinding.activitySettingsItemPlayHistory.setOnClickListener(v -> PlayHistoryActivity.start(getContext()));

        //意见反馈
        viewBinding.activitySettingsItemSuggestion.setOnClickListener(v -> SuggestActivity.start(getContext()));

        //检查更新
        viewBinding.activitySettingsItemAppUpgrade.setOnClickListener(v -> {
            UpgradeActivity.start(getContext());
        });

        //我的收藏
        viewBinding.activitySettingsItemMyFav.setOnClickListener(v -> SingleBackActivity.showSimpleBack(getContext(), SingleBackPage.FAV));

        viewBinding.llVip.setOnClickListener(v -> BuyVipActivity.start(getContext()));

        //跳转到用户信息界面
        viewBinding.viewSetting.setOnClickListener(v -> Navigator.navigateToUserInfo(getContext()));

        //拨打客服电话
        viewBinding.tvCall.setOnClickListener(v -> call(getString(R.string.setting_item_customer_phone_value)));

        //跳转微信公众号
        viewBinding.jumpToWeChatPublicNumber.setOnClickListener(view -> {
            // The id is copied and the toast is shown before the launch attempt, so the copy and
            // the message happen even when the app is not installed.
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(getString(R.string.we_chat_public_number));
            showLongToast(getString(R.string.we_chat_public_number_already_copied));
            goToWeChatApi();
        });
    }

    private void call(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call and
        // needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //跳转微信公众号
    private void goToWeChatApi() {
        // Starts the app's launcher activity by its explicit component. If the app is not
        // installed, startActivity throws ActivityNotFoundException, which becomes a toast here.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName(WE_CHAT_PKG, WE_CHAT_CLS);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showLongToast(getString(R.string.we_chat_not_installed));
        }
    }

    private void setUserNameAndPhone() {
        // getUserName falls back to app_name. An empty name or phone leaves the text that is
        // already shown in place.
        String name = SpExUtils.getUserName(getString(R.string.app_name));
        if (!TextUtils.isEmpty(name)) {
            viewBinding.activitySettingsTvName.setText(name);
        }

        String phone = SpExUtils.getUserNumber();
        if (!TextUtils.isEmpty(phone)) {
            viewBinding.activitySettingsTvPhone.setText(CommonUtils.getDisplayNumber(phone));
        }
    }

    private boolean getIsVip(long currentTime) {
        // Validity is checked against the given time; refreshUserinfo passes the server time from
        // the reply, not the device clock.
        return DataSource.providerVipDataSource().getVipInfo().isVipVaild(currentTime);
    }

    private void initVip(long currentTime) {
        // GONE takes the badge out of the layout, not just out of sight.
        if (getIsVip(currentTime)) {
            viewBinding.activitySettingsIvVip.setVisibility(View.VISIBLE);
        } else {
            viewBinding.activitySettingsIvVip.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the screen only on a non-null reply whose isSuccess() is true; a failed reply
     * changes nothing, and errors are only logged. The subscription joins mCompositeDisposable
     * from BaseFragment.
     */
    private void refreshUserinfo() {
        mCompositeDisposable.add(ApiHelper.userInfo()
                .subscribe(new Consumer<Resp<User>>() {
                    @Override
                    public void accept(Resp<User> resp) throws Exception {
                        if (resp != null && resp.isSuccess()) {
                            updateUser(resp.getData());
                            // The VIP state is judged at resp.getTime(), the time that came with
                            // this reply.
                            initVip(resp.getTime());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "throwable = " + throwable.toString());
                    }
                }));
    }

    private void updateUser(User user) {
        // The nickname is stored first and then read back through getUserName, so the name shown
        // follows the same app_name fallback as setUserNameAndPhone.
        SpExUtils.setUserName(user.getNickname());
        String name = SpExUtils.getUserName(getString(R.string.app_name));
        viewBinding.activitySettingsTvName.setText(name);
        // The avatar is reloaded once the new user data has arrived.
        GlideImageLoader.displayHead(getContext(), viewBinding.activitySettingsIvwHeader);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }
}
