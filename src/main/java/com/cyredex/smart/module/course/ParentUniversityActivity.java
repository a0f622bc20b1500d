/*
 * Shows the sections of a course center for one category as a vertical list, each with a "more"
 * button that opens a follow-up screen. start passes the category id. init sets the title, reads
 * the id, shows the loading state and calls initData. initData fetches the sections and passes
 * them to setAdapter. A failed or empty response shows a retry view that reruns initData.
 */
package com.cyredex.smart.module.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityParentUniversityBinding;
import com.cyredex.smart.module.course.adapter.ParentUniversityAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ParentUniversityActivity extends XFragmentActivity<ActivityParentUniversityBinding> {
    private String TAG = ParentUniversityActivity.class.getSimpleName();

    public static final String CATEGORY_ID = "category_Id";

    private long categoryId;


    public static void start(Context context,long categoryId) {
        Intent intent = new Intent(context, ParentUniversityActivity.class);
        intent.putExtra(CATEGORY_ID,categoryId);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        viewBinding.emptyView.showLoading();
        initData();

    }

    private void initView() {
        setActionBarTitle(R.string.parent_university_title);
        // This fixed id is used when the caller supplied no category extra.
        categoryId = getIntent().getLongExtra(CATEGORY_ID,100300000000L);
    }

    private void initData() {
        mCompositeDisposable.add(SmartApiHelper.getCourseCenter(categoryId).subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
            @Override
            public void accept(Resp<List<ListenBooksBean>> listenBooksBeanResp) throws Exception {
                if (listenBooksBeanResp.isSuccess()) {
                    // The success state is shown before the data is checked, so an empty list then
                    // switches the view to the error state.
                    viewBinding.emptyView.showSuccess();
                    if (listenBooksBeanResp.getData() != null && listenBooksBeanResp.getData().size() > 0) {
                        setAdapter(listenBooksBeanResp.getData());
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
                LogUtils.e(TAG,throwable.getMessage());
                loadError();
            }
        }));
    }

    private void setAdapter(List<ListenBooksBean> listenBooksBeans) {
        ParentUniversityAdapter parentUniversityAdapter = new ParentUniversityAdapter(listenBooksBeans, this);
        // Only taps on the view_more child are acted on; other child clicks pass every check and
        // then do nothing.
        parentUniversityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The network check comes before the fast-click guard, so an offline tap always
                // shows the network toast.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.view_more) {
                    // The section is read from the list captured by this method, which is the same
                    // list the adapter displays.
                    ListenBooksBean listenBook = listenBooksBeans.get(position);
                    // The template id or the moreType value chooses the destination, and the first
                    // matching branch wins. For example, an item that meets both conditions goes
                    // to the all-course screen, which receives the item id. The second screen
                    // receives the category id and name instead.
                    if (listenBook != null) {
                        // 按模板 id 或更多类型决定跳转页面
                        if (listenBook.getTempletId() == 150221||listenBook.getMoreType()==1) {
                            Navigator.navigateToAllCourse(ParentUniversityActivity.this, listenBook.getId());
                        } else if (listenBook.getTempletId() == 141310||listenBook.getMoreType()==4) {
                            Navigator.navigateToAboutBabyHeathList(ParentUniversityActivity.this, listenBook.getCategoryId(), listenBook.getName());
                        } else {
                            // A section that matches neither branch gets a server-error toast
                            // instead of navigation.
                            ToastUtils.showToast(getString(R.string.error_server));
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.error_server));
                    }
                }

            }
        });
        // A new adapter is created for each successful load, replacing the previous one.
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(parentUniversityAdapter);
    }

    /**
     * 获取布局的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_university;
    }

    private void loadError() {
        // Retry shows the loading state and requests the sections again with the same category id.
        viewBinding.emptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.emptyView.showLoading();
                initData();
            }
        });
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
