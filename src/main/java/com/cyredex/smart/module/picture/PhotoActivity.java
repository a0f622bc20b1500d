/*
 * Shows image URLs from the launching intent in a stacked-card pager, with a page counter and a
 * blurred copy of the current image as the window background. init runs initView, loadData and
 * addListener in that order. The decor view must be fetched before the first blur is drawn, and
 * the list must be filled before the page listener reads it. Each page change updates mCurPos, and
 * the save button uses it to pick which URL to store in the gallery once storage permission is
 * granted.
 */
package com.cyredex.smart.module.picture;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityPhotoBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.DownloadManager;
import com.cyredex.smart.utils.StatusBarUtil;
import com.cyredex.smart.view.widget.laminate.LaminatePageTransformer;
import com.cyredex.smart.view.widget.laminate.LaminateVpAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 01.照片展示
 */
public class PhotoActivity extends XFragmentActivity<ActivityPhotoBinding> {


    public static final String TAG = "PhotoActivity";
    private List<String> list = new ArrayList<>();

    private LaminateVpAdapter mVpAdapter;
    public static final String PHOTO_URL = "PHOTO_URL";
    /**
     * Index of the page on screen. It starts at 0 and changes only in onPageSelected, so saving
     * before any swipe stores the first URL.
     */
    private int mCurPos;
    private View mDecorView;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        loadData();
        addListener();
    }

    public void initView() {
        StatusBarUtil.immersive(this);
        mDecorView = getWindow().getDecorView();
    }


    public void loadData() {
        // Keeps up to three pages on each side of the current one built, instead of recreating
        // them while swiping.
        viewBinding.lvpPhoto.setOffscreenPageLimit(3);
        mVpAdapter = new LaminateVpAdapter(this);
        viewBinding.lvpPhoto.setPageTransformer(true, new LaminatePageTransformer());
        viewBinding.lvpPhoto.setAdapter(mVpAdapter);
        // The extra must hold at least one URL, because the first entry is read below for the
        // counter's start and the blurred background.
        list.addAll(getIntent().getStringArrayListExtra(PHOTO_URL));
        mVpAdapter.setNewData(list);

        // The counter is 1-based; onPageSelected rewrites it later, so index 2 of 5 shows 3/5.
        viewBinding.tvPage.setText("1/" + list.size());
        GlideImageLoader.loadBlurView(PhotoActivity.this, list.get(0), mDecorView, 150, 55);
    }


    public void addListener() {
        viewBinding.lvpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (null != list) {
                    // Saved here so the save button knows which page is showing.
                    mCurPos = i;
                    viewBinding.tvPage.setText(String.valueOf(i + 1) + "/" + list.size());
                    String url = list.get(i);
                    // Each selection redraws the window background from the new page's image,
                    // using the same blur arguments as the first load.
                    GlideImageLoader.loadBlurView(PhotoActivity.this, url, mDecorView, 150, 55);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        viewBinding.btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Runs when the permission result arrives and reads mCurPos at that
                            // moment, not when the button was pressed.
                            DownloadManager.getInstance().saveBmp2Gallery(PhotoActivity.this, list.get(mCurPos));
                        } else {
                            // Shown when permission is refused, in which case nothing is saved.
                            Toast.makeText(PhotoActivity.this, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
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
    protected int getToolbarTitle() {
        return R.string.take_picture;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.TRANSPARENT_WITH_FORK_WHITE;
    }
}
