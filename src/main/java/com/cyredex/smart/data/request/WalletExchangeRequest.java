/*
 * Request body for exchanging a card by its number, with a password only when the second
 * constructor or setCard_pwd supplies one.
 */
package com.cyredex.smart.data.request;

public class WalletExchangeRequest {
    private String card_number;
    private String card_pwd;

    /**
     * card_pwd stays null with this constructor.
     */
    public WalletExchangeRequest(String card_number){
        this.card_number=card_number;
    }
    public WalletExchangeRequest(String card_number,String card_pwd){
        this.card_number=card_number;
        this.card_pwd=card_pwd;
    }

    public String getCard_pwd() {
        return card_pwd;
    }

    public void setCard_pwd(String card_pwd) {
        this.card_pwd = card_pwd;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
