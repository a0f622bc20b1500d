/*
 * Shows the albums that match a search keyword, one page at a time. initView reads the keyword,
 * creates an AlbumResultPresenter and asks for page 0, and each answer comes back through
 * showAlbums or getAlbumsFail. Each page is appended to albumsList, which the RecommendRVAdapter
 * displays inside a HeaderViewRecyclerAdapter whose footer is the load-more view. Scrolling to the
 * end raises pageNum and asks for the next page, until an empty or short page sets mLastPage and
 * removes the footer. With nothing loaded, the empty view shows no-data, or no-network with a
 * retry that restarts the search in SearchActivity.
 */
package com.cyredex.smart.module.search.albumresult;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.AlbumSearch;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.databinding.FragmentAlbumResultBinding;
import com.cyredex.smart.module.recomm.RecommendRVAdapter;
import com.cyredex.smart.module.search.SearchActivity;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.view.widget.helper.EndlessRecyclerOnScrollListener;
import com.cyredex.smart.view.widget.helper.HeaderViewRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows paged album search results, loading more on scroll. A tap opens the album.
 */
public class AlbumResultsFragment extends BaseFragment<FragmentAlbumResultBinding> implements AlbumResultContract.View {

    public static final String KEY = "key";
    /**
     * Used here only to judge whether a page is the last. It is static and not final, so a change
     * applies to every instance.
     */
    public static int pageSize = 20;
    private static final String TAG = "AlbumResultsFragment";
    /**
     * Zero-based page index.
     */
    private int pageNum = 0;
    /**
     * The keyword from the KEY argument, sent with every page request.
     */
    private String content;
    /**
     * Set once a page comes back shorter than pageSize, so scrolling asks for no more.
     */
    private boolean mLastPage;

    private HeaderViewRecyclerAdapter mHeaderViewRecyclerAdapter;
    private View loadMoreView;

    private RecommendRVAdapter mAdapter;
    private List<Album> albumsList = new ArrayList<>();

    /**
     * Created in initView rather than through setPresenter, which ignores its argument, and
     * unsubscribed in onDestroyView.
     */
    AlbumResultPresenter mPresenter;

    /**
     * The keyword travels in the arguments bundle under KEY, where initView reads it back.
     */
    public static AlbumResultsFragment getInstance(String key) {
        AlbumResultsFragment fragment = new AlbumResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_album_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects the fragment to come from getInstance: without arguments, getArguments() returns
        // null and this line throws.
        content = getArguments().getString(KEY);
        mPresenter = new AlbumResultPresenter(this);
        initRecyclerView();
        viewBinding.emptyView.showLoading();
        // The loading state stays until a result or a failure replaces it.
        mPresenter.getAlbums(content, pageNum);
    }

    @Override
    public void setPresenter(AlbumResultContract.Presenter presenter) {

    }

    private void initRecyclerView() {
        viewBinding.recycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        viewBinding.recycle.setLayoutManager(manager);

        mAdapter = new RecommendRVAdapter();
        // The adapter shows albumsList itself, so pages are appended to that list.
        mAdapter.setNewData(albumsList);
        // The click position indexes albumsList, the same list the adapter shows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Album album = albumsList.get(position);
            Navigator.navigateToPlayList(getActivity(), album.getId());
        });
        mHeaderViewRecyclerAdapter = new HeaderViewRecyclerAdapter(mAdapter);
        viewBinding.recycle.setAdapter(mHeaderViewRecyclerAdapter);

        loadMoreView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_load_more, viewBinding.recycle, false);
        // The footer starts hidden and is shown only while a later page is loading.
        mHeaderViewRecyclerAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);

        viewBinding.recycle.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int position) {
                if (mLastPage) {
                    return;
                }
                // The index is raised before the request. getAlbumsFail lowers it again, so if a
                // request for page 2 fails, pageNum returns to 1 and the next scroll asks for page
                // 2 again.
                pageNum++;
                mPresenter.getAlbums(content, pageNum);
                loadMoreView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
    }

    @Override
    public void showLoading(String e) {

    }

    @Override
    public void dissmissLoading() {
        viewBinding.emptyView.showSuccess();
    }

    @Override
    public void getAlbumsFail() {
        loadMoreView.setVisibility(View.GONE);
        // Keeps pageNum from going below 0 when the first page fails.
        if (pageNum > 0) {
            pageNum--;
        }
        // A failed later page keeps the albums already shown.
        if (albumsList.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void showAlbums(Pair<AlbumSearch, Map<Long, Integer>> albums, int page) {
        AlbumSearch albumResult = albums.first;
        // A missing or empty page counts as the last one. finishTask then shows the empty view
        // only if nothing was loaded before.
        if (albumResult == null || albumResult.getItems() == null || albumResult.getItems().isEmpty()) {
            Log.e(TAG, "showAlbums getAlbumResult is null");
            removeLoadMore();
            finishTask();
            return;
        }
        // With pageSize 20, a page of 20 items leaves scrolling on; a page of 7 sets mLastPage and
        // drops the footer.
        List<Album> list = albumResult.getItems();
        // A page shorter than pageSize is the last one.
        if (list.size() < pageSize) {
            removeLoadMore();
        }
        albumsList.addAll(list);
        finishTask();
    }

    /**
     * Guarded by mLastPage, so the footer is removed at most once.
     */
    private void removeLoadMore() {
        if (mLastPage) {
            return;
        }
        mLastPage = true;
        loadMoreView.setVisibility(View.GONE);
        mHeaderViewRecyclerAdapter.removeFootView();
    }

    /**
     * Notifies the wrapper adapter, because that is the one the RecyclerView holds.
     */
    private void finishTask() {
        viewBinding.emptyView.showSuccess();
        loadMoreView.setVisibility(View.GONE);
        if (albumsList.isEmpty()) {
            showEmptyView();
        } else {
            mHeaderViewRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        // The retry only works when the host is a SearchActivity; in any other host, tapping it
        // does nothing.
        if (NetworkUtils.isConnected()) {
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(view -> {
                if (getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).startSearch();
                }
            });
        }
    }
}
