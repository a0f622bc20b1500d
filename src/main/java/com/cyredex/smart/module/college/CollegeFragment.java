/*
 * Shows one menu's course list in pages and loads more as the user scrolls. newInstance stores the
 * menu in the fragment arguments. initView reads it back, sets up the adapter and, when a menu is
 * present, starts loading at offset zero. Each page is appended to the list the adapter wraps, and
 * the offset then becomes the list size for the next request. A failed request or an empty first
 * page shows a retry view that reloads from the start.
 */
package com.cyredex.smart.module.college;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.CollegeMenu;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.CourseList;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentCollegeBinding;
import com.cyredex.smart.module.college.adapter.CourseListAdapter;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollegeFragment extends BaseFragment<FragmentCollegeBinding> {

    private CollegeMenu menu;
    private static final String DATA = "data";
    public static final String TAG = "CollegeFragment";

    private CourseListAdapter adapter;
    /**
     * The same list object is handed to the adapter, so addAll and clear change what it shows once
     * the adapter is notified.
     */
    private List<Course> list = new ArrayList<Course>();
    private static int PAGE_SIZE = 20; //每页取出数量
    /**
     * Offset for the next request. For example, after two full pages of 20 it is 40.
     */
    private int current_position = 0;//item数量

    public static CollegeFragment newInstance(CollegeMenu menu) {
        CollegeFragment fragment = new CollegeFragment();
        Bundle bundle = new Bundle();
        // Serialized into the arguments so the menu survives the fragment being recreated by the
        // system.
        bundle.putSerializable(DATA, menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        menu = (CollegeMenu) getArguments().getSerializable(DATA);
        initAdapter();
        if (menu != null) {
            getData();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_college;
    }

    private void initAdapter() {
        adapter = new CourseListAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course album = (Course) adapter.getItem(position);
                // Only a course with a positive id opens the details screen, and anything else
                // shows the server error toast.
                if (EmptyUtils.isNotEmpty(album) && album.getId() > 0) {
                    Navigator.navigateToCourseDetails(getContext(), album.getId());
                } else {
                    ToastUtils.showToast(Objects.requireNonNull(getActivity()).getString(R.string.error_server));
                }
            }
        });
        // The adapter calls this when the list nears its end. loadMoreComplete or loadMoreEnd in
        // the response tells it whether to ask again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvContent.setAdapter(adapter);

    }

    /**
     * 获取初始数据
     */
    private void getData() {
        // Resetting both the list and the offset makes a retry start from the first page instead
        // of appending duplicates.
        list.clear();
        current_position = 0;
        loadMore();
    }


    /**
     * 加载更多数据
     */
    private void loadMore() {
        mCompositeDisposable.add(SmartApiHelper.getZiYueXingDetailsCourseList(menu.getId(), current_position, PAGE_SIZE)
                .subscribe(new Consumer<Resp<CourseList>>() {
                    @Override
                    public void accept(Resp<CourseList> resp) throws Exception {
                        if (resp.isSuccess()) {
                            if (resp.getData() != null && resp.getData().getAlbums().size() > 0) {
                                list.addAll(resp.getData().getAlbums());
                                // The next offset is the number of courses now held, for example
                                // 20 after the first full page.
                                current_position = list.size();
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else if (list.isEmpty()) {
                                // An empty first page is handled the same way as a failed request.
                                loadError();
                            } else {
                                // An empty page after loaded courses marks the end of the list.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            loadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, throwable.getMessage());
                        loadError();
                    }
                })
        );

    }

    /**
     * 加载失败处理
     */
    private void loadError() {
        // The retry calls getData, so any failure, even on a later page, reloads the list from the
        // first page.
        viewBinding.emptyView.showDefaultError(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }
}
