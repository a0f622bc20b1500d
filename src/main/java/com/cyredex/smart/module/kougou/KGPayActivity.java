/*
 * Runs a Kugou membership purchase screen: it loads the device's purchasable items, places an
 * order, fetches payment data for Alipay or WeChat, hands it to the chosen payment SDK, and then
 * asks the server for the final order status. The device comes from the locally stored current
 * device id, and both loadPayInfo and pay stop early with a toast when no DeviceInfo exists for
 * it. mOrderId is the state shared across the flow: it is set once payment data arrives and
 * cleared by every payment callback. The resume and pause hooks use it to poll the status once
 * when the user comes back without a callback having cleared it. Every status outcome opens
 * PayResultActivity and finishes this screen.
 */
package com.cyredex.smart.module.kougou;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.google.gson.Gson;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.bean.Order;
import com.cyredex.smart.data.bean.OrderInfo;
import com.cyredex.smart.data.bean.OrderStatus;
import com.cyredex.smart.data.bean.PayResult;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.kugou.KGActive;
import com.cyredex.smart.data.persistence.kugou.KGOrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityPayBinding;
import com.cyredex.smart.module.pay.Alipay;
import com.cyredex.smart.module.pay.PayEvent;
import com.cyredex.smart.module.pay.WXPay;
import com.cyredex.smart.module.pay.WeixinPay;
import com.cyredex.smart.module.vip.PayResultActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 *  酷狗支付
 */
public class KGPayActivity extends XFragmentActivity<ActivityPayBinding> {
    /**
     * Created while the activity is constructed, so its runnables run on the thread that built the
     * activity. It is used only to delay mRun in onResume and to cancel it in onPause.
     */
    Handler mHandler = new Handler();

    /**
     * Extra key under which paySuccess forwards the purchased KGActive to the result screen.
     */
    public static final String GOODS = "goods";
    public static final String FROM_TYPE = "from_type";
    public static final String PAY_INFO = "payinfo";
    private static final String TAG = "PayFragment";

    private static final String REQUEST_CODE = "requset_code";

    /**
     * Order whose payment is still awaiting a result; 0 means none. It is set in pay's subscriber
     * and reset to 0 in every SDK callback.
     */
    private long mOrderId;
    /**
     * Amount of the placed order, kept so the later status query can put it in the success
     * PayResult as a string.
     */
    private double mAmount;


    private KGOrderAdapter goodAdapter;

    private KGActive kgActive;


    /**
     * Puts the item under the "data" extra, which init reads back; pay dereferences that item's
     * id, so the screen is meant to be opened this way.
     */
    public static void start(Context context,KGActive kgActive){
        Intent intent = new Intent(context,KGPayActivity.class);
        intent.putExtra("data",kgActive);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(getString(R.string.pay_result));
        // Alipay starts selected, and the two click listeners below keep exactly one box checked.
        // Later code treats "Alipay unchecked" as WeChat.
        viewBinding.viewPay.cbWechat.setChecked(false);
        viewBinding.viewPay.cbAli.setChecked(true);

        kgActive = getIntent().getParcelableExtra("data");

        initGoodView();
        viewBinding.viewPay.cbAli.setOnClickListener(v -> {
            viewBinding.viewPay.cbWechat.setChecked(false);
            viewBinding.viewPay.cbAli.setChecked(true);
        });
        viewBinding.viewPay.cbWechat.setOnClickListener(v -> {
            viewBinding.viewPay.cbWechat.setChecked(true);
            viewBinding.viewPay.cbAli.setChecked(false);
        });
        // Payment starts only after the permission request emits true. On denial nothing happens
        // and no progress dialog is shown.
        viewBinding.btnPay.setOnClickListener(v->{
            RxPermissions rxPermissions = new RxPermissions(this);
            mCompositeDisposable.add(rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            startProgressDialog();
                            pay();
                        }
                    }));
        });
    }
    /**
     * Binds the goods list, hides the other list in the layout, and then starts the network load
     * that fills goodAdapter.
     */
    public void initGoodView(){

        goodAdapter = new KGOrderAdapter();
        viewBinding.goodRecycle.setAdapter(goodAdapter);
        viewBinding.goodRecycle.setLayoutManager(new LinearLayoutManager(this));

        viewBinding.recyclerview.setVisibility(View.GONE);
        loadPayInfo();
    }

    private void loadPayInfo() {
        long deviceId = SpExUtils.getCurrentDeviceId();
        DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(deviceId);
        if (deviceInfo==null){
            showShortToast("没有机器信息");
            return;
        }
        // The device's Kugou IoT type, channel code and serial number select which goods the
        // server offers. Failures are only logged, so the list stays empty.
        mCompositeDisposable.add(SmartApiHelper.getKGOrder(deviceInfo.kugouIotType,deviceInfo.channelCode,deviceInfo.sn)
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if(response.getData()!=null && response.getData().size()>0){
                            // Goods of type 0 are removed from the response list before display.
                            // The price fields show the first remaining item, and nothing is shown
                            // when none remain.
                            List<Membership> goodslist = getGoodsList(response.getData());
                            if (goodslist.size()>0){
                                viewBinding.viewPayInfo.tvPrice.setText(CommonUtils.formatPrice(goodslist.get(0).getPrice(),R.string.normal_price));
                                // The total equals the first item's price alone. For example, a
                                // first item priced 15 shows 15 in both fields, whatever else is
                                // in the list.
                                viewBinding.tvPriceSum.setText(String.valueOf("合计："+"￥"+CommonUtils.formatPrice(goodslist.get(0).getPrice(),R.string.normal_price)));
                                goodAdapter.setNewData(goodslist);
                            }
                        }
                    }
                }, e -> {
                    Log.e(TAG, "init payinfo error:", e);
                })
        );
    }

    /**
     * Drops the entries of type 0 from the given list and returns it.
     */
    public List<Membership> getGoodsList(List<Membership> paylist){
        // This new list is returned only for null or empty input. Otherwise the caller's own list
        // is filtered in place through its iterator and returned, so the caller sees the removals.
        List<Membership> goodslist = new ArrayList<>();
        if (paylist==null || paylist.isEmpty()){
            return goodslist;
        }
        Iterator<Membership> iterator = paylist.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType()==0){
                iterator.remove();
            }
        }
        return paylist;
    }

    /**
     * Runs after the progress dialog is started. Every branch that does not reach a payment SDK
     * stops the dialog itself.
     */
    private void pay() {
        long deviceId = SpExUtils.getCurrentDeviceId();
        DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(deviceId);
        if (deviceInfo == null) {
            stopProgressDialog();
            showShortToast("没有机器信息");
            return;
        }

        // The order names the item passed to start and the current device's IoT type and serial
        // number.
        KGOrderItem item = new KGOrderItem();
        item.setGoodsId(kgActive.getId());
        item.setGoodsType(deviceInfo.kugouIotType);
        item.setSn(deviceInfo.sn);
        mCompositeDisposable.add(SmartApiHelper.placeKGOrder(item)
                .flatMap(new Function<Resp<Order>, Publisher<Resp<OrderInfo>>>() {
                    @Override
                    public Publisher<Resp<OrderInfo>> apply(Resp<Order> orderResp) throws Exception {
                        mAmount = orderResp.getData().getAmount();
                        // The pay method is read when the order response arrives: 2 requests
                        // Alipay data and 1 requests WeChat data. The accept below checks the same
                        // box again to choose how to read payInfo.
                        return SmartApiHelper.getPayInfo(viewBinding.viewPay.cbAli.isChecked() ? 2 : 1, orderResp.getData().getOrderId());
                    }
                })
                .subscribe(new Consumer<Resp<OrderInfo>>() {
                    @Override
                    public void accept(Resp<OrderInfo> response) throws Exception {
                        // Only a successful response reaches a payment path. The Alipay path runs
                        // while Alipay is checked, otherwise payInfo is parsed as WeChat JSON.
                        if (!response.isSuccess()) {
                            stopProgressDialog();
                            showShortToast("支付错误");
                            return;
                        }
                        if (viewBinding.viewPay.cbAli.isChecked()) {
                            OrderInfo orderInfo = response.getData();
                            Log.e(TAG, "支付getOrderId = " + orderInfo.getOrderId());
                            // Setting mOrderId here lets onResume query the status if the user
                            // returns before a callback clears it.
                            mOrderId = orderInfo.getOrderId();
                            executeAliPay(orderInfo.getPayInfo(), orderInfo.getOrderId());
                        } else {
                            OrderInfo orderInfo = response.getData();
                            String json = orderInfo.getPayInfo();
                            Log.e(TAG, "支付getOrderId = " + orderInfo.getOrderId());
                            mOrderId = orderInfo.getOrderId();
                            // payInfo is parsed as JSON into WeixinPay. A null result is handled
                            // by the null check in excuteWechatPay.
                            WeixinPay weixinPay = new Gson().fromJson(json, WeixinPay.class);
                            excuteWechatPay(weixinPay, orderInfo.getOrderId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopProgressDialog();
                        Log.e(TAG, "Get pay info error:", throwable);
                    }
                })
        );
    }

    /**
     * Asks the server for the order's status. Payment counts as done only when the response
     * succeeds, carries data, and that data reports isPaySuccess. Every branch stops the dialog,
     * posts a PayEvent on RxBus with the outcome, and opens a result screen that finishes this
     * activity.
     */
    public void queryOderInfo(final long orderid) {
        mCompositeDisposable.add(SmartApiHelper.getOrderStatus(orderid)
                .subscribe(new Consumer<Resp<OrderStatus>>() {
                    @Override
                    public void accept(Resp<OrderStatus> response) throws Exception {
                        stopProgressDialog();
                        if (response.isSuccess() && response.getData()!=null && response.getData().isPaySuccess()) {
                            //支付成功
                            paySuccess(new PayResult(true, orderid, String.valueOf(mAmount)));
                            RxBus.getDefault().post(new PayEvent(true));
                        } else {
                            //支付失败
                            RxBus.getDefault().post(new PayEvent(false));
                            payFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopProgressDialog();
                        //支付失败
                        Log.e(TAG, "queryOderInfo:", throwable);
                        RxBus.getDefault().post(new PayEvent(false));
                        // Only the network-error branch also triggers a VIP info sync.
                        SyncDataManager.syncVipInfo();
                        payNetworkError();
                    }
                }));
    }

    /**
     * Same as payFail except that the fourth PayResult argument is 2 instead of 0.
     */
    public void payNetworkError() {
        Intent intent = new Intent(KGPayActivity.this, PayResultActivity.class);
        intent.putExtra("pay_result", new PayResult(false, 0L, null, 2));
        intent.putExtra("pay_type", 1);
        startActivity(intent);
        finish();
    }

    public void payFail() {
        Intent intent = new Intent(KGPayActivity.this, PayResultActivity.class);
        intent.putExtra("pay_result", new PayResult(false, 0L, null, 0));
        intent.putExtra("pay_type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the failure screens, this passes the caller's PayResult, which carries the order id
     * and amount, and the purchased item when one is known.
     */
    public void paySuccess(PayResult result) {
        Intent intent = new Intent(KGPayActivity.this, PayResultActivity.class);
        intent.putExtra("pay_type", 1);
        intent.putExtra("pay_result", result);
        if(kgActive!=null){
            intent.putExtra(GOODS, kgActive);
        }
        startActivity(intent);
        finish();
    }

    /**
     * An empty payInfo is rejected before any SDK call, and the order id is cleared so onResume
     * will not poll it.
     */
    private void executeAliPay(final String alipayInfo, final long orderId) {
        if (TextUtils.isEmpty(alipayInfo)) {
            mOrderId = 0;
            Log.e(TAG, "doAliPay error alipayInfo is null");
            stopProgressDialog();
            showShortToast("支付错误");
            return;
        }
        new Alipay(KGPayActivity.this, alipayInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                mOrderId = 0L;
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_LONG).show();
                // Success and dealing both defer to the server status query instead of trusting
                // the SDK result. That query decides which result screen opens.
                queryOderInfo(orderId);
            }

            @Override
            public void onDealing() {
                mOrderId = 0L;
                queryOderInfo(orderId);
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int error) {
                mOrderId = 0;
                // payFail finishes the activity before the toast is shown, and the toast uses the
                // application context.
                payFail();
                // Each SDK error code picks its own message. Any other code shows a generic
                // payment error.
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
                // A cancel clears the order and hides the dialog but keeps the user on this
                // screen, so payment can be retried.
                mOrderId = 0L;
                stopProgressDialog();
                Toast.makeText(getApplication(), "支付宝支付取消!!!", Toast.LENGTH_LONG).show();
            }
        }).doPay();
    }

    private void excuteWechatPay(WeixinPay weixinPay, final long orderId) {
        if (weixinPay == null) {
            mOrderId = 0L;
            stopProgressDialog();
            showShortToast("支付错误");
            return;
        }
        // Initialises WXPay with the app id from this payload, then hands the payload to the
        // shared instance.
        WXPay.init(KGPayActivity.this, weixinPay.appId());
        WXPay.getInstance().doPay(weixinPay, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                mOrderId = 0L;
                queryOderInfo(orderId);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int error_code) {
                mOrderId = 0L;
                // As with Alipay errors, the failure screen opens first, and the code is logged
                // before the message is chosen.
                payFail();
                Log.e(TAG, "weixin pay failure code:" + error_code);
                switch (error_code) {
                    case 1:
                        // 未安装微信或微信版本过低
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_LONG).show();
                        break;

                    case 2:
                        // 参数错误
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_LONG).show();
                        break;

                    case 3:
                        // 支付失败
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                        break;
                    // Unlisted WeChat error codes show no toast, only the log line and the failure
                    // screen.
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                mOrderId = 0L;
                stopProgressDialog();
                Toast.makeText(getApplication(), "微信支付取消!!!", Toast.LENGTH_LONG).show();
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "查询支付状态：" + mOrderId);
        // A non-zero id here means no payment callback has cleared the order yet. The 500 ms delay
        // gives a callback that arrives around resume the chance to clear it first.
        if (mOrderId != 0) {
            mHandler.postDelayed(mRun, 500);
        }
    }

    /**
     * Reads mOrderId when it runs, not when it was posted. A callback that clears the id in the
     * meantime therefore makes it skip the query.
     */
    Runnable mRun = new Runnable() {
        @Override
        public void run() {
            if (mOrderId != 0) {
                queryOderInfo(mOrderId);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "取消状态查询");
        // Cancels a pending delayed query so that none fires while the screen is not in the
        // foreground.
        mHandler.removeCallbacks(mRun);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

}
