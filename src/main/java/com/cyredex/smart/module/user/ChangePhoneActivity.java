/*
 * Lets the user replace their phone number with a three-step flow: type a new number, request an
 * SMS code and enter a four-character code before submitting. Text watchers on the two inputs
 * enable or disable the fetch and commit buttons and switch the fetch button's look. Fetching
 * fires the captcha request and a 60-second countdown at the same time, and a failed captcha
 * response cuts the countdown short. Submitting calls updateNumber, and on success it stores the
 * number locally and returns RESULT_OK to the activity that started this one with startForResult.
 */
package com.cyredex.smart.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.request.SmsTemplet;
import com.cyredex.smart.data.request.UpdatePhoneRequest;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityChangePhoneBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.NumberUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 更换手机号
 */

public class ChangePhoneActivity extends XFragmentActivity<ActivityChangePhoneBinding> {

    /**
     * Countdown subscription, also held in mCompositeDisposable; a failed captcha response
     * disposes it to stop the countdown early.
     */
    private Disposable mCountDown;

    /**
     * The caller receives RESULT_OK under its requestCode only after a successful change.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChangePhoneActivity.class), requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText(R.string.title_change_phone);

        // Both buttons start disabled and grey until the inputs pass the watchers' checks.
        viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(false);
        viewBinding.fragmentChangePhoneBtnCommit.setEnabled(false);
        showOrigin(false);

        viewBinding.fragmentChangePhoneEttPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // Thirteen characters fits eleven digits grouped 3-4-4 with two spaces; the spaces
                // are removed before the digit check.
                if (phone.length() == 13 && NumberUtil.isNumberValid(phone.replace(" ", ""))) {
                    viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(true);
                    showOrigin(true);
                } else {
                    // An invalid number also disables commit, even when a code is already entered.
                    viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(false);
                    viewBinding.fragmentChangePhoneBtnCommit.setEnabled(false);
                    showOrigin(false);
                }
            }
        });


        viewBinding.fragmentChangePhoneEttCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String vCode = s.toString().trim();
                // Commit needs exactly four characters in the code field; for example, "123" or
                // "12345" keeps it disabled.
                viewBinding.fragmentChangePhoneBtnCommit.setEnabled(!TextUtils.isEmpty(vCode) && vCode.length() == 4);
            }
        });


        viewBinding.fragmentChangePhoneBtnFetchCode.setOnClickListener((view) -> {
            fragmentChangePhoneFetchCode();
        });

        viewBinding.fragmentChangePhoneBtnCommit.setOnClickListener((view) -> {
            fragmentChangePhoneCommit();
        });

    }


    public void fragmentChangePhoneCommit() {
        // Without a network connection a toast is shown and no request is sent.
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.error_no_net);
            return;
        }
        String phone = viewBinding.fragmentChangePhoneEttPhone.getPhoneText().trim();
        String vCode = viewBinding.fragmentChangePhoneEttCode.getText().toString().trim();
        mCompositeDisposable.add(
                SmartApiHelper.updateNumber(new UpdatePhoneRequest(phone, vCode))
                        .subscribe(resp -> {
                            if (resp.isSuccess()) {
                                //保存新的手机号码
                                SpExUtils.setUserNumber(phone);
                                setResult(RESULT_OK, new Intent());
                                showShortToast("更换成功");
                                finish();
                            } else {
                                // Server codes "400" and "680" get their own messages; any other
                                // failure gets a generic one.
                                if ("400".equals(resp.getCode())) {
                                    showShortToast(getString(R.string.code_error));
                                } else if ("680".equals(resp.getCode())) {
                                    showShortToast("用户手机号已存在");
                                } else {
                                    showShortToast("更换失败");
                                }
                            }
                        }, (throwable) -> {
                            // Transport errors show a network-error message and leave the screen
                            // open.
                            showShortToast(getString(R.string.chane_phone_net_error));
                        })
        );
    }


    public void fragmentChangePhoneFetchCode() {
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.error_no_net);
            return;
        }
        String phone = viewBinding.fragmentChangePhoneEttPhone.getPhoneText().trim();
        // The captcha request is sent without waiting; the countdown below starts at once,
        // regardless of the response.
        mCompositeDisposable.add(ApiHelper.captcha(new SmsTemplet(phone)).subscribe(resp -> {
                    if (resp == null || !resp.isSuccess()) {
                        // A failed or null response stops the countdown and lets the user request
                        // again right away.
                        mCountDown.dispose();
                        viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(true);
                        viewBinding.fragmentChangePhoneBtnFetchCode.setText("重新获取");
                        showShortToast("验证码发送失败");
                    }
                }
                , throwable -> {
                    // On a request error only commit is disabled; the countdown keeps running.
                    viewBinding.fragmentChangePhoneBtnCommit.setEnabled(false);
                }));

        // Disabled here so repeated taps cannot start a second request before the first countdown
        // tick.
        viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(false);
        mCompositeDisposable.add(
                //60秒倒计时
                mCountDown = Observable.intervalRange(0L, 60, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(value -> {
                            // intervalRange emits 0 to 59 once a second on the main thread, so the
                            // label counts 60s, 59s down to 1s, for example value 0 shows "  60s
                            // ".
                            viewBinding.fragmentChangePhoneBtnFetchCode.setText("  " + (60L - value) + "s  ");
                            showOrigin(true);
                            viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(false);
                        })
                        .doOnComplete(() -> {
                            // After the 60th tick the button is enabled again with retry text.
                            viewBinding.fragmentChangePhoneBtnFetchCode.setEnabled(true);
                            viewBinding.fragmentChangePhoneBtnFetchCode.setText("重新获取");
                            showOrigin(true);
                        }).subscribe());

    }

    /**
     * True gives the active text colour and background, false gives the grey pair; only the fetch
     * button's look changes.
     */
    private void showOrigin(boolean isOrigin) {
        if (isOrigin) {
            viewBinding.fragmentChangePhoneBtnFetchCode.setTextColor(getResources().getColor(R.color.app_color_text_origin));
            viewBinding.fragmentChangePhoneBtnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode);
        } else {
            viewBinding.fragmentChangePhoneBtnFetchCode.setTextColor(getResources().getColor(R.color.app_color_gray));
            viewBinding.fragmentChangePhoneBtnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode_gray);
        }
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
