package com.cyredex.smart.data.bean;

/**
 * Payment parameters of an order: the Alipay order string, or the WeChat pay request as JSON.
 */
public class OrderInfo {

    private long orderId;
    private String payInfo;

    public long getOrderId() {
        return orderId;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
