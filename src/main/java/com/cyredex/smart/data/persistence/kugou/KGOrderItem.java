package com.cyredex.smart.data.persistence.kugou;

/**
 * Body of a Kugou order: the offer bought, the device's Kugou product type and its sn.
 */
public class KGOrderItem {

    private long goodsId;
    private int goodsType;
    private String sn;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
