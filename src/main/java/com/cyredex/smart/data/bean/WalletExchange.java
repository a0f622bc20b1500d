/*
 * Describes one wallet card exchange (id, card number, creation time, amount in hundredths). It
 * also holds static checks that decide whether a typed card number has the expected shape.
 */
package com.cyredex.smart.data.bean;

import android.text.TextUtils;

import java.util.Locale;

public class WalletExchange {

    public static final String BUNDLE_CARD_NUMBER = "WalletExchange";

    private long exchangeId;

    private String cardNumber;

    private long create_date;

    private long card_amt;

    public long getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(long exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    /**
     * True only if the whole string is one or more uppercase A to Z letters; null, empty or
     * lowercase input gives false.
     */
    public static boolean is_alpha(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("[A-Z]+");
    }

    public long getCard_amt() {
        return card_amt;
    }

    public void setCard_amt(long card_amt) {
        this.card_amt = card_amt;
    }

    /**
     * Divides the amount by 100 to show two decimals, e.g. 1234 becomes 12.34; the default locale
     * may use a comma as the separator.
     */
    public String formatBalance() {
        return String.format(Locale.getDefault(), "%.2f", card_amt / 100f);
    }

    /**
     * 过滤卡号，只接受10位或12位的卡号
     *
     * @param cardNumber 卡号
     * @return true 符合条件的卡号
     */
    public static boolean filterCard(String cardNumber) {
        // Positions not named are not checked. Example: 0A0000BC1DE0 passes, because index 1 is A,
        // indices 6 to 7 are BC, index 8 is 1 and indices 9 to 10 are DE.
        if (TextUtils.isEmpty(cardNumber)) {
            return false;
        } else if (cardNumber.length() == 12) {
            // 12位：第9位数字，第2、7-8、10-11位大写字母
            return Character.isDigit(cardNumber.charAt(8)) &&
                    is_alpha(cardNumber.substring(1, 2)) &&
                    is_alpha(cardNumber.substring(6, 8)) &&
                    is_alpha(cardNumber.substring(9, 11));
        } else if (cardNumber.length() == 10) {
            // 10位：第10位数字，第2、8-9位大写字母
            return Character.isDigit(cardNumber.charAt(9)) &&
                    is_alpha(cardNumber.substring(1, 2)) &&
                    is_alpha(cardNumber.substring(7, 9));
        } else {
            return false;
        }
    }
}
