/*
 * Runs a single keyword search through SmartApiHelper and lists the courses in the result, with no
 * paging. initView reads the keyword, puts a CourseListAdapter over mCourses and calls getCourses.
 * Each call shows the loading state and replaces mCourses when the response succeeds with courses.
 * Any other response, and any error, goes to showEmptyView, whose no-network retry calls
 * getCourses again.
 */
package com.cyredex.smart.module.search.coureresult;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentCourseSearchResultBinding;
import com.cyredex.smart.module.course.adapter.CourseListAdapter;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses a keyword search finds. A tap opens the course.
 */
public class CourseResultsFragment extends BaseFragment<FragmentCourseSearchResultBinding> {

    public static final String KEY = "key";
    private static final String TAG = "CourseResultsFragment";

    private String content;
    /**
     * The adapter holds this same list, so it is refilled in place and never reassigned.
     */
    private final List<Course> mCourses = new ArrayList<>();
    private CourseListAdapter mAdapter;

    public static CourseResultsFragment getInstance(String key) {
        CourseResultsFragment fragment = new CourseResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_course_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects the fragment to come from getInstance, or getArguments() is null.
        content = getArguments().getString(KEY);
        mAdapter = new CourseListAdapter(mCourses);
        // The click position indexes mCourses.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.navigateToCourseDetails(getActivity(), mCourses.get(position).getId()));
        viewBinding.recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recycle.setAdapter(mAdapter);
        getCourses();
    }

    private void getCourses() {
        viewBinding.emptyView.showLoading();
        // The subscription is kept in the base fragment's mCompositeDisposable.
        mCompositeDisposable.add(SmartApiHelper.search(content)
                .subscribe(new Consumer<Resp<SearchResult>>() {
                    @Override
                    public void accept(Resp<SearchResult> resp) throws Exception {
                        // All three checks must hold. For example, a successful response whose
                        // result has no courses still ends in the empty view, and mCourses keeps
                        // whatever it held before.
                        if (resp.isSuccess() && resp.getData() != null && !resp.getData().courseEmpty()) {
                            viewBinding.emptyView.showSuccess();
                            // Clearing first means a retry replaces the list rather than adding
                            // duplicates.
                            mCourses.clear();
                            mCourses.addAll(resp.getData().getCourseSearch().getItems());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, throwable.getMessage());
                        showEmptyView();
                    }
                }));
    }

    private void showEmptyView() {
        // Connectivity is checked when the empty view is shown, not taken from the error. A server
        // failure while online therefore shows no-data, without a retry.
        if (NetworkUtils.isConnected()) {
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCourses();
                }
            });
        }
    }
}
