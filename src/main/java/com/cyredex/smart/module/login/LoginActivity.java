/*
 * Runs a phone-number and SMS-code login screen. Two text watchers copy the inputs into mPhone and
 * mCode and enable the buttons only for a valid 13-character number and a 4-character code, while
 * a network listener shows or clears the error banner. Fetching a code starts a 60-second
 * countdown on the fetch button while the SMS request runs. Login posts phone and code, then
 * connects the RongIM client with the returned IM token; a rejected token leads to a token request
 * and another connect. Only a successful connect saves tokens and the user id and opens the main
 * screen, tempResult carrying the response between these asynchronous steps.
 */
package com.cyredex.smart.module.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.receiver.NetworkChange;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.bean.LoginResult;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.request.CaptchaRequest;
import com.cyredex.smart.data.request.SmsTemplet;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.data.source.remote.IMApiHelper;
import com.cyredex.smart.databinding.ActivityLoginBinding;
import com.cyredex.smart.module.vip.WebFragment;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.robot.MachineStateManager;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.JSONUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.NumberUtil;
import com.cyredex.smart.utils.umeng.UmengAgent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.notification.NotificationManagerUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginActivity extends XFragmentActivity<ActivityLoginBinding> {

    private static final String TAG = "LoginActivity";
    /**
     * Phone text exactly as typed, spaces included, set by phoneWatcher; the 13-character checks
     * count those spaces, only the validity check strips them, and this raw value is what the code
     * and login requests send.
     */
    private String mPhone;
    /**
     * Code text set by codeWatcher; it is null until the first edit, which is why every length
     * check tests isEmpty first.
     */
    private String mCode;
    /**
     * Login response kept from login() through connectIM to loginSuccess; getRongToken replaces
     * its IM token before reconnecting.
     */
    private LoginResult tempResult;
    /**
     * Countdown subscription; null before the first fetch and disposed once cancelled or finished,
     * so null-or-disposed means no countdown is running.
     */
    private Disposable mCountDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        NotificationManagerUtils.clearNotification(this);

        // Both buttons start disabled and the fetch button gray; the watchers and the network
        // listener enable them later.
        fetchCodeDisable();
        showOrigin(false);
        viewBinding.btnLogin.setEnabled(false);

        // The spans cover characters 7 to 12 and 14 to 19 of the agreement string (end index
        // exclusive), so they depend on that resource's exact text; a shorter string makes setSpan
        // throw and an edited one misplaces the links.
        SpannableString spanString = new SpannableString(getString(R.string.user_agreement));
        ClickableSpan span = new Clickable(userAgreementClickListener);
        spanString.setSpan(span, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span2 = new Clickable(privacyPolicyClickListener);
        spanString.setSpan(span2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvUserArgment.setText(spanString);
        // Without LinkMovementMethod the ClickableSpans get no clicks; the transparent highlight
        // hides the tap highlight.
        viewBinding.tvUserArgment.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvUserArgment.setHighlightColor(Color.TRANSPARENT);

        viewBinding.etPhone.addTextChangedListener(phoneWatcher);
        viewBinding.etCode.addTextChangedListener(codeWatcher);
        // Removed again in onDestroy so the shared listener list does not keep calling a destroyed
        // activity.
        NetworkChange.getInstance().setOnNetWorkChange(mOnNetWorkChange);

        // Opens the keyboard on the phone field after a 100 ms delay.
        QMUIKeyboardHelper.showKeyboard(viewBinding.etPhone, 100);
        UmengAgent.reportUserRegisterShow(this);

        // createFromAsset throws if the font file is missing from the assets.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "phonetext.ttf");
        viewBinding.etPhone.setTypeface(typeFace);
        viewBinding.etCode.setTypeface(typeFace);
        checkUpdate();

        // The button is disabled and grayed before the request so a second tap cannot send another
        // SMS; if fetchCode returns early because the device is offline, the button stays disabled
        // until the network listener calls updateStatus.
        viewBinding.btnFetchCode.setOnClickListener(view -> {
            viewBinding.etPhone.clearFocus();
            viewBinding.etCode.requestFocus();
            showOrigin(false);
            fetchCodeDisable();
            fetchCode();
        });

        viewBinding.btnLogin.setOnClickListener(view -> login());
    }

    /**
     * Losing the network shows an error. Any other network state hides the error and, outside a
     * countdown, restores the buttons from the phone number.
     */
    private NetworkChange.OnNetWorkChange mOnNetWorkChange = (networkType, lastNetworkType, noNetWorkType, isConnected, currentNetworkType) -> {
        if (currentNetworkType == noNetWorkType) {
            setErrorViewVisiable(getString(R.string.error_no_net));
        } else {
            setErrorViewInVisiable();
            if (mCountDown == null || mCountDown.isDisposed()) {
                updateStatus(mPhone);
            }

        }
    };

    private final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with a 13-character phone, typing the fourth code character enables login;
            // deleting one disables it again whatever the phone holds.
            mCode = viewBinding.etCode.getText().toString();
            if (!TextUtils.isEmpty(mCode) && mCode.length() == 4) {
                // This watcher enables login only when the code has 4 characters and the phone
                // has 13. The phone watcher also enables it once a valid number is completed.
                if (!TextUtils.isEmpty(mPhone) && mPhone.length() == 13) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            } else {
                viewBinding.btnLogin.setEnabled(false);
            }
        }
    };

    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // requireNonNull throws if the field has no text object; updateStatus then sets both
            // buttons from the new number.
            mPhone = Objects.requireNonNull(viewBinding.etPhone.getText()).toString();
            updateStatus(mPhone);
        }
    };

    /**
     * Used by phoneWatcher and the network listener. A wrong length disables and grays everything.
     * A 13-character number that passes isNumberValid once spaces are removed enables fetch and
     * enables login only with a 4-character code. A 13-character number that fails shows
     * phone_error and leaves the buttons as they were.
     */
    private void updateStatus(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 13) {
            viewBinding.btnLogin.setEnabled(false);
            showOrigin(false);
            fetchCodeDisable();
        } else {
            if (NumberUtil.isNumberValid(phone.replace(" ", ""))) {
                fetchCodeEnable();
                viewBinding.btnLogin.setEnabled(!TextUtils.isEmpty(mCode) && mCode.length() == 4);
                setErrorViewInVisiable();
            } else {
                setErrorViewVisiable(getString(R.string.phone_error));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkChange.getInstance().delOnNetWorkChange(mOnNetWorkChange);
    }

    /**
     * The progress dialog is stopped on each failure path below; on success it stays up until
     * loginSuccess or a connect error stops it.
     */
    private void login() {
        startProgressDialog(getString(R.string.login_wait));
        mCompositeDisposable.add(ApiHelper.login(new CaptchaRequest(mPhone, mCode)).subscribe(new Consumer<Resp<LoginResult>>() {
            @Override
            public void accept(Resp<LoginResult> loginResultResp) throws Exception {
                if (loginResultResp == null) {
                    stopProgressDialog();
                    return;
                }
                // Code "400" is taken as a wrong SMS code and shown in the error banner; every
                // other failure only shows a toast.
                if (TextUtils.equals(loginResultResp.getCode(), "400")) {
                    stopProgressDialog();
                    setErrorViewVisiable(getString(R.string.code_error));
                } else {
                    if (loginResultResp.isSuccess() && loginResultResp.getData() != null) {
                        tempResult = loginResultResp.getData();
                        // A success without an IM token cannot go on, because connectIM needs that
                        // token.
                        if (TextUtils.isEmpty(tempResult.getImToken())) {
                            stopProgressDialog();
                            showShortToast(getString(R.string.login_net_error));
                        } else {
                            connectIM(tempResult.getImToken(), tempResult.getUserId());
                        }
                    } else {
                        stopProgressDialog();
                        showShortToast(getString(R.string.login_net_error));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopProgressDialog();
                showShortToast(getString(R.string.login_net_error));
            }
        }));
    }

    /**
     * Called only from the connect success callback, so the stored login state is written only
     * after both the login request and the IM connect succeeded.
     */
    private void loginSuccess() {
        String token = tempResult.getToken();
        // The current time in milliseconds gives this key a new value on each login.
        SpExUtils.setImageViewKey(String.valueOf(System.currentTimeMillis()));

        SpExUtils.setRongToken(tempResult.getImToken());
        SpExUtils.saveToken(token);
        SpExUtils.saveRefreshToken(tempResult.getRefreshToken());
        SpExUtils.login(true);
        SpExUtils.saveUserId(tempResult.getUserId());

        // 设置手机号码
        SpExUtils.setUserNumber(mPhone);

        MachineStateManager.initRobotStatus();

        UmengAgent.reportUserRegisterSuccess(LoginActivity.this);

        // 开始AIUI
        AiuiControlProvider.getInstance().initialization(getApplicationContext());

        // 同步会员信息
        SyncDataManager.syncVipInfo();

        // 同步设备与群聊列表
        SyncDataManager.syncDeviceAndGroupChatList();

        // finish() after navigating removes this screen from the back stack, so back does not
        // return to login.
        stopProgressDialog();
        Navigator.navigateToMain(this);
        finish();
    }

    /**
     * Sends userId and a fixed code of 1 as the JSON body; a non-empty token is stored in
     * tempResult and used to reconnect, while a failed or empty response stops the dialog and
     * shows a toast.
     */
    private void getRongToken(final long userId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("code", 1);

        AndroidSchedulers.mainThread().scheduleDirect(() -> {

        });
        mCompositeDisposable.add(IMApiHelper.getRongToken(JSONUtils.getBodyParams(map)).subscribe(stringResp -> {
            if (stringResp.isSuccess() && !TextUtils.isEmpty(stringResp.getData())) {
                tempResult.setImToken(stringResp.getData());
                connectIM(tempResult.getImToken(), userId);
            } else {
                stopProgressDialog();
                showShortToast("融云登录失败");
            }

        }, throwable -> {
            stopProgressDialog();
            showShortToast(getString(R.string.login_net_error));
        }));
    }

    /**
     * RcToken comes from the login response or from getRongToken; an incorrect token calls
     * getRongToken, which calls back into connectIM with the new token.
     */
    private void connectIM(String RcToken, final long userId) {
        RongIM.connect(RcToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                getRongToken(userId);
            }

            @Override
            public void onSuccess(String userId) {
                // Opens the local message database under the id the connect reports, before
                // loginSuccess starts syncing.
                DbManager.getInstance().openDb(userId);
                SyncDataManager.sendOnLine();
                loginSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 融云登录失败
                SpExUtils.login(false);
                SyncDataManager.logout();
                IMManager.getInstance().logout();
                LocalPlayer.getInstance().stop();
                SpExUtils.setRongToken("");
                AiuiControlProvider.getInstance().stopPlay();
                AiuiControlProvider.getInstance().stopSpeech();
                stopProgressDialog();
                showShortToast(getString(R.string.login_net_error));
            }
        });
    }

    /**
     * An empty message keeps whatever text the banner showed before.
     */
    public void setErrorViewVisiable(String msg) {
        viewBinding.viewError.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            viewBinding.tvError.setText(msg);
        }
    }

    public void setErrorViewInVisiable() {
        // INVISIBLE keeps the banner's space in the layout so the form does not shift.
        viewBinding.viewError.setVisibility(View.INVISIBLE);
    }

    public void fetchCode() {
        // Offline, only the banner is shown and nothing is sent; the fetch button stays as the
        // caller left it.
        if (!NetworkUtils.isConnected()) {
            setErrorViewVisiable(getString(R.string.error_no_net));
            return;
        }
        // The countdown starts before the request is sent and ends early if the request fails.
        countDown();
        mCompositeDisposable.add(ApiHelper.captcha(new SmsTemplet(mPhone))
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        // Only a failed response cancels the countdown; a success lets it run out.
                        if (resp == null || !resp.isSuccess()) {
                            stopCountDown();
                            showShortToast(getString(R.string.login_net_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopCountDown();
                        showShortToast(getString(R.string.login_net_error));
                    }
                }));
    }

    private void countDown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 at once, then one value a second up to 59,
        // and completes right after, about 59 seconds in; values move to the main thread because
        // they change views.
        mCountDown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks 0..59 show 60s down to 1s. Every tick disables the button again.
                        viewBinding.btnFetchCode.setText("  " + (60 - aLong) + "s  ");
                        showOrigin(true);
                        fetchCodeDisable();
                        LogUtils.v("next", "along=" + aLong);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the countdown completes by itself; disposing skips it,
                        // which is why stopCountDown restores the button on its own.
                        fetchCodeEnable();
                        viewBinding.btnFetchCode.setText(getString(R.string.code_get_again));
                    }
                })
                .subscribe();
        // Held in mCompositeDisposable together with the request subscriptions.
        mCompositeDisposable.add(mCountDown);
    }

    private void stopCountDown() {
        if (mCountDown != null) {
            // Disposing stops further ticks and also suppresses doOnComplete, so the enabled state
            // and retry text are set directly below.
            mCountDown.dispose();
        }
        fetchCodeEnable();
        viewBinding.btnFetchCode.setText(getString(R.string.code_get_again));
    }

    /**
     * true applies the app_color_text_origin text and normal selector, false the gray pair; it
     * changes only the look, the enabled state is set separately.
     */
    private void showOrigin(boolean origin) {
        if (origin) {
            viewBinding.btnFetchCode.setTextColor(getResources().getColor(R.color.app_color_text_origin));
            viewBinding.btnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode);
        } else {
            viewBinding.btnFetchCode.setTextColor(getResources().getColor(R.color.app_color_gray));
            viewBinding.btnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode_gray);
        }
    }

    private void fetchCodeDisable() {
        viewBinding.btnFetchCode.setEnabled(false);
    }

    private void fetchCodeEnable() {
        // Enabling always restores the non-gray look, while disabling leaves the look to
        // showOrigin.
        viewBinding.btnFetchCode.setEnabled(true);
        showOrigin(true);
    }

    /**
     * Span that passes clicks to its listener and draws in app_color_text_origin without
     * underline.
     */
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        private Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.app_color_text_origin));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens the user agreement page in a web fragment hosted by SingleBackActivity.
     */
    private final View.OnClickListener userAgreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = "https://static.example/html/user_agreement.html";
            Bundle bundle = WebFragment.build(url);
            SingleBackActivity.showSimpleBack(LoginActivity.this, SingleBackPage.Web, bundle);
        }
    };

    /**
     * Same as the agreement listener, for the privacy policy page.
     */
    private final View.OnClickListener privacyPolicyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = "https://static.example/html/privacy_policy.html";
            Bundle bundle = WebFragment.build(url);
            SingleBackActivity.showSimpleBack(LoginActivity.this, SingleBackPage.Web, bundle);
        }
    };


}
