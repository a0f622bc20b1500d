/*
 * Lists the courses of one child category in a RecyclerView that loads page by page. newInstance
 * stores the item bean as a serializable argument. initView reads the bean back, sets up the
 * adapter over the shared list, and calls getData only when the bean exists. getData resets the
 * list and offset and then calls loadMore. loadMore requests PAGE_SIZE courses starting at
 * current_position, appends them, and moves the offset to the new list size; the adapter's
 * load-more callback calls loadMore for each following page. Errors and empty pages go to
 * loadError, whose retry starts again from the first page.
 */
package com.cyredex.smart.module.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.CourseList;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentCourseMoreBinding;
import com.cyredex.smart.module.course.adapter.CourseListAdapter;
import com.cyredex.smart.ui.base.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseMoreFragment extends BaseFragment<FragmentCourseMoreBinding> {
    public static final String TYPE = "type";

    /**
     * This list is the adapter's backing data, so appending to it and calling notifyDataSetChanged
     * is how new pages reach the screen.
     */
    private List<Course> list = new ArrayList<>();
    private ListenBooksBean.ItemsBean bean;
    /**
     * 默认每次请求20个数据
     */
    private static int PAGE_SIZE = 20;
    private CourseListAdapter adapter;
    /**
     * Offset of the next page, equal to the number of courses already loaded. For example, it is
     * 40 after two full pages.
     */
    private int current_position = 0;

    public static CourseMoreFragment newInstance(ListenBooksBean.ItemsBean bean) {
        CourseMoreFragment fragment = new CourseMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is created even when the bean is null, so the list view always has an
        // adapter, but no request is made.
        bean = (ListenBooksBean.ItemsBean) getArguments().getSerializable("data");
        initAdapter();
        if (bean != null) {
            getData();
        }

    }

    private void initAdapter() {
        adapter = new CourseListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course data = (Course) adapter.getItem(position);
                // A null item is ignored, so a tap on it opens nothing.
                if (data != null)
                    CourseDetailActivity.start(getActivity(), data.getId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvContent.setAdapter(adapter);
    }

    private void getData() {
        // The list and the offset are reset together so that the first request starts at 0 with
        // nothing left over from an earlier load.
        list.clear();
        current_position = 0;
        loadMore();
    }

    private void loadMore() {
        mCompositeDisposable.add(SmartApiHelper.getCourseList(bean.getCategoryId(), current_position, PAGE_SIZE).subscribe(new Consumer<Resp<CourseList>>() {
            @Override
            public void accept(Resp<CourseList> courseListResp) throws Exception {
                if (courseListResp.isSuccess()) {
                    // An empty page also goes to loadError, even when earlier pages were loaded
                    // successfully.
                    if (courseListResp.getData() != null && courseListResp.getData().getAlbums().size() > 0) {
                        list.addAll(courseListResp.getData().getAlbums());
                        // The offset is taken from the list size rather than incremented by
                        // PAGE_SIZE. For example, a short page of 13 after 20 gives 33.
                        current_position = list.size();
                        adapter.notifyDataSetChanged();
                        // Ending the load-more state lets the adapter request the next page when
                        // the user scrolls to the end again.
                        adapter.loadMoreComplete();
                    } else {
                        loadError();
                    }
                } else {
                    loadError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadError();
            }
        }));
    }

    private void loadError() {
        // The retry calls getData, which clears the list and requests page one again.
        viewBinding.loadingView.showDefaultError(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_course_more;
    }

}
