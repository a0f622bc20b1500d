/*
 * Loads and lists the listen-book entries of one section. init reads the section id and title from
 * the launching intent, shows the loading state and calls initData, which subscribes to the remote
 * request. A non-empty result fills the recycler view. A failed response, null data, an empty list
 * or a thrown error all go to loadError. Every subscription is held in mCompositeDisposable, which
 * onDestroy disposes.
 */
package com.cyredex.smart.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityMainAdultMoreBinding;
import com.cyredex.smart.module.main.adapter.MainAdultMoreAdapter;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MainAdultMoreActivity extends XFragmentActivity<ActivityMainAdultMoreBinding> {

    public static final String SECTION_ID = "sectionId";
    public static final String NAME = "name";

    private MainAdultMoreAdapter mAdapter;
    /**
     * Kept in a field so the no-network retry can reload the same section without reading the
     * intent again.
     */
    private long sectionId;
    /**
     * Holds the most recent non-empty list from the server; replaced on each successful reload.
     */
    private List<ListenBooksBean> beans;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_adult_more;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A fixed section id is used when the intent carries no extra.
        sectionId = getIntent().getLongExtra(SECTION_ID, 131010);
        String name = getIntent().getStringExtra(NAME);
        if (EmptyUtils.isNotEmpty(name)) {
            setActionBarTitle(name);
        } else {
            // Without a usable name extra, the app name becomes the title.
            setActionBarTitle(R.string.app_name);
        }
        viewBinding.emptyView.showLoading();
        initData(sectionId);
    }

    private void initData(long sectionId) {
        mCompositeDisposable.add(SmartApiHelper.getMainListenBooksMore(sectionId)
                .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                    @Override
                    public void accept(Resp<List<ListenBooksBean>> listResp) throws Exception {
                        // The loading view is cleared before the response is checked; on a failure
                        // path loadError replaces it with the no-data or no-network state.
                        viewBinding.emptyView.showSuccess();
                        if (listResp.isSuccess() && listResp.getData() != null) {
                            beans = listResp.getData();
                            // An empty list is handled exactly like a failed response, so the user
                            // sees the empty state instead of a blank list.
                            if(beans.size()>0){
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
                        loadError();
                    }
                }));
    }

    private void setAdapter(List<ListenBooksBean> data) {
        // A new adapter and layout manager are created for every successful load, so a retry after
        // an error replaces whatever was bound before.
        mAdapter = new MainAdultMoreAdapter(data, this);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(mAdapter);
    }

    private void loadError() {
        // The network state picks the message: connected means the server had nothing to show,
        // while offline shows a view whose tap retries.
        if(NetworkUtils.isConnected()) {
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry shows loading again and adds a new subscription to the same
                    // composite.
                    viewBinding.emptyView.showLoading();
                    initData(sectionId);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending responses from calling back into the view binding
        // of a destroyed activity.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

}
