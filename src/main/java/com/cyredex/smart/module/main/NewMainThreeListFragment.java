/*
 * Shows one category's recommended programs as a list and handles the buttons on each list row.
 * The category id comes from the fragment arguments, and the list is loaded from SmartApiHelper
 * when the view is set up. Each load result goes to the parent NewMainFragment as success or
 * error. The loaded list is kept in beans and drives a ListenBooksAdapter. Row button clicks
 * either navigate to a "more" screen chosen by the row's moreType and templetId, or fetch a
 * replacement batch that swaps that single row in place.
 */
package com.cyredex.smart.module.main;

import android.content.Intent;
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
import com.cyredex.smart.databinding.NewMainFragmentRecommendChildrenProgramBinding;
import com.cyredex.smart.module.course.parentingwiki.ParentingWikiActivity;
import com.cyredex.smart.module.main.adapter.ListenBooksAdapter;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 推荐少儿节目类型
 */
public class NewMainThreeListFragment extends BaseFragment<NewMainFragmentRecommendChildrenProgramBinding>
        implements BaseQuickAdapter.OnItemChildClickListener {


    private static final String TAG = "NewMainThreeListFragment";
    /**
     * Bundle key that newInstance writes and onCreate reads, so the two must use the same
     * constant.
     */
    public static final String CATEGORY_ID = "categoryId";
    private long categoryId;//分类id

    /**
     * Last list from initData; onItemChildClick indexes it by the clicked adapter position, so it
     * has to line up with the adapter's rows.
     */
    private List<ListenBooksBean> beans;

    /**
     * Use this factory instead of the constructor: the id travels in the arguments Bundle, so it
     * is restored with the fragment.
     */
    public static NewMainThreeListFragment newInstance(long categoryId) {
        NewMainThreeListFragment fragment = new NewMainThreeListFragment();
        Bundle args = new Bundle();
        args.putLong(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categoryId keeps its default of 0, and that 0 is what initData
        // requests.
        if (getArguments() != null) {
            categoryId = getArguments().getLong(CATEGORY_ID);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.new_main_fragment_recommend_children_program;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loading starts from initView, so the request is sent each time the base class calls
        // initView.
        initData();
    }

    private void initData() {
        // The subscription goes into mCompositeDisposable, the same set that changeBatches adds
        // to.
        mCompositeDisposable.add(SmartApiHelper.getMainListenBooks(categoryId).subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
            @Override
            public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                if (resp.isSuccess() && resp.getData() != null) {
                    // Success goes to the parent before the size check, so an empty list first
                    // reports success and then error.
                    showSuccess();
                    beans = resp.getData();
                    // An empty list counts as an error, so the adapter is never built with zero
                    // rows.
                    if (beans.size() > 0) {
                        setAdapter(beans);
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
                // Any request failure is handled the same way as an unsuccessful response.
                loadError();
            }
        }));

    }

    private void showSuccess() {
        // Load status only reaches the parent when it is a NewMainFragment; under any other host
        // these calls do nothing.
        if (getParentFragment() instanceof NewMainFragment) {
            ((NewMainFragment) getParentFragment()).showSuccess();
        }
    }

    private void loadError() {
        if (getParentFragment() instanceof NewMainFragment) {
            ((NewMainFragment) getParentFragment()).loadError();
        }
    }


    /*获取完数据进行页面的填充*/
    private void setAdapter(List<ListenBooksBean> beans) {
        // The footer is inflated with no parent; the adapter attaches it below the last item.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_listen_books_foot_view, null);
        ListenBooksAdapter adapter = new ListenBooksAdapter(beans,getActivity());
        adapter.addFooterView(emptyView);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerView.setAdapter(adapter);
        // The listener is this fragment, so row button clicks come to onItemChildClick.
        adapter.setOnItemChildClickListener(this);

    }

    /***
     * 点击事件
     ***/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A missing network shows a toast and ends the click before the fast-click check runs.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showNetError();
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The adapter position indexes beans directly; for example, a click on the third row reads
        // beans.get(2).
        ListenBooksBean bean = beans.get(position);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_change_batches_layout:  //换一批
                // Only rows with moreType 2 swap their batch; other rows ignore this button.
                if (2 == bean.getMoreType()) {
                    changeBatches(adapter, position, bean);

                }
                break;
            case R.id.rl_right_layout://更多
                // Only moreType 1, 9 or 10 navigate here; the target then depends on templetId,
                // and ids not listed below fall to navigateMainAdultMore.
                if (1 == bean.getMoreType() || 9 == bean.getMoreType() || 10 == bean.getMoreType()) {
                    switch (bean.getTempletId()) {
                        case 131010:
                            Navigator.navigateDailyListen(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 141010:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 141220:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 141310:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 141330:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 143121:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                        case 151020:
                            // For this template, moreType 10 opens the course center with the
                            // row's category id, while 1 and 9 open the adult "more" screen.
                            if (bean.getMoreType() == 10) {
                                Navigator.goToCourseCenter(getActivity(), bean.getCategoryId());
                            } else {
                                Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            }

                            break;
                        case 171020:
                            // Template 171020 is the parenting wiki's section: its more opens the wiki.
                            startActivity(new Intent(getActivity(), ParentingWikiActivity.class).putExtra(ParentingWikiActivity.M3_PARENTING_WIKI, (long) bean.getId()));
                            break;
                        case 171120:
                            // For this template, moreType 9 opens its details screen, and 1 and 10
                            // open the adult "more" screen.
                            if (bean.getMoreType() == 9) {
                                Navigator.navigateToZiYueXingDetails(getActivity());
                            } else {
                                Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            }
                            break;
                        default:
                            Navigator.navigateMainAdultMore(getActivity(), bean.getId(), bean.getName());
                            break;
                    }
                }
                // moreType 2 on the right button also swaps in a new batch
                if (2 == bean.getMoreType()) {
                    // Because 2 is none of 1, 9 or 10, these rows skip the switch above, so this
                    // button only swaps the batch.
                    changeBatches(adapter, position, bean);
                }
                break;
        }

    }

    /***
     * 换一批数据
     ***/
    private void changeBatches(BaseQuickAdapter adapter, final int position, ListenBooksBean bean) {
        // Requests a new batch for the row's id with the arguments 0, 20 and 1, then replaces only
        // the clicked row with the first item returned; for example, a click on row 2 sets adapter
        // item 2 to the result's first element, and the other returned items are not used.
        mCompositeDisposable.add(SmartApiHelper.getMainListenBooksChangeBatches(bean.getId(), 0, 20, 1).subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
            @Override
            public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                if (resp.isSuccess() && resp.getData() != null) {
                    List<ListenBooksBean> beans = resp.getData();

                    if (beans.size() > 0 && EmptyUtils.isNotEmpty(beans.get(0))) {
                        adapter.setData(position, beans.get(0));
                    } else {
                        // An empty result, an unsuccessful response and a request error all show
                        // the same server error toast.
                        ToastUtils.showToast(getString(R.string.error_server));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.error_server));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showToast(getString(R.string.error_server));
            }
        }));


    }

}
