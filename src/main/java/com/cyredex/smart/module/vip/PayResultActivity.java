/*
 * Shows the outcome of a payment described by the launching Intent. PAY_TYPE picks the flow (1, or
 * any other value with 0 as the default), and PAY_RESULT carries a parcelable PayResult. init
 * reads both and calls setKuGouState or setState, which restyle the icon, status text, order and
 * price lines and the buttons. On failure, status 0 and status 2 each get their own look; any
 * other status leaves the views as the layout defines them. btn closes the screen, btnCancel and
 * btnKgLogin open KGLoginActivity and close this one, and btnKgNotLogin opens MainActivity while
 * this screen stays in the back stack.
 */
package com.cyredex.smart.module.vip;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.PayResult;
import com.cyredex.smart.databinding.ActivityPayResultBinding;
import com.cyredex.smart.module.kougou.KGLoginActivity;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.ui.base.XFragmentActivity;

public class PayResultActivity extends XFragmentActivity<ActivityPayResultBinding> {

    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_TYPE = "pay_type";
    /**
     * 0 when the extra is missing, which sends the result to setState.
     */
    private int fromType;//1 酷狗

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText(R.string.title_pay_resullt);
        fromType = getIntent().getIntExtra(PAY_TYPE, 0);
        // Null when the extra is missing; then no state is applied and the layout defaults stay,
        // but the button listeners below are still attached.
        Object result = getIntent().getParcelableExtra(PAY_RESULT);
        if (result != null) {
            if (fromType == 1) {
                setKuGouState(((PayResult) result).isSuccess, (PayResult) result);
            } else {
                setState(((PayResult) result).isSuccess(), (PayResult) result);
            }
        }
        // The listeners are set whatever the result, so each button works whenever the layout or a
        // state method makes it visible.
        viewBinding.btn.setOnClickListener(v -> {
            finish();
        });

        viewBinding.btnCancel.setOnClickListener(v -> {
            goKG();
        });

        viewBinding.btnKgLogin.setOnClickListener(v -> {
            goKG();
        });

        viewBinding.btnKgNotLogin.setOnClickListener(v -> {
            goMain();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    /**
     * 状态 0-失败 2-支付中
     */
    public void setState(boolean isSuccess, PayResult payBody) {
        // In this flow btn is shown for every outcome, success or failure.
        viewBinding.btn.setVisibility(View.VISIBLE);
        if (isSuccess) {
            viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_success);
            viewBinding.btn.setText(R.string.pay_sure);
            viewBinding.btn.setBackgroundResource(R.drawable.selector_btn_commit);
            viewBinding.btn.setTextColor(getResources().getColor(R.color.white));
            viewBinding.tvPayState.setText(R.string.pay_status_success);
            viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize23));
            viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_text_origin));
            // %d needs an integral orderId, or String.format throws
            // IllegalFormatConversionException.
            viewBinding.tvPayOrder.setText(String.format("订单号：%d", payBody.getOrderId()));
            viewBinding.tvPayPrice.setText(String.format("已付款：%s", payBody.getPrice()));
            viewBinding.tvPayIng.setVisibility(View.GONE);
        } else {
            // Status 0 shows the pay-again button and the fail icon. Status 2 shows the paying
            // text, the selector_btn_logout background and tvPayIng. Any other value only makes
            // btn visible.
            switch (payBody.getStatus()) {
                case 0:
                    viewBinding.btn.setText(R.string.pay_again);
                    viewBinding.btn.setBackgroundResource(R.drawable.selector_btn_commit);
                    viewBinding.btn.setTextColor(getResources().getColor(R.color.white));
                    viewBinding.tvPayState.setText(R.string.pay_status_fail);
                    viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize17));
                    viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_black));
                    viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_fail);
                    viewBinding.tvPayIng.setVisibility(View.GONE);
                    break;
                case 2:
                    viewBinding.tvPayState.setText(R.string.pay_status_paying);
                    viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize17));
                    viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_black));
                    viewBinding.btn.setText(R.string.pay_sure);
                    viewBinding.btn.setBackgroundResource(R.drawable.selector_btn_logout);
                    viewBinding.btn.setTextColor(getResources().getColor(R.color.app_color_text_origin));
                    viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_ing);
                    viewBinding.tvPayIng.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 酷狗支付结果
     */
    private void setKuGouState(boolean isSuccess, PayResult payBody) {
        // Success shows the llKG group instead of btn, so btn keeps the visibility set in the
        // layout.
        if (isSuccess) {
            viewBinding.llKG.setVisibility(View.VISIBLE);
            viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_success);
            viewBinding.tvPayState.setText(R.string.pay_status_success);
            viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize23));
            viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_text_origin));
            viewBinding.tvPayOrder.setText(String.format("订单号：%d", payBody.getOrderId()));
            viewBinding.tvPayPrice.setText(String.format("已付款：%s", payBody.getPrice()));
            viewBinding.tvPayIng.setVisibility(View.GONE);
        } else {
            viewBinding.btn.setVisibility(View.VISIBLE);
            switch (payBody.getStatus()) {
                case 0:
                    // A literal string here, while setState uses the pay_again resource for the
                    // same case.
                    viewBinding.btn.setText("再次支付");
                    viewBinding.btn.setBackgroundResource(R.drawable.selector_btn_commit);
                    viewBinding.btn.setTextColor(getResources().getColor(R.color.white));
                    // The extra cancel button appears only on failure in this flow, and it leads
                    // to KGLoginActivity through goKG.
                    viewBinding.btnCancel.setVisibility(View.VISIBLE);
                    viewBinding.btnCancel.setBackgroundResource(R.drawable.selector_btn_logout);
                    viewBinding.tvPayState.setText(R.string.pay_status_fail);
                    viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize17));
                    viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_black));
                    viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_fail);
                    viewBinding.tvPayIng.setVisibility(View.GONE);
                    break;
                case 2:
                    viewBinding.tvPayState.setText(R.string.pay_status_paying);
                    viewBinding.tvPayState.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize17));
                    viewBinding.tvPayState.setTextColor(getResources().getColor(R.color.app_color_black));
                    viewBinding.btn.setText(R.string.pay_sure);
                    viewBinding.btn.setBackgroundResource(R.drawable.selector_btn_logout);
                    viewBinding.btn.setTextColor(getResources().getColor(R.color.app_color_text_origin));
                    viewBinding.ivPayState.setImageResource(R.drawable.ic_pay_ing);
                    viewBinding.tvPayIng.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void goMain() {
        // No finish here, so pressing back from MainActivity returns to this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    private void goKG() {
        // finish runs right after starting the login screen, so back does not return to this
        // result.
        startActivity(new Intent(this, KGLoginActivity.class));
        finish();
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }


    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
