/*
 * Lists the albums for one category item passed in the intent. It pages through
 * SmartApiHelper.recommendAlbumWithChannel with PAGE_SIZE 20, using the adapter's current item
 * count as the offset. The first page loads during setup behind a loading view. Later pages come
 * from the adapter's load-more callback, and the error view's retry resumes from the current
 * offset. Tapping an album opens its detail screen with the category name.
 */
package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.KgActivityCategoryBinding;
import com.cyredex.smart.module.recomm.RecommendRVAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

public class KGCategoryActivity extends XFragmentActivity<KgActivityCategoryBinding> {

    private ListenBooksBean.ItemsBean itemsBean;

    private RecommendRVAdapter mAdapter;

    private static final int PAGE_SIZE = 20;

    /**
     * The "data" key must match the one read in init.
     */
    public static void start(Context context, ListenBooksBean.ItemsBean album) {
        Intent intent = new Intent(context, KGCategoryActivity.class);
        intent.putExtra("data", album);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // itemsBean is used without a null check here and in every request, so start must supply
        // it.
        itemsBean = (ListenBooksBean.ItemsBean) getIntent().getSerializableExtra("data");
        setActionBarTitle(itemsBean.getName());

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new RecommendRVAdapter();
        mAdapter.setShowRightArrow(false);
        // The offset equals the number of items already loaded; after two full pages it is 40.
        mAdapter.setOnLoadMoreListener(() -> loadMore(mAdapter.getData().size()), viewBinding.rvContent);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Album album = (Album) adapter.getItem(position);
            if (album != null) {
                // Passes the category name and 1 along with the album id.
                Navigator.navigateToAlbumDetail(KGCategoryActivity.this, album.getId(), itemsBean.getName(), 1);
            }
        });
        viewBinding.rvContent.setHasFixedSize(true);
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(mAdapter);

        viewBinding.loadingView.showLoading();
        loadMore(0);
    }

    private void loadMore(int offset) {
        mCompositeDisposable.add(SmartApiHelper.recommendAlbumWithChannel(itemsBean.getCategoryId(), offset, PAGE_SIZE)
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        viewBinding.loadingView.showSuccess();
                        // A non-empty page is appended. A page shorter than PAGE_SIZE, for example
                        // 7 items, is taken as the last one.
                        if (res.getData() != null && res.getData().getItem().size() > 0) {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(res.getData().getItem());
                            if (res.getData().getItem().size() < PAGE_SIZE)
                                loadNoMoreData();
                            else mAdapter.loadMoreComplete();
                        } else {
                            // A null or empty result ends paging without adding rows.
                            loadNoMoreData();
                        }
                    } else {
                        loadError();
                    }
                }, throwable -> loadError()));
    }

    private void loadNoMoreData() {
        // Passes true only when the whole list fits in one page, for example 15 items, and false
        // once more than 20 items are loaded.
        mAdapter.loadMoreEnd(mAdapter.getItemCount() <= PAGE_SIZE);
    }

    private void loadError() {
        // The retry reloads from the current item count, so rows already loaded are not fetched
        // again.
        viewBinding.loadingView.showDefaultError(mAdapter, v -> {
            viewBinding.loadingView.showLoading();
            loadMore(mAdapter.getData().size());
        }, false);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kg_activity_category;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
