/*
 * Wallet summary whose balance and total top-up are kept as whole hundredths. formatBalance shows
 * the balance with two decimals, e.g. 500 as 5.00, using the default locale's separator.
 */
package com.cyredex.smart.data.bean;

import java.util.Locale;

public class WalletInfo {

    private long walletId;

    /**
     * 当前余额
     */
    private long walletBalance;

    /**
     * 充值总额
     */
    private long walletTotalAmt;

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public long getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public long getWalletTotalAmt() {
        return walletTotalAmt;
    }

    public void setWalletTotalAmt(long walletTotalAmt) {
        this.walletTotalAmt = walletTotalAmt;
    }

    public String formatBalance() {
        return String.format(Locale.getDefault(), "%.2f", walletBalance / 100f);
    }
}
