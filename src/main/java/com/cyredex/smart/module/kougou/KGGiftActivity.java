/*
 * Shows a KGActive offer received as a Parcelable extra, with the category item carried along as
 * Serializable. A status of 1 or 3 shows the gift section and hides the pay section; other
 * statuses leave the layout as inflated. The get button looks up the current device and calls
 * joinActive with the offer id and the device serial. On success, toLogin opens KGLoginActivity
 * with the item after a short delay. The pay button opens KGPayActivity with the offer instead.
 */
package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.kugou.KGActive;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.KgActivityGiftBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class KGGiftActivity extends XFragmentActivity<KgActivityGiftBinding> {
    private KGActive kgActive;

    private ListenBooksBean.ItemsBean itemsBean;

    /**
     * The keys "data" and "bean" must match the ones read in init.
     */
    public static void start(Context mContext, KGActive kgActive, ListenBooksBean.ItemsBean itemsBean) {
        Intent intent = new Intent(mContext, KGGiftActivity.class);
        intent.putExtra("data", kgActive);
        intent.putExtra("bean", itemsBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        kgActive = getIntent().getParcelableExtra("data");
        itemsBean = (ListenBooksBean.ItemsBean) getIntent().getSerializableExtra("bean");
        // Without the offer, initView never runs, so neither button gets a listener.
        if (kgActive == null) return;
        initView();
    }

    private void initView() {
        // Hides the inherited toolbar title view.
        tvTitle.setVisibility(View.GONE);
        int activeStatus = kgActive.getStatus();
        switch (activeStatus) {
            case 1:
                viewBinding.llKgGift.setVisibility(View.VISIBLE);
                viewBinding.llKgPay.setVisibility(View.GONE);
                break;
            case 3:
                viewBinding.llKgGift.setVisibility(View.VISIBLE);
                viewBinding.llKgPay.setVisibility(View.GONE);
                break;
        }
        viewBinding.btnGet.setOnClickListener(v -> {
            // The device record is looked up by the id stored through SpExUtils, and its sn is
            // sent with the join request.
            DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource()
                    .getDeviceInfo(SpExUtils.getCurrentDeviceId());
            mCompositeDisposable.add(SmartApiHelper.joinActive(kgActive.getId(), deviceInfo.sn)
                    .subscribe(res -> {
                        if (res.isSuccess()) {
                            Toast.makeText(KGGiftActivity.this, "领取成功", Toast.LENGTH_LONG).show();
                            // The long toast is shown first, and toLogin then delays navigation so
                            // the toast is visible before the screen changes.
                            toLogin();
                        } else {
                            showShortToast("领取失败，请重新领取");
                        }
                    }, throwable -> showShortToast("网络错误，请重新领取")));
        });
        viewBinding.btnPay.setOnClickListener(v -> KGPayActivity.start(KGGiftActivity.this, kgActive));
    }

    private void toLogin() {
        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 after one second, then
        // completes. Navigation therefore happens about one second after success, on the main
        // thread. Adding it to mCompositeDisposable ties it to the activity's other subscriptions.
        mCompositeDisposable.add(Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    KGLoginActivity.start(KGGiftActivity.this, itemsBean);
                    // Finishing removes the gift screen, so Back from login does not return to it.
                    finish();
                }).subscribe());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kg_activity_gift;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.THEME_ORIGIN;
    }
}
