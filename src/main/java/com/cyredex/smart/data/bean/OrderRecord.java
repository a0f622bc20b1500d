package com.cyredex.smart.data.bean;

import com.cyredex.smart.R;
import com.cyredex.smart.utils.UnitUtil;

/**
 * A purchase record. Times are epoch milliseconds, price is in fen; payType 1 is WeChat, 2
 * Alipay.
 */
public class OrderRecord {

    private long orderId;
    private long goodsId;
    private String goodsName;
    private long price;
    private int payType;
    private long createTime;
    private long vipStartTime;
    private long vipEndTime;

    public long getOrderId() {
        return orderId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    /**
     * The price in yuan with two decimals.
     */
    public String price() {
        return UnitUtil.RMBFen2Yuan(price);
    }

    /**
     * The string resource naming the payment method.
     */
    public int method() {
        switch (payType) {
            case 1:
                return R.string.pay_method_wechat;
            case 2:
                return R.string.pay_method_alipay;
            default:
                return R.string.pay_method_other;
        }
    }
}
