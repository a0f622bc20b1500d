/*
 * Wraps the WeChat SDK to start an app payment and pass its outcome to a caller-supplied callback.
 * init builds one shared instance that registers the app key, and getInstance returns it, or null
 * until init has run. doPay checks that WeChat is installed and recent enough and that every order
 * field is non-empty, then sends a PayReq. The outcome arrives later through onResp(int), which
 * maps the result code to onSuccess, onError or onCancel. Only one payment is tracked at a time,
 * because each doPay call replaces the stored callback.
 */
package com.cyredex.smart.module.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay implements IWXAPIEventHandler {


    public static final int NO_OR_LOW_WX = 1;//上报微信版本过低错误
    public static final int ERROR_PAY_PARAM = 2;//上报支付参数错误
    public static final int ERROR_PAY = 3;//上报支付失败

    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;
    private String mPayParam;

    public WXPay(Context context, String wxAppKey) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppKey);
    }

    /**
     * Only the first call creates the instance; later calls, even with a different key, keep the
     * first one.
     */
    public static void init(Context context, String wxAppKey) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppKey);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    // 支付接口
    public void doPay(WeixinPay wxPay, WXPayResultCallBack callBack) {
        // Stored before any check so that both the early errors and the later result from
        // onResp(int) reach this callback.
        mCallback = callBack;
        // 检查版本是否支持微信支付
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        if (TextUtils.isEmpty(wxPay.appId()) || TextUtils.isEmpty(wxPay.partnerId()) || TextUtils.isEmpty(wxPay.orderId())
                || TextUtils.isEmpty(wxPay.pkg()) || TextUtils.isEmpty(wxPay.noncestr()) || TextUtils.isEmpty(wxPay.timestamp()) ||
                TextUtils.isEmpty(wxPay.sign())) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = wxPay.appId();
        req.partnerId = wxPay.partnerId();
        req.prepayId = wxPay.orderId();
        req.packageValue = wxPay.pkg();
        req.nonceStr = wxPay.noncestr();
        req.timeStamp = wxPay.timestamp();
        req.sign = wxPay.sign();
        mWXApi.sendReq(req);
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }


    public void onResp(int errCode) {
        if (mCallback == null) {
            return;
        }
        switch (errCode) {
            case 0://成功
                mCallback.onSuccess();
                break;
            case -1://错误
                mCallback.onError(ERROR_PAY);
                break;
            case -2://用户取消
                mCallback.onCancel();
                break;
            default:
                break;
        }
        // Cleared so that a repeated result code for the same payment reaches the caller only
        // once; codes other than 0, -1 and -2 also clear it without notifying anyone.
        mCallback = null;
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }


    // 微信已安装且支持支付的 SDK 版本
    private boolean check() {
        // Both conditions must hold, and the reported API level is compared against a fixed
        // minimum.
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }


    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
