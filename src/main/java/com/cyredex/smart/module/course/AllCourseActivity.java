/*
 * Shows every course of one section, whose int id arrives in the "data" extra through start. init
 * sets the title, builds the adapter over the shared list and fetches only when the id is
 * non-zero. getData clears the list and calls loadMore, which requests the section, appends the
 * items of the first returned section and marks loading finished. Failures show a retry view that
 * calls getData again. Tapping a row opens CourseDetailActivity with that item's album id.
 */
package com.cyredex.smart.module.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityAllCourseBinding;
import com.cyredex.smart.module.course.adapter.CourseChildListAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 课程 -- 某一栏目的全部课程
 */
public class AllCourseActivity extends XFragmentActivity<ActivityAllCourseBinding> {

    private CourseChildListAdapter adapter;
    private List<ListenBooksBean.ItemsBean> list = new ArrayList<>();
    private static int PAGE_SIZE = 20;
    private int current_position = 0;
    private int sectionId;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.course_all_title);
        // With no extra, the field's initial 0 is kept, so no request is made and the empty view
        // stays in its loading state.
        sectionId = getIntent().getIntExtra("data", sectionId);

        initAdapter();
        if (sectionId != 0) {
            getData();
        }
    }

    private void initAdapter() {
        adapter = new CourseChildListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter, which holds the same list that the fetch
                // fills.
                ListenBooksBean.ItemsBean bean = (ListenBooksBean.ItemsBean) adapter.getItem(position);
                if (bean != null) {
                    CourseDetailActivity.start(AllCourseActivity.this, bean.getAlbumId());
                }
            }
        });


        // Loading is shown before the first request, and the success or error branch of loadMore
        // replaces it.
        viewBinding.emptyView.showLoading();
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(adapter);
    }

    private void getData() {
        // Clearing first makes a retry replace the rows rather than append duplicates.
        list.clear();
        loadMore();

    }

    private void loadMore() {
        current_position = list.size();
        mCompositeDisposable.add(
                SmartApiHelper.getMoreCourse(sectionId)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> listResp) throws Exception {
                                // Success needs a successful response with at least one section,
                                // and an empty data list counts as an error. Only the first
                                // section's items are appended, and loadMoreEnd(true) tells the
                                // adapter there is nothing further to page in.
                                if (listResp.isSuccess() && listResp.getData() != null && listResp.getData().size() > 0) {
                                    viewBinding.emptyView.showSuccess();
                                    list.addAll(listResp.getData().get(0).getItems());
                                    current_position = list.size();
                                    adapter.loadMoreComplete();
                                    adapter.loadMoreEnd(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loadError();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadError();
                            }
                        })
        );
    }

    private void loadError() {
        // The error view is tied to the adapter. Its retry shows loading again and reruns getData,
        // which clears the list before requesting.
        viewBinding.emptyView.showDefaultError(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.emptyView.showLoading();
                getData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }
}
