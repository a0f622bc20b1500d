package com.cyredex.smart.data.request;

/**
 * Body of the SMS code request: the phone number the code goes to.
 */
public class SmsTemplet {

    private String phone;

    public SmsTemplet(String phone) {
        this.phone = digits(phone);
    }

    /**
     * The phone field shows "138 1234 5678"; the backend takes "13812345678".
     */
    static String digits(String phone) {
        return phone == null ? null : phone.replaceAll("\\s", "");
    }
}
