/*
 * Shows a paged list of the user's membership purchase records in a RecyclerView. `init` sets up
 * the adapter and the loading view, then calls `loadData`, which fetches the first page using the
 * current time as the time argument. An empty or failed result goes to `loadError`, whose retry
 * button calls `loadData` again. Scrolling to the end calls `loadMore`, which fetches the next
 * page from the last record's creation time and appends it. A page of fewer than 20 records is
 * taken to mean there are no more pages, and every request is added to `mCompositeDisposable`.
 */
package com.cyredex.smart.module.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.OrderRecord;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityTransactionRecordBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends XFragmentActivity<ActivityTransactionRecordBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in `init`; `loadData`, `loadMore` and the retry path all read it, so `init` must run
     * before any of them.
     */
    private RecordAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.title_vip_pay_record);

        adapter = new RecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewBinding.rvPlayList.setLayoutManager(manager);
        viewBinding.rvPlayList.setAdapter(adapter);
        // The loading state stays on screen until the response calls `showSuccess` or `loadError`.
        viewBinding.loadingView.showLoading();

        loadData();
    }

    public void loadData() {
        // The first page is requested with the current time in milliseconds, so it starts from the
        // newest records available at that moment.
        mCompositeDisposable.add(SmartApiHelper.getOrderRecords("membership", System.currentTimeMillis())
                .subscribe(new Consumer<Resp<ArrayList<OrderRecord>>>() {
                    @Override
                    public void accept(Resp<ArrayList<OrderRecord>> resp) throws Exception {
                        if (resp.isSuccess()) {
                            viewBinding.loadingView.showSuccess();
                            List<OrderRecord> recordList = resp.getData();
                            // An empty list counts as an error, so the retry view replaces the
                            // success state that `showSuccess` set just above.
                            if (recordList == null || recordList.isEmpty()) {
                                loadError();
                                return;
                            }
                            // A first page shorter than 20 records is already the last one. For
                            // example, 12 records ends load-more here, so scrolling never calls
                            // `loadMore`; the true argument asks the adapter to hide its end
                            // footer.
                            if (recordList.size() < 20) {
                                adapter.loadMoreEnd(true);
                            }
                            adapter.setNewData(recordList);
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
        // When the adapter reaches the end of `rvPlayList`, it asks for more, and that request is
        // routed to `loadMore`.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, viewBinding.rvPlayList);
    }

    /**
     * The default error view's click restores the loading state and calls `loadData`, which
     * restarts from the first page rather than resuming.
     */
    private void loadError() {
        viewBinding.loadingView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.loadingView.showLoading();
                loadData();
            }
        });
    }

    private void loadMore() {
        List<OrderRecord> recordList = adapter.getData();
        // Fewer than 20 items loaded means no further page exists, so no request is made. An
        // example is a first page of 15.
        if (recordList.isEmpty() || recordList.size() < 20) {
            adapter.loadMoreEnd(true);
        } else {
            // The cursor is the last loaded record's creation time plus one. If the last
            // `createTime` is 1700000, the next request passes 1700001.
            OrderRecord record = recordList.get(recordList.size() - 1);
            mCompositeDisposable.add(SmartApiHelper.getOrderRecords("membership", record.getCreateTime() + 1)
                    .subscribe(new Consumer<Resp<ArrayList<OrderRecord>>>() {
                        @Override
                        public void accept(Resp<ArrayList<OrderRecord>> resp) throws Exception {
                            if (resp.isSuccess()) {
                                ArrayList<OrderRecord> data = resp.getData();
                                // `addData` appends the new page, and `loadMoreComplete` resets
                                // the footer so a later scroll can trigger again. A page under 20
                                // then marks the end.
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                                if (data.size() < 20) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An unsuccessful response and a thrown error both complete and
                                // end load-more, so no further pages are requested after a
                                // failure.
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            adapter.loadMoreComplete();
                            adapter.loadMoreEnd();
                        }
                    }));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    /**
     * It is an inner class so that `convert` can call the activity's `getString`.
     */
    public class RecordAdapter extends BaseQuickAdapter<OrderRecord, BaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.item_record_transaction);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderRecord record) {
            TextView tvVipPayDate = helper.getView(R.id.tv_vip_pay_date);
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvPrice = helper.getView(R.id.tv_goods_price);
            TextView tvVipStartDate = helper.getView(R.id.tv_vip_start_date);
            TextView tvVipEndDate = helper.getView(R.id.tv_vip_end_date);
            TextView tvOrderId = helper.getView(R.id.tv_vip_pay_order);
            TextView tvMethod = helper.getView(R.id.tv_vip_pay_method);

            // If any step throws, the exception is printed and the remaining `setText` calls in
            // the block are skipped, rather than the bind crashing.
            try {
                tvPrice.setText(String.format("¥%s", record.price()));
                tvGoodsName.setText(record.getGoodsName());
                tvVipPayDate.setText(String.format("购买时间： %s", TimeUtils.millis2String(record.getCreateTime(), TimeUtils.simpleDateFormat)));
                tvVipStartDate.setText(String.format("会员生效时间： %s", TimeUtils.millis2String(record.getVipStartTime(), TimeUtils.simpleDateFormat)));
                tvVipEndDate.setText(String.format("会员到期时间： %s", TimeUtils.millis2String(record.getVipEndTime(), TimeUtils.simpleDateFormat)));
                // `%d` needs an integral order id; any other type would throw and be caught below.
                tvOrderId.setText(String.format("订单编号：%d", record.getOrderId()));
                // `method()` is passed to `getString`, so it must return a string resource id.
                tvMethod.setText(String.format("支付方式：%s", getString(record.method())));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
