/*
 * Shows a paged list of recommended albums for the category id passed in arguments, requesting
 * PAGE_SIZE albums at a time. initView reads the id, then initAdapter wires load-more and item
 * clicks and requests the first page at offset 0. Each later request uses the number of loaded
 * albums as its offset. An empty page or one shorter than PAGE_SIZE ends paging. A failed or
 * unsuccessful response shows an error view whose retry continues from the current count. Tapping
 * an album opens its play list by album id.
 */
package com.cyredex.smart.module.recomm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.respone.Recommendation;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentPlayRecommendAlbumBinding;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

import io.reactivex.functions.Consumer;

/**
 * Fragment listing recommended albums of a category, loaded page by page.
 * Use the {@link PlayRecommendAlbumFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PlayRecommendAlbumFragment extends BaseFragment<FragmentPlayRecommendAlbumBinding> {

    private static final String TAG = "PlayRecommendAlbumFragm";
    private static final String ID = "id";
    /**
     * Both the request size and the threshold below which a page counts as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private long categoryId;

    private RecommendRVAdapter mAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PlayRecommendAlbumFragment.
     */
    public static PlayRecommendAlbumFragment newInstance(long id) {
        PlayRecommendAlbumFragment fragment = new PlayRecommendAlbumFragment();
        Bundle args = new Bundle();
        args.putLong(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments categoryId stays 0 and that value is sent to the server.
            categoryId = arguments.getLong(ID);
        }
        initAdapter();

    }

    private void initAdapter() {
        mAdapter = new RecommendRVAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page starts at the number of loaded albums, so already loaded rows
                // are not requested again.
                loadMore(mAdapter.getData().size());
            }
        }, viewBinding.playRvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null items are skipped; any other item is treated as an Album.
                Object item = adapter.getItem(position);
                if (item != null) {
                    Album album = (Album) item;
                    Navigator.navigateToPlayList(getActivity(), album.getId());
                }
            }
        });
        viewBinding.playRvList.setHasFixedSize(true);
        viewBinding.playRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.playRvList.setAdapter(mAdapter);
        viewBinding.loadingView.showLoading();
        // The first page starts at offset 0 while the loading view covers the list.
        loadMore(0);
    }

    private void loadMore(int offset) {
        mCompositeDisposable.add(
                SmartApiHelper.recommendAlbumWithChannel(categoryId, offset, PAGE_SIZE)
                        .subscribe(new Consumer<Resp<Recommendation>>() {
                            @Override
                            public void accept(Resp<Recommendation> response) {

                                if (response.isSuccess()) {
                                    viewBinding.loadingView.showSuccess();
                                    // An empty or absent page on a successful response is treated
                                    // as the end of the list.
                                    if (response.getData() != null &&
                                            response.getData().getItem().size() > 0) {
                                        mAdapter.loadMoreComplete();
                                        mAdapter.addData(response.getData().getItem());
                                        // Example: a full page of 20 leaves paging open; a page of
                                        // 7 means the server has no more.
                                        if (response.getData().getItem().size() < PAGE_SIZE) {
                                            loadNoMoreData();
                                        } else {
                                            mAdapter.loadMoreComplete();
                                        }

                                    } else {
                                        loadNoMoreData();
                                    }
                                } else {
                                    loadError();
                                }
                            }

                        }, e -> {
                            Log.d(TAG, "load more fail。。。");
                            loadError();
                        }));
    }

    private void loadNoMoreData() {
        // Passes true while the adapter holds at most one page, e.g. 7 albums, so the library
        // hides its end-of-list footer for a short list, and shows it once more than 20 rows
        // exist.
        mAdapter.loadMoreEnd(mAdapter.getItemCount() <= PAGE_SIZE);
    }

    private void loadError() {
        // Retry resumes from the number of loaded albums, so rows already shown are kept, not reloaded.
        viewBinding.loadingView.showDefaultError(mAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading state replaces the error view before the request runs again.
                viewBinding.loadingView.showLoading();
                loadMore(mAdapter.getData().size());
            }
        }, false);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_play_recommend_album;
    }
}
