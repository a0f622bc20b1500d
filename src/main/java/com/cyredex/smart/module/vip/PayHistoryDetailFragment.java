/*
 * Shows a paged list of order records of one type: "album" by default, or the value passed under
 * TYPE in the fragment arguments. initView reads the type, then initAdapter attaches
 * PayRecordAdaper to the RecyclerView, starts the first load and registers load-more. Each page
 * comes from SmartApiHelper.getOrderRecords(type, time): the first page uses the current time, and
 * later pages use the last shown record's createTime plus one. A page shorter than PAGE_SIZE ends
 * paging. Every failure goes to loadError, which shows a retry view in emptyView; when the type is
 * "course", that view also links to the course center.
 */
package com.cyredex.smart.module.vip;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.cyredex.smart.databinding.FragmentPayHistoryBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.course.CourseCenterActivity;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.ObjectUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 购买记录
 */
public class PayHistoryDetailFragment extends BaseFragment<FragmentPayHistoryBinding> {
    private static final String TAG = "PayHistoryDetailFragmen";
    public static final String TYPE = "type";
    /**
     * Kept when there are no arguments or no TYPE key; it also picks the cover source in convert
     * and the error layout in loadError.
     */
    private String type = "album";
    PayRecordAdaper adapter;
    /**
     * A page with fewer records than this is taken as the last one. It is not passed to
     * getOrderRecords, so the check assumes the server returns at most this many records per call.
     */
    private static int PAGE_SIZE = 20;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() is null when the fragment was created without a bundle; getString with a
        // default keeps "album" when the key is absent.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE, type);
        }
        // Must run after type is set, because initAdapter calls loadData, which reads type at
        // once.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PayRecordAdaper(R.layout.item_pay_record_view);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.recyclerview.setAdapter(adapter);
        loadData();
        // Bound to the RecyclerView; the adapter calls loadMore when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, viewBinding.recyclerview);
    }

    public void loadData() {
        viewBinding.emptyView.showLoading();
        // The first request uses the current time as its starting point; loadMore later uses
        // record times instead.
        mCompositeDisposable.add(
                SmartApiHelper.getOrderRecords(type, System.currentTimeMillis())
                        .subscribe(new Consumer<Resp<ArrayList<OrderRecord>>>() {
                            @Override
                            public void accept(Resp<ArrayList<OrderRecord>> respRecord) throws Exception {
                                if (respRecord.isSuccess()) {
                                    ArrayList<OrderRecord> data = respRecord.getData();
                                    // A successful but empty or null list is treated like a
                                    // failure, so the user sees the retry view rather than a blank
                                    // list.
                                    if (data != null && !data.isEmpty()) {
                                        viewBinding.emptyView.showSuccess();
                                        adapter.setNewData(data);
                                        // Example: 12 records < 20, so load-more is switched off
                                        // and loadMoreEnd(true) marks the end with the end view
                                        // hidden.
                                        if (data.size() < PAGE_SIZE) {
                                            adapter.setEnableLoadMore(false);
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        loadError();
                                    }
                                } else {
                                    loadError();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                            // Network or parsing errors take the same path as an unsuccessful
                            // response.
                            loadError();
                            }
                        }));
    }

    private void loadMore() {
        List<OrderRecord> data = adapter.getData();
        // Fewer than PAGE_SIZE records already loaded means the first page was short and no
        // further page exists; loadMoreComplete clears the spinner before loadMoreEnd marks the
        // end.
        if (data == null || data.isEmpty() || data.size() < PAGE_SIZE) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
            return;
        }
        // The cursor comes from the last record shown; for example, a createTime of 1000 requests
        // with 1001.
        OrderRecord orderRecord = data.get(data.size() - 1);
        mCompositeDisposable.add(
                SmartApiHelper.getOrderRecords(type, orderRecord.getCreateTime() + 1)
                        .subscribe(new Consumer<Resp<ArrayList<OrderRecord>>>() {
                            @Override
                            public void accept(Resp<ArrayList<OrderRecord>> resp) throws Exception {
                                // Null data counts as failure. An empty list is appended as
                                // nothing, and its size 0 < 20 stops further loading.
                                if (resp.isSuccess() && resp.getData() != null) {
                                    ArrayList<OrderRecord> list = resp.getData();
                                        adapter.addData(list);
                                        adapter.loadMoreComplete();
                                        if (list.size() < PAGE_SIZE) {
                                            adapter.setEnableLoadMore(false);
                                        }
                                } else {
                                    // Paging errors go through the same loadError as the first
                                    // load.
                                    loadError();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                loadError();
                            }
                        }));
    }

    private void loadError() {
        // Only "course" gets the two-action error view, with a course-center link and a retry;
        // every other type gets the retry only.
        if (ObjectUtil.equals(type, "course")) {
            viewBinding.emptyView.showCourseError(adapter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseCenterActivity.start(getContext(), 100200000000L);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loadData calls showLoading again itself, so the loading state is set twice
                    // on retry.
                    viewBinding.emptyView.showLoading();
                    loadData();
                }
            });
        } else {
            viewBinding.emptyView.showDefaultError(adapter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.emptyView.showLoading();
                    loadData();
                }
            });
        }
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_pay_history;
    }

    /**
     * Inner rather than static, so convert can read the fragment's type and call getActivity().
     */
    class PayRecordAdaper extends BaseQuickAdapter<OrderRecord, BaseViewHolder> {

        public PayRecordAdaper(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderRecord item) {
            QMUIRadiusImageView iv_icon = holder.getView(R.id.iv_icon);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_pay_date = holder.getView(R.id.tv_pay_date);
            TextView tv_pay_order_number = holder.getView(R.id.tv_pay_order_number);
            TextView tv_price = holder.getView(R.id.tv_price);
            tv_title.setText(item.getGoodsName());
            // createTime is taken as epoch milliseconds and formatted with
            // TimeUtils.simpleDateFormat3.
            tv_pay_order_number.setText(String.format("购买时间：%s", TimeUtils.millis2String(item.getCreateTime(), TimeUtils.simpleDateFormat3)));
            // %d needs an integral orderId; any other type makes String.format throw
            // IllegalFormatConversionException.
            tv_pay_date.setText(String.format("订单编号：%d", item.getOrderId()));
            tv_price.setText(String.format("¥%s", item.price()));

            // TextUtils.equals is null-safe. Any type other than "album", including "course",
            // loads its cover from getCourseCover.
            if (TextUtils.equals(type, "album")) {
                GlideImageLoader.display(getActivity(), SmartApiHelper.coverUrl(item.getGoodsId()), iv_icon, R.drawable.ic_placeholder);
            } else {
                GlideImageLoader.display(getActivity(), SmartApiHelper.getCourseCover(item.getGoodsId()), iv_icon, R.drawable.ic_placeholder);
            }
        }
    }

}
