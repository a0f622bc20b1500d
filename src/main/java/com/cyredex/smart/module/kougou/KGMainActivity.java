/*
 * Gates the music screen in three steps. getPermission checks the type stored in KGSpUtils and
 * fetches this device's activation record. initData chooses between the login screen and the
 * content. loadData fetches module lists for the passed category and shows them in a RecyclerView.
 * An activation status other than 2 or 4 sends the user to KGGiftActivity instead. Each failure
 * shows the loading view's error state, whose retry reruns the step that failed. The
 * ListenBooksBean.ItemsBean from the "data" extra goes to whichever screen comes next.
 */
package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.kugou.KGActive;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityKugouMainBinding;
import com.cyredex.smart.module.kougou.adapter.KGMainAdapter;
import com.cyredex.smart.module.kougou.token.TokenUtils;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;

import java.util.List;

public class KGMainActivity extends XFragmentActivity<ActivityKugouMainBinding>{

    private String TAG = KGMainActivity.class.getSimpleName();
    private ListenBooksBean.ItemsBean itemsBean;

    public static void start(Context context, ListenBooksBean.ItemsBean data) {
        Intent intent = new Intent(context, KGMainActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kugou_main;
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
    protected int getToolbarTitle() {
        return R.string.kugou_main_title;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        itemsBean = (ListenBooksBean.ItemsBean) getIntent().getSerializableExtra("data");
        // Registration runs before the permission check starts any request.
        TokenUtils.registerWithAppID(this);
        getPermission();
    }

    private void getPermission() {
        viewBinding.loadingView.showLoading();
        // A stored type of 0 closes the screen with a toast and makes no request.
        if (KGSpUtils.getType() == 0) {
            finish();
            showShortToast("机器人无权限使用酷狗");
            return;
        }
        // Queries with the stored type and the device serial from SyncDataManager, and reads only
        // the first record returned.
        mCompositeDisposable.add(SmartApiHelper.getKGActive(KGSpUtils.getType(), SyncDataManager.getSn())
                .subscribe(resp -> {
                    // A failed or empty response shows the error view with a retry.
                    if (!resp.isSuccess() || resp.getData() == null || resp.getData().size() <= 0) {loadError1(); return;}
                    KGActive active = resp.getData().get(0);
                    if (active.getStatus() == 2 || active.getStatus() == 4) {
                        initData();
                    } else {
                        // Any other status opens the gift screen with the record, skips the
                        // transition animation and closes this screen.
                        KGGiftActivity.start(this, active, itemsBean);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, e -> loadError1()));
    }

    private void initData() {
        // When TokenUtils.isNeedLogin() returns false, this opens KGLoginActivity and closes
        // itself. Otherwise it registers again and starts sendToken and loadData together, without
        // waiting on each other.
        if (!TokenUtils.isNeedLogin()) {
            KGLoginActivity.start(this, itemsBean);
            overridePendingTransition(0, 0);
            finish();
            return;
        } else {
            TokenUtils.registerWithAppID(this);
            sendToken();
            loadData();
        }
    }

    private void loadData() {
        // Always requests page 1 of the category. An empty result counts as an error.
        mCompositeDisposable.add(SmartApiHelper.getModuleM2(itemsBean.getCategoryId(), 1).subscribe(resp -> {
            if (!resp.isSuccess() || resp.getData() == null || resp.getData().size() <= 0) {
                loadError();
            } else {
                viewBinding.loadingView.showSuccess();
                setAdapter(resp.getData());
            }
        }, e -> loadError()));
    }

    /**
     * Reports the stored user id, token and type. A failure only shows a toast or logs, and never
     * stops the list from showing.
     */
    private void sendToken() {
        mCompositeDisposable.add(SmartApiHelper.sendToken(KGSpUtils.getUserId(), KGSpUtils.getUserToken(), KGSpUtils.getType())
                .subscribe(resp -> {
                    if (!resp.isSuccess()) {
                        showShortToast("后台激活酷狗服务失败");
                    }
                }, e -> LogUtils.v(TAG, e.getMessage())));
    }

    private void setAdapter(List<ListenBooksBean> list) {
        KGMainAdapter adapter = new KGMainAdapter(list);
        // Reacts to child-view clicks, not whole-item clicks, and opens the tapped module's full
        // list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ListenBooksBean item = (ListenBooksBean) adapter1.getItem(position);
            if (item != null) {
                KGMusicMoreActivity.start(this, item);
            }
        });
        viewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvContent.setAdapter(adapter);
    }

    /**
     * Retry reruns only loadData, because permission was already granted.
     */
    private void loadError() {
        viewBinding.loadingView.showDefaultError(view -> {
            viewBinding.loadingView.showLoading();
            loadData();
        });
    }

    /**
     * Retry reruns the whole permission check from getPermission.
     */
    private void loadError1() {
        viewBinding.loadingView.showDefaultError(view -> {
            viewBinding.loadingView.showLoading();
            getPermission();
        });
    }
}
