/*
 * Runs one Alipay payment for a prepared order string and turns the SDK's resultStatus into one of
 * four callback methods. The blocking SDK call runs on the io scheduler and the result is
 * delivered on the main thread. An exception or an unreadable result is reported as ERROR_RESULT.
 */
package com.cyredex.smart.module.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pays an order string with the Alipay SDK and maps its result status to the callback. The SDK
 * call blocks, so it runs on the io scheduler; the callback comes on the main thread.
 */
public class Alipay {
    private static final String TAG = "Alipay";

    public static final int ERROR_RESULT = 1;   //支付结果解析错误
    public static final int ERROR_PAY = 2;      //支付失败
    public static final int ERROR_NETWORK = 3;  //网络连接错误

    /**
     * The activity the SDK's pay screen runs over.
     */
    private final Activity mActivity;
    private final String mParams;
    /**
     * May be null; results are then dropped.
     */
    private final AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    public void doPay() {
        // Any exception from the SDK call, or a null result map, reaches the error handler below
        // and becomes ERROR_RESULT.
        Observable.fromCallable(() -> new PayTask(mActivity).payV2(mParams, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> {
                    Log.e(TAG, "alipay error:", e);
                    if (mCallback != null) {
                        mCallback.onError(ERROR_RESULT);
                    }
                });
    }

    /**
     * Example: a map with resultStatus "6004" calls onDealing, and one with an unlisted status
     * such as "4000" falls through to onError(ERROR_PAY).
     */
    private void onResult(Map<String, String> result) {
        if (mCallback == null) {
            return;
        }
        String status = result.get("resultStatus");
        // A missing or empty status cannot be classified, so it counts as a parse error, not as a
        // failed payment.
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (status) {
            case "9000"://支付成功
                mCallback.onSuccess();
                break;
            case "8000"://处理中
            case "6004"://结果未知
                mCallback.onDealing();
                break;
            case "6001"://用户取消
                mCallback.onCancel();
                break;
            case "6002"://网络连接出错
                mCallback.onError(ERROR_NETWORK);
                break;
            default:
                mCallback.onError(ERROR_PAY);
                break;
        }
    }

    /**
     * Exactly one method is called per doPay.
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error);

        void onCancel();
    }
}
