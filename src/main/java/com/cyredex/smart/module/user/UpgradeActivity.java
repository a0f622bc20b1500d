/*
 * Shows the installed version name and enables the upgrade button only when a stored latest
 * version code is higher than the installed one. A click hands off to the inherited
 * requestUpgrade.
 */
package com.cyredex.smart.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityUpgradeBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.util.Locale;

/**
 * 应用升级：显示当前版本，有新版本时可升级
 */
public class UpgradeActivity extends XFragmentActivity<ActivityUpgradeBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        tvTitle.setText(R.string.title_upgrade);

        // A version name of "1.2.0" is shown as "V1.2.0".
        String content = String.format(Locale.getDefault(), "V%s", CommonUtils.getAppVersionName(UpgradeActivity.this));
        viewBinding.fragmentUpgradeGuideViewUpgradeVersion.setTips(content);

        // Equal or lower stored values disable the button; for example, stored 12 against
        // installed 12 gives false.
        boolean canUpdate = SpExUtils.getLastAppVersion() > CommonUtils.getAppVersionCode(this);
        viewBinding.fragmentUpgradeTvUpgrade.setEnabled(canUpdate);
        // While the button is disabled, touches do not reach this listener, so the upgrade request
        // is only made when canUpdate was true.
        viewBinding.fragmentUpgradeTvUpgrade.setOnClickListener(view -> {
            requestUpgrade(true);
        });

    }
}
