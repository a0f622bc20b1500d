package com.cyredex.smart.data.persistence;

/**
 * The fee kind of paid content (album, course, track) and the checks the pay bars rest on. Fee
 * codes: 0 free, 1 limited free (treated as free, no badge), 2 free for VIPs, 3 paid by everyone
 * (VIPs at the VIP price).
 */
public interface Fee {

    int FREE = 0;
    int LIMITED_FREE = 1;
    int VIP_FREE = 2;
    int ALL_PAY = 3;

    /**
     * Price in fen.
     */
    long getPrice();

    /**
     * Free for everyone.
     */
    boolean isFree();

    boolean isVipFree();

    boolean isAllPay();

    /**
     * Already bought by the user.
     */
    boolean isPay();

    /**
     * Whether a fee gets a badge: only VIP-free and paid content do.
     */
    static boolean showFee(int fee) {
        return fee == VIP_FREE || fee == ALL_PAY;
    }

    /**
     * The badge text of a fee: "VIP" or "精品"; empty for fees without a badge.
     */
    static String getFeeString(int fee) {
        switch (fee) {
            case VIP_FREE:
                return "VIP";
            case ALL_PAY:
                return "精品";
            default:
                return "";
        }
    }

    /**
     * Free and limited free content plays without a purchase.
     */
    static boolean isFree(int fee) {
        return fee == FREE || fee == LIMITED_FREE;
    }
}
