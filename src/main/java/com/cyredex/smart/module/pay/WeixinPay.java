/*
 * Holds the seven order fields that WXPay.doPay checks and copies into a PayReq. It has only
 * getters and no setters. orderId returns payId, which doPay sends as the prepay id.
 */
package com.cyredex.smart.module.pay;

/**
 * 01. 微信支付 bean
 */

public class WeixinPay {

    private String payId;
    private String appId;
    private String partnerId;
    private String noncestr;
    private String pkg;
    private String timestamp;
    private String sign;

    //prepayId
    public final String orderId() {
        return payId;
    }

    public final String appId() {
        return appId;
    }

    public final String partnerId() {
        return partnerId;
    }

    public final String noncestr() {
        return noncestr;
    }

    public final String pkg() {
        return pkg;
    }

    public final String timestamp() {
        return timestamp;
    }

    public final String sign() {
        return sign;
    }
}
