/*
 * Shows the wallet balance and a list of redeemed vouchers, and redeems a voucher code that is
 * typed in or scanned. A pull or automatic refresh first fetches the balance and fetches the
 * record list only when that succeeds. The list adapter is filled by replacing all of its data. A
 * redemption, from the commit button or from the scanner's result, runs behind a progress dialog;
 * on success it reloads the balance and the records as two separate requests. Every request is
 * added to the composite disposable inherited from the base activity.
 */
package com.cyredex.smart.module.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.WalletExchange;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityWalletBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.view.RecycleViewDivider;
import com.cyredex.smart.view.refresh.MyRefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class WalletActivity extends XFragmentActivity<ActivityWalletBinding> implements OnRefreshListener {

    private static final String TAG = "WalletActivity";
    /**
     * Request code for the scanner; onActivityResult accepts a result only when it comes back with
     * this code and RESULT_OK.
     */
    private static final int REQ_QR = 0x7A;
    /**
     * Created once with the activity. Refreshes replace its data rather than append to it, so
     * repeated loads do not duplicate rows.
     */
    private final AdapterRecord adapterRecord = new AdapterRecord();

    public static void start(Context context) {
        Intent i = new Intent(context, WalletActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onImmersionBar() {
        // Light status bar icons on the app color, with a white navigation bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_color_text_origin)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Same color as the status bar set in onImmersionBar, so the toolbar and status bar read
        // as one band.
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_color_text_origin));

        viewBinding.refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setEnableRefresh(true);

        viewBinding.actWalletListRecord.setHasFixedSize(true);
        viewBinding.actWalletListRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a 1 dp light grey divider between record rows.
        viewBinding.actWalletListRecord.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(1.0F), Color.parseColor("#f5f6f7")));
        viewBinding.actWalletListRecord.setAdapter(adapterRecord);

        // A blank input, or a code rejected by WalletExchange.filterCard, stops here with a toast,
        // so only a nonempty code that passes the filter reaches the server.
        viewBinding.actWalletBtnCommit.setOnClickListener(v -> {
            String input = viewBinding.actWalletEttInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                super.showShortToast("请输入兑换券");
                return;
            }
            if (!WalletExchange.filterCard(input)) {
                super.showShortToast("兑换券无效");
                return;
            }

            walletExchange(input);
        });

        viewBinding.actWalletBtnQr.setOnClickListener(v -> Navigator.gotoWalletQrActivity(WalletActivity.this, REQ_QR));

        // Started last, after the listener, list and adapter are set, so the first load goes
        // through onRefresh into a ready list.
        viewBinding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data counts; a back press from the scanner gives
        // RESULT_CANCELED and is ignored.
        if (requestCode == REQ_QR && resultCode == Activity.RESULT_OK && data != null) {
            // When WalletQrActivity is started with no result key, it puts text under this key
            // only after WalletExchange.filterCard has accepted it, so the text is not checked
            // again here.
            String qr = data.getStringExtra("WalletExchange");
            walletExchange(qr);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Balance and records load in sequence: the record request is made only after a successful
        // balance reply. Each branch ends with finishRefresh, so the header never stays spinning.
        mCompositeDisposable.add(SmartApiHelper.walletInfo()
                .subscribe(resp -> {
                    if (resp.isSuccess()) {

                        viewBinding.actWalletLabelTotal.setText(resp.getData().formatBalance());

                        mCompositeDisposable.add(SmartApiHelper.walletExchangeList()
                                .subscribe(recordsResp -> {
                                    // A null data list leaves the old rows in place.
                                    if (recordsResp.isSuccess() && recordsResp.getData() != null) {
                                        adapterRecord.replaceData(recordsResp.getData());
                                    }
                                    viewBinding.refreshLayout.finishRefresh();
                                }, e -> {
                                    Log.d(TAG, "网络异常");
                                    // The retry action of the no-network view hides the view and
                                    // calls autoRefresh, which runs this method again.
                                    viewBinding.emptyView.showNoNet(v -> {
                                        viewBinding.emptyView.hide();
                                        viewBinding.refreshLayout.autoRefresh();
                                    });
                                    viewBinding.refreshLayout.finishRefresh();
                                }));
                    } else {
                        // An unsuccessful balance reply shows the empty state and skips the record
                        // request entirely.
                        viewBinding.emptyView.showNoData();
                        viewBinding.refreshLayout.finishRefresh();
                    }

                }, e -> {
                    Log.w(TAG, "网络异常");
                    viewBinding.emptyView.showNoNet(v -> {
                        viewBinding.emptyView.hide();
                        viewBinding.refreshLayout.autoRefresh();
                    });
                    viewBinding.refreshLayout.finishRefresh();
                }));
    }

    /**
     * Reloads only the balance after a redemption. A failure is only logged and the old total
     * stays, with no empty view or refresh header involved.
     */
    private void refreshWallet() {
        mCompositeDisposable.add(SmartApiHelper.walletInfo()
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        viewBinding.actWalletLabelTotal.setText(resp.getData().formatBalance());
                    }
                }, e -> {
                    Log.w(TAG, "网络异常");
                }));
    }

    /**
     * Started alongside refreshWallet rather than after it, so the two replies can arrive in
     * either order.
     */
    private void loadRecord() {
        mCompositeDisposable.add(SmartApiHelper.walletExchangeList()
                .subscribe(resp -> {
                    if (resp.isSuccess() && resp.getData() != null) {
                        adapterRecord.replaceData(resp.getData());
                    }
                }, e -> Log.d(TAG, "网络异常")));
    }

    /**
     * The progress dialog is closed in both the success and error callbacks. A server refusal
     * shows its message, while a thrown error only closes the dialog, with no toast.
     */
    private void walletExchange(String input) {
        super.startProgressDialog();
        mCompositeDisposable.add(SmartApiHelper.walletExchange(input).subscribe(resp -> {
            super.stopProgressDialog();
            if (resp.isSuccess()) {
                refreshWallet();
                loadRecord();
            } else {
                super.showShortToast(resp.getMsg());
            }
        }, e -> super.stopProgressDialog()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.setting_item_my_wallet;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int toolbarStyle() {
        // Transparent toolbar with a white arrow, shown over the colored background set in init.
        return ToolbarStyle.TRANSPARENT_WITH_ARROW_WHITE;
    }

    /**
     * Binds one WalletExchange per row of R.layout.adapter_wallet_record.
     */
    private static class AdapterRecord extends BaseQuickAdapter<WalletExchange, BaseViewHolder> {

        public AdapterRecord() {
            super(R.layout.adapter_wallet_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletExchange item) {

            // Every record shows as a credit: a formatted amount of 5.00 becomes +5.00.
            helper.setText(R.id.adapter_wallet_record_label_count, String.format(Locale.getDefault(), "+%s", item.formatBalance()));
            // create_date goes through TimeUtils.millis2String with the pattern yyyy-MM-dd HH:mm
            // in the device locale.
            helper.setText(R.id.adapter_wallet_record_label_time, TimeUtils.millis2String(item.getCreate_date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));


        }
    }
}
