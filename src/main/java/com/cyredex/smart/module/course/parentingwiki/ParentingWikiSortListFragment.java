/*
 * Shows a paged list of articles for the one category id passed in its arguments. initView reads
 * the id, sets up the adapter over the shared list and starts the first load. Later pages are
 * requested from the adapter's load-more callback. current_position holds the offset for the next
 * request and is set to the number of items already loaded, so each page continues where the last
 * one ended. A failed or empty response goes to the error view, whose retry restarts from offset
 * 0.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ArticleListBean;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentParentingWikiSortListBinding;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.adapter.ParentingWikiSortListAdapter;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ParentingWikiSortListFragment extends BaseFragment<FragmentParentingWikiSortListBinding> {

    public static final String TAG = "ParentingWikiSortListFragment";

    /**
     * Argument key for the category id; since it is private, newInstance is the way to pass the id
     * in.
     */
    private static final String TYPE_ID = "typeId";
    private ParentingWikiSortListAdapter adapter;
    /**
     * Backing list shared with the adapter: pages are appended here and the adapter is then told
     * to refresh.
     */
    private List<ArticleListBean.ItemsBean> list = new ArrayList<>();
    private long categoryId;
    /**
     * Offset sent with the next page request.
     */
    private int current_position = 0;

    private static int PAGE_SIZE = 20;


    public static ParentingWikiSortListFragment newInstance(long typeId) {
        ParentingWikiSortListFragment fragment = new ParentingWikiSortListFragment();
        Bundle args = new Bundle();
        args.putLong(TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_parenting_wiki_sort_list;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments categoryId stays 0, and 0 is then sent in the request.
        if (arguments != null) {
            categoryId = arguments.getLong(TYPE_ID);
        }

        initAdapter();

        getData();

    }


    private void initAdapter() {
        // The adapter keeps this same list, which is why loadMore can add items to list and then
        // call notifyDataSetChanged.
        adapter = new ParentingWikiSortListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course course = (Course) adapter.getItem(position);
                if (null != course) {
                    CourseDetailActivity.start(getActivity(), course.getId());
                } else {
                    ToastUtils.showToast(getActivity().getString(R.string.error_server));
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // The list and the offset are reset together so a retry rebuilds from the first page
        // instead of appending duplicates after old items.
        list.clear();
        current_position = 0;
        loadMore();
    }

    private void loadMore() {

        // Requests PAGE_SIZE items starting at current_position; after two full pages the offset
        // sent is 40.
        mCompositeDisposable.add(SmartApiHelper.getParentingWikiSortM6(categoryId, current_position, PAGE_SIZE)
                .subscribe(new Consumer<Resp<ArticleListBean>>() {
                    @Override
                    public void accept(Resp<ArticleListBean> resp) {
                        if (resp.isSuccess()) {
                            if (resp.getData() != null && resp.getData().getItems().size() > 0) {
                                list.addAll(resp.getData().getItems());
                                // The offset is taken from the list size rather than adding
                                // PAGE_SIZE, so a page of 7 after a page of 20 gives an offset of
                                // 27.
                                current_position = list.size();
                                adapter.notifyDataSetChanged();
                                // Marks the current load as finished so the adapter can call
                                // onLoadMoreRequested again when the user reaches the end.
                                adapter.loadMoreComplete();

                            } else {
                                // An empty page, including the first page of an empty category,
                                // takes the same error path as a failed request.
                                loadError();
                            }
                        } else {
                            loadError();
                        }

                    }
                }, e -> {
                    LogUtils.e(TAG, e.getMessage());
                    loadError();
                }));
    }
    private void loadError() {
        // The retry runs getData, so it starts again from offset 0 with an empty list.
        viewBinding.emptyView.showDefaultError(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }



}
