package com.cyredex.smart.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyredex.smart.databinding.ActivityWxpayCallBackBinding;
import com.cyredex.smart.module.pay.WXPay;
import com.cyredex.smart.ui.base.XBaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay callback screen. WeChat starts it with the pay result; the result goes to
 * {@link WXPay#onResp(int)}, whose callback has the pay screen confirm the order with the backend.
 */
public class WXPayEntryActivity extends XBaseActivity<ActivityWxpayCallBackBinding> implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // No pay was started in this process, or the intent is not WeChat's: nothing to report.
        WXPay wxPay = WXPay.getInstance();
        if (wxPay == null || !wxPay.getWXApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WXPay.getInstance() != null) {
            WXPay.getInstance().onResp(baseResp.errCode);
        }
        finish();
    }
}
