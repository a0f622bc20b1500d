/*
 * Signs a user in with a phone number and an SMS code through KGMusicSDK, saves the returned user
 * id and token with KGSpUtils, and passes the incoming listen-books item on to KGMainActivity. Two
 * text watchers keep mPhone and mCode current and decide, through updateStatus, when the
 * fetch-code and login buttons are enabled. Tapping fetch code starts a 60-second countdown on
 * that button, held in mCompositeDisposable, while the SDK sends the code. Login reads both fields
 * again, strips spaces and branches on the SDK response: it either finishes straight away or makes
 * a second multi-account login call first.
 */
package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kugou.kgmusicsdk.IKGMusicHttpResp;
import com.kugou.kgmusicsdk.KGMusicSDK;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.ActivityKugouLoginBinding;
import com.cyredex.smart.module.kougou.token.TokenUtils;
import com.cyredex.smart.module.vip.WebFragment;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.NumberUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a serializable ListenBooksBean.ItemsBean under the "data" extra, which it only forwards
 * to KGMainActivity after a successful login.
 */
public class KGLoginActivity extends XFragmentActivity<ActivityKugouLoginBinding> {

    String TAG = KGLoginActivity.class.getSimpleName();
    /**
     * Both fields are overwritten from a login response before KGSpUtils.saveUserInfo is called,
     * so their initial values are never the ones saved here.
     */
    String userId = "YOUR_KUGOU_USER_ID";
    String token = "YOUR_KUGOU_TOKEN";
    private ListenBooksBean.ItemsBean itemsBean;

    /**
     * The item travels as a Serializable extra and is read back in init, so callers must pass the
     * item that the next screen needs.
     */
    public static void start(Context context, ListenBooksBean.ItemsBean data) {
        Intent intent = new Intent(context, KGLoginActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kugou_login;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Runs before the watchers and click handlers are attached, so registration always comes
        // before any code or login request made from this screen.
        TokenUtils.registerWithAppID(this);
        itemsBean = (ListenBooksBean.ItemsBean) getIntent().getSerializableExtra("data");

        // Start with both buttons disabled; only the phone watcher enables "fetch code", and both
        // watchers enable login once the phone and the code are complete.
        fetchCodeDisable();
        // Gives the fetch button its gray style to match its disabled state.
        showOrigin(false);
        viewBinding.kugouLoginBtnLogin.setEnabled(false);
        tvTitle.setText("");

        SpannableString spanableInfo = new SpannableString(getString(R.string.kugou_user_agreement));
        Clickable clickable = new Clickable(clickListener);
        // Only characters 8 up to 16 (end exclusive, eight characters) of the agreement text open
        // the service page. setSpan throws if the string is shorter than 16 characters.
        spanableInfo.setSpan(clickable, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.kugouLoginTvUserArgment.setText(spanableInfo);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        viewBinding.kugouLoginTvUserArgment.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.kugouLoginTvUserArgment.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        viewBinding.kugouLoginEtPhone.addTextChangedListener(phoneWatcher);
        viewBinding.kugouLoginEtCode.addTextChangedListener(codeWatcher);

        onViewClicked();
    }

    /**
     * Forwards span taps to the given listener and draws the span in the app's blue with no
     * underline.
     */
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        private Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_3a81f3));
            ds.setUnderlineText(false);
        }
    }

    private String mPhone;
    private String mCode;

    /**
     * Opens the service agreement page in a WebFragment hosted by SingleBackActivity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = WebFragment.build("http://m.kugou.com/html/service.html");
            SingleBackActivity.showSimpleBack(KGLoginActivity.this, SingleBackPage.Web, bundle);
        }
    };

    /**
     * The phone must be exactly 13 characters including spaces. For example, "123 4567 8901"
     * qualifies and reaches NumberUtil.isNumberValid as the 11 digits "12345678901". A valid
     * number enables fetch code and enables login only if mCode already has 6 characters. An
     * invalid 13-character number shows the phone error and leaves both buttons as they were. Any
     * other length, including empty, disables both buttons and grays the fetch button.
     */
    private void updateStatus(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 13) {
            if (NumberUtil.isNumberValid(phone.replace(" ", ""))) {
                fetchCodeEnable();
                viewBinding.kugouLoginBtnLogin.setEnabled(!TextUtils.isEmpty(mCode) && mCode.length() == 6);
                setErrorViewInVisiable();
            } else {
                setErrorViewVisiable(getString(R.string.phone_error));
            }
        } else {
            viewBinding.kugouLoginBtnLogin.setEnabled(false);
            showOrigin(false);
            fetchCodeDisable();
        }
    }

    /**
     * Checks length only. Login is enabled when the code has 6 characters and mPhone has 13, and
     * is disabled otherwise.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field instead of the Editable argument, so mCode always mirrors the
            // current field text.
            mCode = viewBinding.kugouLoginEtCode.getText().toString();
            if (!TextUtils.isEmpty(mCode) && mCode.length() == 6 && !TextUtils.isEmpty(mPhone) && mPhone.length() == 13) {
                viewBinding.kugouLoginBtnLogin.setEnabled(true);
            } else {
                viewBinding.kugouLoginBtnLogin.setEnabled(false);
            }
        }
    };

    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // mPhone is stored before updateStatus runs, so codeWatcher also sees the latest phone
            // text.
            mPhone = viewBinding.kugouLoginEtPhone.getText().toString();
            updateStatus(mPhone);
        }
    };

    private void onViewClicked() {
        viewBinding.kugouLoginBtnFetchCode.setOnClickListener((v)->{
            // Moves focus to the code field. It also grays and disables the fetch button at once,
            // before the countdown's first tick. If fetchCode then returns early for lack of
            // network, the button stays disabled until the phone text changes and updateStatus
            // enables it again.
            viewBinding.kugouLoginEtPhone.clearFocus();
            viewBinding.kugouLoginEtCode.requestFocus();
            showOrigin(false);
            fetchCodeDisable();
            fetchCode();
        });

        viewBinding.kugouLoginBtnLogin.setOnClickListener((v)->{
            login();
        });
    }

    /**
     * Shows a progress dialog that every top-level response path stops, then sends the phone
     * number and code with spaces removed.
     */
    private void login() {
        startProgressDialog(getString(R.string.login_wait));
        String mobile = viewBinding.kugouLoginEtPhone.getText().toString().replaceAll(" ", "");
        String code = viewBinding.kugouLoginEtCode.getText().toString().replaceAll(" ", "");
        LogUtils.i(TAG, "mobile = " + mobile);
        KGMusicSDK.sharedInstance().loginWithMobile(mobile, code, true, new IKGMusicHttpResp() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The dialog is dismissed before the response is read, so no dialog is shown
                // during the second multi-account request.
                stopProgressDialog();
                LogUtils.i(TAG, "status = " + jsonObject.optInt("status"));
                try {
                    // error_code is checked before status. getInt throws JSONException for a
                    // missing key, so a response without error_code goes to the catch below and
                    // shows the network-error toast.
                    if (jsonObject.getInt("error_code") == 104002) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("info_list");
                        // Takes the entry at index 1 of info_list. A list with fewer than two
                        // entries throws and falls to the outer catch.
                        JSONObject item = jsonArray.getJSONObject(1);
                        userId = item.getString("userid");
                        // Sends the chosen userid with the same phone number and code. On success,
                        // userId and token are replaced with the values from this second response.
                        KGMusicSDK.sharedInstance().loginWithMobileSupportMulti(mobile, code, userId, new IKGMusicHttpResp() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                try {
                                    userId = jsonObject.getJSONObject("data").getString("userid");
                                    token = jsonObject.getJSONObject("data").getString("token");
                                    // Credentials are saved before KGMainActivity starts, and
                                    // finish removes the login screen from the back stack.
                                    KGSpUtils.saveUserInfo(userId, token);
                                    KGMainActivity.start(KGLoginActivity.this, itemsBean);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast(R.string.login_net_error);
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                showToast(R.string.login_net_error);
                            }
                        });
                    } else if (jsonObject.getInt("status") == 1) {
                        userId = jsonObject.getJSONObject("data").getString("userid");
                        token = jsonObject.getJSONObject("data").getString("token");
                        KGSpUtils.saveUserInfo(userId, token);
                        KGMainActivity.start(KGLoginActivity.this, itemsBean);
                        finish();
                    } else if (jsonObject.getInt("error_code") == 100101) {
                        setErrorViewVisiable(getString(R.string.code_error));
                    } else {
                        showToast(R.string.login_net_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.login_net_error);
                }
            }

            @Override
            public void onFail(String error) {
                stopProgressDialog();
                showToast(R.string.login_net_error);
            }
        });
    }

    /**
     * Posts to the UI thread, so the SDK callbacks can call it whatever thread they run on.
     */
    protected void showToast(final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShortToast(getString(res));
            }
        });
    }

    /**
     * Posted to the UI thread like showToast. An empty string still shows the error view but keeps
     * the text it showed before.
     */
    public void setErrorViewVisiable(final String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.kugouLoginViewError.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(string)) {
                    viewBinding.kugouLoginTvError.setText(string);
                }
            }
        });
    }

    /**
     * Not posted to the UI thread. It is called only from updateStatus, which runs from the phone
     * watcher.
     */
    public void setErrorViewInVisiable() {
        viewBinding.kugouLoginViewError.setVisibility(View.INVISIBLE);
    }
    
    /**
     * With no network it shows an error and returns before the countdown starts. Otherwise the
     * countdown starts before the request is sent, so it runs even if the request fails. A status
     * other than 1, or an SDK failure, only shows a toast.
     */
    public void fetchCode() {
        if (!NetworkUtils.isConnected()) {
            setErrorViewVisiable(getString(R.string.error_no_net));
            return;
        }

        countDown();
        String mobile = viewBinding.kugouLoginEtPhone.getText().toString().replaceAll(" ", "");
        LogUtils.i(TAG, "mobile = " + mobile);
        KGMusicSDK.sharedInstance().requestVerifyCode(mobile, new IKGMusicHttpResp() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.i(TAG, "json = " + jsonObject.toString());
                try {
                    // A parsing exception is only printed, and the user sees nothing.
                    if (jsonObject.getInt("status") != 1) {
                        showToast(R.string.kugou_login_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                showToast(R.string.error_no_net);
            }
        });
    }

    /**
     * intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one per
     * second. The label therefore counts from 60s down to 1s, and completion comes right after the
     * last value, about 59 seconds in. Ticks arrive off the main thread, hence observeOn. Each
     * tick disables the button again, which overrides any enable from the phone watcher during the
     * countdown.
     */
    private void countDown() {
        mCompositeDisposable.add(Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        viewBinding.kugouLoginBtnFetchCode.setText("  " + (60 - aLong) + "s  ");
                        showOrigin(true);
                        fetchCodeDisable();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the button is re-enabled with the orange style and the
                        // "get again" text, whatever the phone field now holds.
                        fetchCodeEnable();
                        viewBinding.kugouLoginBtnFetchCode.setText(getString(R.string.code_get_again));
                    }
                })
                .subscribe());
    }

    /**
     * Changes only the text color and background selector, not the enabled state. During the
     * countdown the button looks orange while it is disabled.
     */
    private void showOrigin(boolean show) {
        if (show) {
            viewBinding.kugouLoginBtnFetchCode.setTextColor(getResources().getColor(R.color.app_color_text_origin));
            viewBinding.kugouLoginBtnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode);
        } else {
            viewBinding.kugouLoginBtnFetchCode.setTextColor(getResources().getColor(R.color.app_color_gray));
            viewBinding.kugouLoginBtnFetchCode.setBackgroundResource(R.drawable.selector_btn_getcode_gray);
        }
    }

    private void fetchCodeDisable() {
        viewBinding.kugouLoginBtnFetchCode.setEnabled(false);
    }

    /**
     * Enabling always applies the orange style too. Disabling leaves the style to the caller.
     */
    private void fetchCodeEnable() {
        viewBinding.kugouLoginBtnFetchCode.setEnabled(true);
        showOrigin(true);
    }
}
