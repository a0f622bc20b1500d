/*
 * Shows a screen that hosts a single recommended-album list fragment for one category, with a back
 * button, a gray bar and the quick playback control. The two start overloads put either a
 * serializable item list with a position, or a category id with a title, into the launching
 * intent. init reads these extras back and uses the listed item's category whenever a list is
 * present. When no title is given it falls back to the app name.
 */
package com.cyredex.smart.module.program;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.ActivityProgramCenterBinding;
import com.cyredex.smart.module.recomm.PlayRecommendAlbumFragment;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.io.Serializable;
import java.util.List;

public class ProgramCenterActivity extends XFragmentActivity<ActivityProgramCenterBinding> {
    public static void start(Context context, List<ListenBooksBean.ItemsBean> data, int position) {
        Intent intent = new Intent(context, ProgramCenterActivity.class);
        // The cast requires the caller's list to be Serializable, for example an ArrayList; a list
        // that is not throws ClassCastException here.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void start(Context context, long data, String title) {
        Intent intent = new Intent(context, ProgramCenterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_program_center;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        // Defaults to 0 when the extra is absent. Started through the list overload, the screen
        // loads the category of the item at the given position.
        long categoryId = getIntent().getLongExtra("categoryId", 0);
        // When present, the list wins over any categoryId extra; a position outside the list makes
        // get throw IndexOutOfBoundsException.
        List<ListenBooksBean.ItemsBean> data = (List<ListenBooksBean.ItemsBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            categoryId = data.get(getIntent().getIntExtra("position", 0)).getCategoryId();
        }
        tvTitle.setText(title);
        showQuickControl(true);
        // On recreation the fragment manager restores the earlier fragment, so adding again only
        // on first creation avoids stacking a second list.
        if (savedInstanceState == null) {
            PlayRecommendAlbumFragment albumFragment = PlayRecommendAlbumFragment.newInstance(categoryId);
            getSupportFragmentManager().beginTransaction().add(R.id.act_program_container, albumFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }
}
