/*
 * Shows the course center for one category. It fetches the category's sections, lists them with
 * CourseContentAdapter and routes each section's "more" control. The category id comes from the
 * "data" extra, falling back to a fixed default. A successful response with at least one section
 * installs a new adapter, while an empty or failed one shows an error view whose retry shows
 * loading and fetches again.
 */
package com.cyredex.smart.module.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityCourseCenterBinding;
import com.cyredex.smart.module.course.adapter.CourseContentAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @Description 课程中心
 */
public class CourseCenterActivity extends XFragmentActivity<ActivityCourseCenterBinding> {

    private long categoryId;

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, CourseCenterActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getLongExtra returns the default when the extra is absent, so there is always a category
        // to request.
        categoryId = getIntent().getLongExtra("data", 100200000000L);
        initView();
        viewBinding.emptyView.showLoading();
        getData();
        SpExUtils.getToken();
    }

    private void initView() {
        setActionBarTitle(R.string.course_title);
    }


    private void getData() {
        mCompositeDisposable.add(
                SmartApiHelper.getCourseCenter(categoryId)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> listResp) throws Exception {
                                // A success flag alone is not enough: a null or empty section list
                                // also goes to loadError.
                                if (listResp.isSuccess() && listResp.getData() != null && listResp.getData().size() > 0) {
                                    viewBinding.emptyView.showSuccess();
                                    setAdapter(listResp.getData());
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

    private void setAdapter(List<ListenBooksBean> list) {
        // Each successful load builds a new adapter over the response list and sets it on the
        // RecyclerView, so a retry replaces the previous content.
        CourseContentAdapter adapter = new CourseContentAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_more:
                        // The position indexes the same response list the adapter was built from.
                        ListenBooksBean listenBooksBean = list.get(position);
                        if (listenBooksBean != null) {
                            // More type 1 opens all courses of this section by its id, and type 4
                            // opens the child-category screen with the category id and name. Any
                            // other type does nothing.
                            if (listenBooksBean.getMoreType() == 1) {
                                AllCourseActivity.start(CourseCenterActivity.this, listenBooksBean.getId());
                            } else if (listenBooksBean.getMoreType() == 4) {
                                CourseChildActivity.start(CourseCenterActivity.this, listenBooksBean.getCategoryId(), listenBooksBean.getName());
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(adapter);
    }

    private void loadError() {
        viewBinding.emptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading state again and repeats the whole category request.
                viewBinding.emptyView.showLoading();
                getData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_center;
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
