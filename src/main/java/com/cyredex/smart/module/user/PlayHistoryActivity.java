/*
 * Hosts the play history screen on the base fragment activity, with a back button, a gray status
 * bar and a toolbar title that init sets from a string resource. start launches the screen through
 * a plain intent that carries no extras.
 */
package com.cyredex.smart.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityPlayHistoryBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.util.List;

public class PlayHistoryActivity extends XFragmentActivity<ActivityPlayHistoryBinding> {

    private static final String TAG = PlayHistoryActivity.class.getCanonicalName();

    private List<String> titles;
    private List<Fragment> fragments = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText(R.string.setting_item_play_history);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }
}
