package com.cyredex.smart.data.bean;

/**
 * Payment state of an order or of bought goods.
 */
public class OrderStatus {

    private boolean paySuccess;

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
