/*
 * Request body for a wallet top-up order: the caller gives the goods id and amount, and the
 * constructor fills in the fixed goods type and order source. Both fixed values can still be
 * changed through their setters.
 */
package com.cyredex.smart.data.request;

public class WalletPayRequest {
    private long goods_id;
    private long order_amt;//充值金额
    private long goods_type;//钱包充值固定为3
    //下单方式，1-Android
    private int order_source;

    /**
     * goods_type is set to 3, the wallet top-up type, and order_source to 1, the Android source,
     * so callers need not pass them.
     */
    public WalletPayRequest(long goods_id, long order_amt){
        this.goods_id=goods_id;
        this.order_amt=order_amt;
        this.goods_type=3;
        this.order_source=1;
    }

    public long getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(long goods_type) {
        this.goods_type = goods_type;
    }

    public int getOrder_source() {
        return order_source;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public long getOrder_amt() {
        return order_amt;
    }

    public void setOrder_amt(long order_amt) {
        this.order_amt = order_amt;
    }
}
