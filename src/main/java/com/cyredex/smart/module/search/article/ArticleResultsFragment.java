/*
 * Shows article search results for the query in its arguments as a paged list with a load-more
 * footer. Creating the view builds the presenter, sets up the list and requests page 0. Scrolling
 * to the end advances the page and requests the next one. Results arrive in showAlbums, which
 * appends them to the list the adapter was given. finishTask then refreshes the rows or shows the
 * empty or no-network state. Failures go through getAlbumsFail, which rolls the page back.
 */
package com.cyredex.smart.module.search.article;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.ArticleResultsAdapter;
import com.cyredex.smart.data.bean.AlbumSearch;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.databinding.FragmentAlbumResultBinding;
import com.cyredex.smart.module.course.parentingwiki.ParentingWikiSearchActivity;
import com.cyredex.smart.module.search.SearchActivity;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.helper.EndlessRecyclerOnScrollListener;
import com.cyredex.smart.view.widget.helper.HeaderViewRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticleResultsFragment extends BaseFragment<FragmentAlbumResultBinding> implements ArticleResultContract.View {

    public static final String KEY = "key";
    /**
     * This size drives the offset arithmetic in finishTask and the last-page check in showAlbums.
     */
    public static int pageSize = 20;
    private static final String TAG = "AlbumResultsFragment";
    /**
     * Zero-based page index. It steps back when a load-more request fails.
     */
    private int pageNum = 0;
    private String content;

    private HeaderViewRecyclerAdapter mHeaderViewRecyclerAdapter;
    private View loadMoreView;

    private ArticleResultsAdapter mAdapter;
    private AnimationDrawable mAnimationDrawable;
    /**
     * The adapter gets this list when it is created. showAlbums only appends to it, and the click
     * listener indexes into it by adapter position.
     */
    private List<Album> articlesList = new ArrayList<>();

    ArticleResultPresenter mPresenter;

    /**
     * The query is stored under KEY, and initView reads it back from the arguments.
     */
    public static ArticleResultsFragment getInstance(String key) {
        ArticleResultsFragment fragment = new ArticleResultsFragment();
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
    protected void initView(Bundle view) {
        content = getArguments().getString(KEY);
        // The presenter has to exist before lazyLoad, which sends the first request.
        mPresenter = new ArticleResultPresenter(this);
        lazyLoad();
    }

    private void lazyLoad() {

        // The list and footer are built before the request, because the result callbacks touch the
        // adapter wrapper and the footer.
        initRecyclerView();
        showSearchAnim();
        mPresenter.getArticleList(content, pageNum);
    }


    @Override
    public void setPresenter(ArticleResultContract.Presenter presenter) {

    }

    protected void initRecyclerView() {

        viewBinding.recycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        viewBinding.recycle.setLayoutManager(manager);

        // The adapter is wrapped by a header/footer adapter. finishTask sends its change
        // notifications to the wrapper.
        mAdapter = new ArticleResultsAdapter(viewBinding.recycle,articlesList,content);
        mHeaderViewRecyclerAdapter = new HeaderViewRecyclerAdapter(mAdapter);
        viewBinding.recycle.setAdapter(mHeaderViewRecyclerAdapter);
        // This runs after the wrapper is created, because the footer is added to it.
        createLoadMoreView();

        viewBinding.recycle.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int position) {
                // The page advances before the request. If the request fails, getAlbumsFail steps
                // it back so the next scroll asks for the same page again.
                pageNum++;
                mPresenter.getArticleList(content, pageNum);
                loadMoreView.setVisibility(View.VISIBLE);
            }
        });
        mAdapter.setOnItemClickListener((position,holder) -> {
            // A row with no details URL shows a server-error toast instead of opening the article
            // page.
            Album album = articlesList.get(position);
            if(EmptyUtils.isNotEmpty(album.getArticleDetailsUrl())){
                Navigator.navigateToH5ArticleDetails(getActivity(),album.getArticleDetailsUrl(),getActivity().getString(R.string.article_details_title));
            }else {
                ToastUtils.showToast(getActivity().getString(R.string.error_server));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row each time the fragment resumes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String e) {

    }

    @Override
    public void getAlbumsFail() {
        // A failure with no results shows the empty or no-network view, a failed page is requested
        // again on the next scroll, and the footer is hidden.
        hideSearchAnim();
        if (pageNum > 0) {
            pageNum--;
        }
        if (articlesList.isEmpty()) {
            showEmptyView();
        }
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Runs after each result, empty or not. It clears the loading state, then either shows the
     * empty view or hides it and the footer and notifies the wrapper.
     */
    protected void finishTask() {
        hideSearchAnim();
        if (articlesList != null) {
            if (articlesList.size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
                loadMoreView.setVisibility(View.GONE);
                // Announce only the rows of the latest page once past the first page
                if (pageNum > 0 && articlesList.size() > pageNum * pageSize) {

                    // Example: with a page size of 20, on page 2 with 55 rows, this announces 15
                    // rows inserted from position 40.
                    mHeaderViewRecyclerAdapter.notifyItemRangeInserted(pageNum * pageSize, articlesList.size() - pageNum * pageSize);
                } else {
                    // Page 0, or a later page whose rows do not reach past the earlier pages'
                    // range, refreshes everything.
                    mHeaderViewRecyclerAdapter.notifyDataSetChanged();
                }

            }

        } else {
            showEmptyView();
        }
    }

    private void createLoadMoreView() {
        // The footer is inflated against the recycler without being attached. It is shown only
        // while a load-more request is running.
        loadMoreView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_load_more, viewBinding.recycle, false);
        mHeaderViewRecyclerAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    private void showSearchAnim() {
        viewBinding.emptyView.showLoading();
    }


    private void hideSearchAnim() {
        viewBinding.emptyView.showSuccess();
    }

    public void showEmptyView() {
        // With a connection, an empty result shows the no-data state. Offline, clicking retry
        // restarts the search in whichever of the two search activities hosts this fragment.
        if (NetworkUtils.isConnected()) {
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).startSearch();
                    } else if (getActivity() instanceof ParentingWikiSearchActivity) {
                        ((ParentingWikiSearchActivity) getActivity()).startSearch();
                    }
                }
            });

        }

    }

    public void hideEmptyView() {
        if (viewBinding.emptyView != null) {
            viewBinding.emptyView.showSuccess();
        }

    }

    @Override
    public void dissmissLoading() {
        if (viewBinding.emptyView != null) {
            viewBinding.emptyView.showSuccess();
        }

    }

    @Override
    public void showAlbums(Pair<AlbumSearch, Map<Long, Integer>> albums, int page) {
        AlbumSearch albumResult = albums.first;

        // A null or empty page adds no rows. finishTask then shows the empty view only if no rows
        // were loaded before.
        if (albumResult == null || albumResult.getItems().isEmpty()) {
            Log.e(TAG, "showAlbums getAlbumResult is null");
            finishTask();
            return;
        }
        List<Album> list = albumResult.getItems();
        // A short page is taken as the last one, so the footer is hidden and removed. Example: 13
        // items against a page size of 20 ends paging.
        if(list.size() < pageSize) {
            loadMoreView.setVisibility(View.GONE);
            mHeaderViewRecyclerAdapter.removeFootView();
        }

        // Rows are appended before finishTask, because it uses the new size to work out the
        // inserted range.
        articlesList.addAll(list);
        finishTask();
    }
}
