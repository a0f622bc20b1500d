/*
 * Lists the sub-entries of one category tab. newInstance stores the tab's item as a Serializable
 * argument, and initView reads it back and requests the menu list for its category id. A
 * successful, non-empty reply is kept in beans and shown in a RecyclerView with a footer. Errors
 * or empty replies fall back to a no-data state, or to a no-network state that retries the
 * request. A tap on a row's right-hand layout opens a "more" screen chosen by the row's template
 * id, after a network check and a fast-click check.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentParentUniversityMenuListBinding;
import com.cyredex.smart.module.course.adapter.ParentUniversityMenuListAdapter;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * Describe: 育儿大学 菜单列表
 */

public class ParentUniversityMenuListFragment extends BaseFragment<FragmentParentUniversityMenuListBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String SOURCE_DATA = "data";
    private static final String TAG = "ParentUniversityMenuListFragment";
    /**
     * Assigned only on a successful, non-empty reply. It is the same list given to the adapter, so
     * a click position from the adapter indexes straight into it.
     */
    private List<ListenBooksBean> beans;

    private ListenBooksBean.ItemsBean bean;
    public static ParentUniversityMenuListFragment newInstance(ListenBooksBean.ItemsBean bean) {
        ParentUniversityMenuListFragment fragment = new ParentUniversityMenuListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SOURCE_DATA, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The argument is present only when the fragment was created through newInstance;
        // bean.getCategoryId() in initData depends on it.
        bean = (ListenBooksBean.ItemsBean) getArguments().getSerializable(SOURCE_DATA);
        initData();
    }

    private void initData() {
        // The loading state is shown on every call, including retries from the no-network view.
        viewBinding.emptyView.showLoading();
        mCompositeDisposable.add(
                SmartApiHelper.getParentUniversityMenuListM4(bean.getCategoryId())
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                                if (resp.isSuccess()) {
                                    // The success state is shown before the empty check; an empty
                                    // or null list then replaces it through loadError.
                                    viewBinding.emptyView.showSuccess();
                                    if(resp.getData()==null || resp.getData().size()<=0){
                                        loadError();
                                    }else{
                                        beans = resp.getData();
                                        setAdapter(resp.getData());
                                    }
                                }else{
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
        if (NetworkUtils.isConnected()) {
            //没数据
            viewBinding.emptyView.showNoData();
        }else{
            //网络问题
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    private void setAdapter(List<ListenBooksBean> data) {
        ParentUniversityMenuListAdapter adapter = new ParentUniversityMenuListAdapter(data,getActivity());
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_listen_books_foot_view, null);
        // The footer view is inflated without a parent and added below the rows.
        adapter.addFooterView(footView);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerView.setAdapter(adapter);
        // This fragment receives child-view clicks through onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_parent_university_menu_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The network check runs first, so a tap while offline shows the network toast even if it
        // would also count as a fast click.
        if (!NetworkUtils.isConnected()){
            ToastUtils.showNetError();
            return;
        }

        if (ClickUtils.isFastClick()) {
            return;
        }

        ListenBooksBean bean = beans.get(position);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        // Only rows with moreType 1 react, and only to taps on rl_right_layout; taps on any other
        // child view are ignored.
        if(1 == bean.getMoreType() && view.getId() == R.id.rl_right_layout){
            // Two template ids open the same screen with the row's id and name, and a third opens
            // the all-course screen with only the id. Any other id shows the server error toast.
            switch (bean.getTempletId()){
                case 141310:
                case 143121:
                    Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                    break;
                case 153121:
                    Navigator.navigateToAllCourse(getActivity(), bean.getId());
                    break;
                default:
                    // requireNonNull throws if the fragment is no longer attached to an activity.
                    ToastUtils.showToast(Objects.requireNonNull(getActivity()).getString(R.string.error_server));
                    break;
            }
        }
    }
}
