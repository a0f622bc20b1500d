/*
 * Runs the feedback screen, where the user types a message and sends it to the server. As the user
 * types, a counter shows the current length against a maximum read from resources. On submit, the
 * trimmed text is sent through SmartApiHelper together with the stored user id and the app's
 * version name. A successful reply clears the field, and any other outcome shows a failure toast.
 * Three help items each open a fixed web page, and two static helpers read the installed package's
 * version code and name.
 */
package com.cyredex.smart.module.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivitySuggestBinding;
import com.cyredex.smart.module.vip.WebFragment;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.util.Locale;

/**
 * 意见反馈
 *
 */
public class SuggestActivity extends XFragmentActivity<ActivitySuggestBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SuggestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(R.string.title_suggest);


        // Shows "0/max" before any typing, because the watcher below only fires when the text
        // changes.
        refreshTotal(0);

        viewBinding.fragmentSuggestEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the field's whole untrimmed text, so "ab " shows "3/max", while the
                // submit path trims before sending.
                refreshTotal(viewBinding.fragmentSuggestEdit.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewBinding.fragmentSuggestSubmit.setOnClickListener(v -> {

            // Trimming means input made only of whitespace counts as empty and is not sent.
            String content = viewBinding.fragmentSuggestEdit.getText().toString().trim();
            //content:消息内容
            //softVersion:软件版本
            long userID = SpExUtils.getUserId();
            String softVersion = SuggestActivity.versionName(SuggestActivity.this);
            // Empty content makes the click a no-op, with no toast or request.
            if (!TextUtils.isEmpty(content)) {
                // The subscription is kept in the activity's mCompositeDisposable so it is tied to
                // the activity's disposable set.
                mCompositeDisposable.add(SmartApiHelper.sendMessage(userID, content, softVersion)
                        .subscribe(resp -> {
                                    if (resp.isSuccess()) {
                                        // Clearing the text fires the watcher, which resets the
                                        // counter to "0/max".
                                        viewBinding.fragmentSuggestEdit.setText("");
                                        showLongToast(R.string.toast_suggest_success);
                                    } else {
                                        // A reply that is not successful and a thrown error both
                                        // show the same failure toast.
                                        showLongToast(R.string.toast_suggest_fail);
                                    }
                                },
                                e -> showLongToast(R.string.toast_suggest_fail)));
            }
        });

        viewBinding.suggestHelpItem1.setOnClickListener(view -> {
            String url="http://guide.example/channel/guide_1004.html";
            // WebFragment.build packs the URL into arguments, and SingleBackActivity shows the Web
            // page with them; the three items differ only in URL.
            Bundle args = WebFragment.build(url);
            SingleBackActivity.showSimpleBack(this, SingleBackPage.Web, args);
        });

        viewBinding.suggestHelpItem2.setOnClickListener(view -> {
            String url="http://guide.example/channel/guide_2003.html";
            Bundle args = WebFragment.build(url);
            SingleBackActivity.showSimpleBack(this, SingleBackPage.Web, args);
        });

        viewBinding.suggestHelpItem3.setOnClickListener(view -> {
            String url="http://guide.example/channel/guide_1002.html";
            Bundle args = WebFragment.build(url);
            SingleBackActivity.showSimpleBack(this, SingleBackPage.Web, args);
        });
    }

    private void refreshTotal(int number) {
        // With the default locale, 12 typed characters and a resource maximum of 200, this gives
        // "12/200".
        viewBinding.fragmentSuggestTvTotal.setText(String.format(Locale.getDefault(),
                "%d/%d", number, getResources().getInteger(R.integer.suggest_input_max)));
    }


    /**
     * 获取当前包的版本code
     */
    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays 0 if the package lookup throws NameNotFoundException.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取当前包的版本名
     */
    public static String versionName(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays null if the lookup fails, so the submit path would then send a null softVersion.
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
