/*
 * Hosts one fragment picked by an int page value from SingleBackPage. The static launchers put
 * that value under BUNDLE_KEY_PAGE, and optionally an arguments Bundle under BUNDLE_KEY_ARGS, into
 * an Intent and start this activity plainly, with added flags, or for a result. On init,
 * initFromIntent looks the page up, sets its title, creates its fragment class reflectively,
 * passes it the arguments and places it in the container. The fragment is kept by weak reference,
 * and back presses are forwarded to it.
 */
package com.cyredex.smart.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivitySingleBackBinding;
import com.cyredex.smart.ui.base.XFragment;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.lang.ref.WeakReference;

public class SingleBackActivity extends XFragmentActivity<ActivitySingleBackBinding> {
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_TITLE_EXPAND = "bundle_key_title_expand";

    private static final String TAG = "";//fragment的Tag标签

    /**
     * Set by initFromIntent and read by the back handling below. Being weak, it does not keep the
     * fragment alive by itself, and get() yields null once the fragment has been collected.
     */
    protected WeakReference<Fragment> mFragment;
    public FrameLayout frameLayout = null;
    /**
     * -1 means not yet set, and init reads the intent only while it is still -1, so a value
     * assigned earlier wins over the intent.
     */
    protected int mPageValue = -1;//页面标识

    /**
     * The result comes back to this fragment's onActivityResult with requestCode, not to its host
     * activity.
     */
    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SingleBackPage page, Bundle args) {
        Intent intent = new Intent(fragment.getActivity(), SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(BUNDLE_KEY_ARGS, args);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void showSimpleBack(Context context, SingleBackPage page) {
        Intent intent = new Intent(context, SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        context.startActivity(intent);
    }

    /**
     * extra is OR-ed into the intent flags, not stored as an extra value.
     */
    public static void showSimpleBack(Context context, SingleBackPage page, int extra) {
        Intent intent = new Intent(context, SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.addFlags(extra);
        context.startActivity(intent);
    }

    /**
     * Unlike the other overloads, this one always adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting from a context that is not an Activity.
     */
    public static void showSimpleBack(Context context, SingleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_ARGS, args);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showSimpleBack(Context context, SingleBackPage page, Bundle args, int flag) {
        Intent intent = new Intent(context, SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_ARGS, args);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.addFlags(flag);
        context.startActivity(intent);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SingleBackPage page, Bundle args,
                                               int flag) {
        Intent intent = new Intent(fragment.getActivity(), SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(BUNDLE_KEY_ARGS, args);
        intent.addFlags(flag);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity variant: the result goes to that activity's onActivityResult.
     */
    public static void showSimpleBackForResult(Activity context, int requestCode, SingleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SingleBackActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(BUNDLE_KEY_ARGS, args);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int toolbarStyle() {
        return super.toolbarStyle();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        frameLayout = findViewById(R.id.container);

        if (mPageValue == -1) {
            // With no page extra the default 0 is used, so the lookup runs with value 0.
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * Throws when data is null or no page matches value. Any failure inside the try, whether
     * creating, configuring or committing the fragment, is rethrown as IllegalArgumentException
     * carrying the page value.
     */
    protected void initFromIntent(int value, Intent data) {
        if (data == null) {
            throw new RuntimeException("you must provide a page info to display");
        }

        SingleBackPage item = SingleBackPage.getPageByValue(value);
        if (item == null) {
            throw new IllegalArgumentException("can not find page by value:" + value);
        }

        setActionBarTitle(item.getTitle());

        try {
            // newInstance needs a public no-argument constructor, and a class that is not a
            // Fragment fails the cast. Both cases end in the catch below.
            Fragment fragment = (Fragment) item.getClz().newInstance();
            Bundle args = data.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                fragment.setArguments(args);
                TextUtils.isEmpty(data.getStringExtra(BUNDLE_KEY_TITLE_EXPAND));
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace first removes whatever fragment is already in the container.
            ft.replace(R.id.container, fragment, TAG);
            // Allowing state loss lets the commit run even after the activity state is saved, at
            // the price that the change may be lost when that state is restored.
            ft.commitAllowingStateLoss();
            mFragment = new WeakReference<Fragment>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + value);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_back;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.app_name;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Delegates fully to the fragment and never calls super, so a back press alone does not close
     * the activity; the fragment's onBackPressed decides.
     */
    @Override
    public void onBackPressed() {
        ((XFragment) mFragment.get()).onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // instanceof is also false when the reference has been cleared, so such presses fall
        // through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mFragment.get() instanceof XFragment) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
