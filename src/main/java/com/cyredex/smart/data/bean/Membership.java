package com.cyredex.smart.data.bean;

/**
 * A goods entry of a price list or an order: a VIP membership (type 0), a course (1) or an album
 * (2). Prices are in fen.
 */
public class Membership {

    private long id;
    private String name;
    private int type;
    private long price;
    private long vipPrice;
    /**
     * Struck-through price; 0 when none is set.
     */
    private long delPrice;

    /**
     * Selection state of the row in a price list; set by the screen, not sent by the backend.
     */
    public boolean isCheck;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getPrice() {
        return price;
    }

    public long getVipPrice() {
        return vipPrice;
    }

    public long getDelPrice() {
        return delPrice;
    }
}
