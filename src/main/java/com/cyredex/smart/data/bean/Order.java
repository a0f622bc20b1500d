package com.cyredex.smart.data.bean;

import com.cyredex.smart.utils.UnitUtil;

import java.util.List;

/**
 * A priced or placed order. amount is in fen.
 */
public class Order {

    private long orderId;
    /**
     * The goods names, one per line.
     */
    private String title;
    private long amount;
    private List<Membership> goods;

    public long getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The amount in yuan with two decimals, e.g. "19.90".
     */
    public String amount() {
        return UnitUtil.RMBFen2Yuan(amount);
    }

    public List<Membership> getGoods() {
        return goods;
    }
}
