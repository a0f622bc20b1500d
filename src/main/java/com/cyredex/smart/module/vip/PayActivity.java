/*
 * Runs a checkout screen. It reads the order items, an optional goods parcel and a source type
 * from the launching Intent, prices them on the server, lets the user choose Alipay or WeChat, and
 * then places and pays the order. When the request holds two or more items and one has goods type
 * 0, membership prices load first, the last option is preselected and written into the request,
 * and each later tap re-prices the order. Paying chains placeOrder into getPayInfo and hands the
 * result to the chosen payment SDK, whose callbacks confirm the status with the server and open
 * PayResultActivity. mOrderId is shared with onResume and mRun so that a pending order is queried
 * again on return to the foreground, until a callback clears it.
 */
package com.cyredex.smart.module.vip;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.google.gson.Gson;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.bean.Order;
import com.cyredex.smart.data.bean.OrderInfo;
import com.cyredex.smart.data.bean.OrderStatus;
import com.cyredex.smart.data.bean.PayResult;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityPayBinding;
import com.cyredex.smart.module.pay.Alipay;
import com.cyredex.smart.module.pay.PayEvent;
import com.cyredex.smart.module.pay.WXPay;
import com.cyredex.smart.module.pay.WeixinPay;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.umeng.UmengAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Publisher;

public class PayActivity extends XFragmentActivity<ActivityPayBinding> {

    private static final java.lang.String TAG = "PayFragment";

    public static final String GOODS = "goods";
    public static final String PAY_INFO = "payinfo";
    public static final String FROM_TYPE = "from_type";

    private static final String REQUEST_CODE = "requset_code";

    /**
     * Last order priced by getGoodsPrices. Its amount() is shown on screen and reused later in the
     * success PayResult, so queryOderInfo depends on loadPayInfo having filled it.
     */
    private Order mOrder;
    /**
     * Order items from the Intent. switchVip replaces type-0 entries in place, so pricing, placing
     * the order and reporting all see the chosen membership.
     */
    private ArrayList<OrderItem> mRequest;
    /**
     * Non-zero only while a payment is out with an SDK. It is set after getPayInfo and reset to 0
     * by every payment callback and by both empty-pay-info exits. onResume and mRun read it.
     */
    private long mOrderId;       //订单号
    private Parcelable parcelable;
    /**
     * Source type from the Intent, 0 when absent. Only 400, 401 and 402 lead to the report in
     * reportAlbumPaySuccess.
     */
    private int fromType;
    private VipGoodAdapter goodAdapter;

    /**
     * Points the caller's Intent, normally one from build, at this activity. Extras already in the
     * Intent are kept.
     */
    public static void startForResult(Activity activity, int requsetCode, Intent intent) {
        intent.setClass(activity, PayActivity.class);
        activity.startActivityForResult(intent, requsetCode);
    }

    public static void start(Context context, Intent intent) {
        intent.setClass(context, PayActivity.class);
        context.startActivity(intent);
    }
    /**
     * Shorter overloads default fromType to 0 and add no goods extra.
     */
    public static Intent build(ArrayList<OrderItem> request) {
        return build(request, 0);
    }

    public static Intent build(ArrayList<OrderItem> request, int fromType) {
        return build(request, null, fromType);
    }

    public static Intent build(ArrayList<OrderItem> request, Parcelable goods) {
        return build(request, goods, 0);
    }

    /**
     * PAY_INFO and FROM_TYPE are always written. GOODS is written only for non-null goods, so init
     * reads null for it otherwise.
     */
    public static Intent build(ArrayList<OrderItem> request, Parcelable goods, int fromType) {
        Intent intent = new Intent();
        intent.putExtra(PAY_INFO, request);
        intent.putExtra(FROM_TYPE, fromType);
        if (goods != null) {
            intent.putExtra(GOODS, goods);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(getString(R.string.pay_result));
        // show() treats a null or short list as having no membership row.
        mRequest = getIntent().getParcelableArrayListExtra(PAY_INFO);
        parcelable = getIntent().getParcelableExtra(GOODS);
        fromType = getIntent().getIntExtra(FROM_TYPE, 0);
        // Alipay is the default choice. pay() reads cbAli.isChecked() both for the pay type and
        // for the branch it takes.
        viewBinding.viewPay.cbWechat.setChecked(false);
        viewBinding.viewPay.cbAli.setChecked(true);
        // Must run before any pricing call, because the loadPayInfo response handler fills
        // goodAdapter.
        initGoodView();
        initVipRecycleView();
        onViewClicked();
    }

    /**
     * Without a membership row the request is priced as it stands. Otherwise pricing waits for the
     * membership prices, so the request already holds the preselected membership.
     */
    public void initVipRecycleView() {
        //是否展示vip
        if (!show()) {
            loadPayInfo();
        } else {
            final VipAdapter2 adapter = new VipAdapter2();
            viewBinding.recyclerview.setAdapter(adapter);
            viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(PayActivity.this));
            loadVipData(adapter);
        }
    }

    public void initGoodView() {
        goodAdapter = new VipGoodAdapter();
        viewBinding.goodRecycle.setAdapter(goodAdapter);
        viewBinding.goodRecycle.setLayoutManager(new LinearLayoutManager(PayActivity.this));
    }
    private void loadVipData(VipAdapter2 adapter) {
        mCompositeDisposable.add(SmartApiHelper.getVipPrices()
                .subscribe(resp -> {
                            if (resp != null && resp.isSuccess()) {
                                List<Membership> memberships = resp.getData();
                                if (memberships != null && !memberships.isEmpty()) {
                                    //默认选中最后一个
                                    memberships.get(memberships.size() - 1).isCheck = true;
                                    switchVip(memberships.get(memberships.size() - 1));
                                }
                                // Pricing still runs when the list is null or empty, with the
                                // request unchanged. On a null or failed response nothing is
                                // priced.
                                loadPayInfo();
                                adapter.setNewData(memberships);
                            }
                        },
                        e -> {
                            Log.e(TAG, "Get vip prices error:", e);
                        }));

        // A tap marks only that row checked, writes its id into the request and re-prices. Each
        // tap adds one more subscription to mCompositeDisposable.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //切换vip后重新获取支付信息
            List<Membership> data = adapter.getData();
            setCheck(data, position);
            switchVip(data.get(position));
            loadPayInfo();
            adapter.notifyDataSetChanged();
        });
    }

    //切换vip
    public void switchVip(Membership membership) {
        for (int i = 0; i < mRequest.size(); i++) {
            if (mRequest.get(i).getGoodsType() == 0) {
                OrderItem item = new OrderItem(membership.getId(), 0);
                mRequest.set(i, item);
            }
        }
    }

    /**
     * 设置选中状态
     *
     * @param data     集合
     * @param position 当前选中的pos
     */
    public void setCheck(List<Membership> data, int position) {
        // Exactly one row ends checked when position is in range. An out-of-range position, e.g. 5
        // on a list of 3, clears every row.
        for (int i = 0; i < data.size(); i++) {
            Membership membership = data.get(i);
            if (i == position) {
                membership.isCheck = true;
            } else {
                membership.isCheck = false;
            }
        }
    }

    //订单中是否有多件商品且包含vip
    public boolean show() {
        // At least two items are required. For example, [type 0, type 1] returns true, while [type
        // 0] logs and returns false.
        if (mRequest == null || mRequest.isEmpty() || mRequest.size() < 2)
            Log.e(TAG, "request is null");
        else {
            for (OrderItem item : mRequest) {
                if (item.getGoodsType() == 0) return true;
            }
        }
        return false;
    }

    private void loadPayInfo() {
        //获取支付信息
        mCompositeDisposable.add(SmartApiHelper.getGoodsPrices(mRequest)
                .subscribe(resp -> {
                            if (resp.isSuccess()) {
                                mOrder = resp.getData();
                                if (mOrder != null) {
                                    String detail = mOrder.getTitle();
                                    // Drops only one trailing newline, e.g. "A\nB\n" becomes
                                    // "A\nB".
                                    if (detail.endsWith("\n")) {
                                        detail = detail.substring(0, detail.length() - 1);
                                    }
                                    // The detail text is visible only when the membership row is
                                    // shown.
                                    if (show()) {
                                        viewBinding.viewPayInfo.tvDetail.setVisibility(View.VISIBLE);
                                        viewBinding.viewPayInfo.tvDetail.setText(detail);
                                    } else viewBinding.viewPayInfo.tvDetail.setVisibility(View.GONE);
                                    viewBinding.viewPayInfo.tvPrice.setText(mOrder.amount());
                                    viewBinding.tvPriceSum.setText(String.valueOf("合计：￥" + mOrder.amount()));
                                    // getGoodsList edits mOrder's goods list in place, so its
                                    // type-0 entries are gone from mOrder as well.
                                    List<Membership> list = getGoodsList(mOrder.getGoods());
                                    // Passes the time from the pricing response to isVipVaild.
                                    boolean vaild = DataSource.providerVipDataSource().getVipInfo().isVipVaild(resp.getTime());
                                    // The flag is true when either the stored vip info is valid at
                                    // that time or show() holds.
                                    goodAdapter.setHasVip(vaild || show());
                                    goodAdapter.setNewData(list);
                                }
                            }
                        },
                        e -> {
                            Log.e(TAG, "init payinfo error:", e);
                        }));
    }

    //去掉vip
    public List<Membership> getGoodsList(List<Membership> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<Membership> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getType() == 0) iterator.remove();
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public void onViewClicked() {
        // The two checkboxes act as a radio pair. Each click forces its own box on and the other
        // off, so clicking a checked box again leaves it checked.
        viewBinding.viewPay.cbAli.setOnClickListener(view -> {
            viewBinding.viewPay.cbWechat.setChecked(false);
            viewBinding.viewPay.cbAli.setChecked(true);
        });
        viewBinding.viewPay.cbWechat.setOnClickListener(view -> {
            viewBinding.viewPay.cbWechat.setChecked(true);
            viewBinding.viewPay.cbAli.setChecked(false);
        });
        viewBinding.btnPay.setOnClickListener(view -> {
            RxPermissions mRxPermissions = new RxPermissions(this);
            // Payment starts only when the permission is granted. On denial nothing happens and no
            // dialog opens.
            mCompositeDisposable.add(mRxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The dialog opened here is closed by stopProgressDialog in the later
                            // error, cancel, empty-pay-info and status-query handlers.
                            startProgressDialog();
                            pay();
                        }
                    }));

        });
    }

    private void pay() {
        mCompositeDisposable.add(SmartApiHelper.placeOrder(mRequest)
                .flatMap(new Function<Resp<Order>, Publisher<Resp<OrderInfo>>>() {
                    @Override
                    public Publisher<Resp<OrderInfo>> apply(Resp<Order> orderResp) throws Exception {
                        // Pay type is 2 when Alipay is checked and 1 otherwise. The order id comes
                        // from the data of the newly placed order.
                        return SmartApiHelper.getPayInfo(
                                viewBinding.viewPay.cbAli.isChecked() ? 2 : 1, orderResp.getData().getOrderId());
                    }
                })
                .subscribe(new Consumer<Resp<OrderInfo>>() {
                               @Override
                               public void accept(Resp<OrderInfo> orderInfoResp) throws Exception {
                                   // The Alipay branch runs only when the response succeeded and
                                   // Alipay is checked. A failed response reports failure, and a
                                   // successful one with WeChat checked goes through the WeChat branch.
                                   if (!orderInfoResp.isSuccess()) {
                                       stopProgressDialog();
                                       payFail();
                                   } else if (!viewBinding.viewPay.cbAli.isChecked()) {
                                       OrderInfo orderInfo = orderInfoResp.getData();
                                       String payinfo = orderInfo.getPayInfo();
                                       Log.e(TAG, "支付getOrderId = " + orderInfo.getOrderId());
                                       mOrderId = orderInfo.getOrderId();  //记录下支付订单号，以便后续查询支付状态
                                       // Gson returns null for a null or empty string, and
                                       // excuteWechatPay treats that null as a payment error.
                                       WeixinPay pay = new Gson().fromJson(payinfo, WeixinPay.class);
                                       excuteWechatPay(pay, orderInfo.getOrderId());
                                   } else {
                                       OrderInfo info = orderInfoResp.getData();
                                       Log.e(TAG, "支付getOrderId = " + info.getOrderId());
                                       mOrderId = info.getOrderId();       //记录下支付订单号，以便后续查询支付状态
                                       executeAliPay(info.getPayInfo(), info.getOrderId());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error from placing the order or fetching pay info only closes
                                // the dialog and logs, so the user stays on this screen.
                                stopProgressDialog();
                                Log.e(TAG, "Get pay info error:", throwable);
                            }
                        }));
    }

    /**
     * The server status decides the outcome, not the SDK callback. A successful response whose
     * data reports isPaySuccess opens the success page, posts PayEvent(true), syncs vip info and
     * reports. Anything else posts PayEvent(false) and opens the failure page.
     */
    public void queryOderInfo(final long orderID) {
        mCompositeDisposable.add(SmartApiHelper.getOrderStatus(orderID)
                .subscribe(new Consumer<Resp<OrderStatus>>() {
                               @Override
                               public void accept(Resp<OrderStatus> orderStatusResp) throws Exception {
                                   stopProgressDialog();
                                   if (orderStatusResp.isSuccess() && orderStatusResp.getData() != null && orderStatusResp.getData().isPaySuccess()) {
                                       // The amount comes from the last priced order, not from the
                                       // status response.
                                       paySuccess(new PayResult(true, orderID, mOrder.amount()));
                                       RxBus.getDefault().post(new PayEvent(true));
                                       SyncDataManager.syncVipInfo();
                                       reportAlbumPaySuccess();
                                   } else {
                                       RxBus.getDefault().post(new PayEvent(false));
                                       payFail();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a query error, vip info is still synced, and then the
                                // network-error result page opens.
                                stopProgressDialog();
                                Log.e(TAG, "queryOderInfo:", throwable);
                                RxBus.getDefault().post(new PayEvent(false));
                                SyncDataManager.syncVipInfo();
                                payNetworkError();
                            }
                        }
                ));
    }

    /**
     * 上报友盟产品
     */
    private void reportAlbumPaySuccess() {
        // Sends one report per request item with its goods id as a string, e.g. three items give
        // three calls. Any other fromType reports nothing.
        if (mRequest != null &&
                (fromType == 400
                        || fromType == 401
                        || fromType == 402)) {
            for (int i = 0; i < mRequest.size(); i++) {
                UmengAgent.reportAlbumPaySuccess(this, String.valueOf(mRequest.get(i).getGoodsId()));
            }
        }
    }

    /**
     * All three result helpers open PayResultActivity with a PayResult under "pay_result" and
     * finish this activity, so none of them returns the user here.
     */
    public void payNetworkError() {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_result", new PayResult(false, 0L, null, 2));
        startActivity(intent);
        finish();
    }

    public void payFail() {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_result", new PayResult(false, 0L, null, 0));
        startActivity(intent);
        finish();
    }

    public void paySuccess(PayResult payResult) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_result", payResult);
        if (parcelable != null) {
            intent.putExtra(GOODS, parcelable);        //将所购商品传给结果页
        }
        startActivity(intent);
        finish();
    }

    /**
     * Bound to the looper of the thread that constructs the activity. onPause removes mRun from
     * it.
     */
    Handler mHandler = new Handler();
    /**
     * mOrderId is read when the runnable runs, not when it is posted, so a callback that clears it
     * before then skips the query.
     */
    Runnable mRun = new Runnable() {
        @Override
        public void run() {
            if (mOrderId != 0)
                queryOderInfo(mOrderId);
        }
    };

    /**
     * 支付宝支付
     *
     * @param alipayInfo 获取的支付宝支付消息
     * @param orderId    订单号
     */
    private void executeAliPay(String alipayInfo, final long orderId) {
        if (TextUtils.isEmpty(alipayInfo)) {
            // With mOrderId cleared, onResume will not query an order that never reached Alipay.
            mOrderId = 0;
            stopProgressDialog();
            Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_LONG).show();
            Log.e(TAG, "doAliPay error alipayInfo is null");
            return;
        }

        // Every callback clears mOrderId first, so status is queried only from the callback and
        // not from onResume. onSuccess and onDealing both query, and the server result picks the
        // page.
        new Alipay(this, alipayInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                mOrderId = 0;
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_LONG).show();
                queryOderInfo(orderId);
            }

            @Override
            public void onDealing() {
                mOrderId = 0;
                queryOderInfo(orderId);
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int error) {
                // payFail finishes the activity before the toast is made. The toasts use the
                // application context.
                mOrderId = 0;
                payFail();
                switch (error) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_LONG).show();
                        break;

                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_LONG).show();
                        break;

                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_LONG).show();
                        break;

                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                // On cancel the user stays here with the dialog closed. Paying again calls
                // placeOrder, which places a new order.
                mOrderId = 0;
                stopProgressDialog();
                Toast.makeText(getApplication(), "支付宝支付取消!!!", Toast.LENGTH_LONG).show();
            }
        }).doPay();
    }

    /**
     * 微信支付
     *
     * @param wxPay   获取的微信支付信息
     * @param orderId 订单号
     */
    private void excuteWechatPay(WeixinPay wxPay, final long orderId) {
        if (wxPay == null) {
            mOrderId = 0;
            stopProgressDialog();
            Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_LONG).show();
            return;
        }

        // WXPay is initialised with the app id from the pay info before its shared instance is
        // used.
        WXPay.init(this, wxPay.appId());
        WXPay.getInstance().doPay(wxPay, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                mOrderId = 0;
                queryOderInfo(orderId);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int error_code) {
                mOrderId = 0;
                payFail();
                Log.e(TAG, "weixin pay failure code:" + error_code);
                // Codes 1 to 3 each get a toast. Any other code is only logged.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_LONG).show();
                        break;

                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_LONG).show();
                        break;

                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                mOrderId = 0;
                stopProgressDialog();
                Toast.makeText(getApplication(), "微信支付取消!!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "查询支付状态：" + mOrderId);
        // When mOrderId is still non-zero on return to the foreground, status is queried after 500
        // ms.
        if (mOrderId != 0)
            mHandler.postDelayed(mRun, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "取消状态查询");
        // Removing mRun cancels a pending delayed query. onResume posts it again if mOrderId is
        // still set.
        mHandler.removeCallbacks(mRun);
    }
}
