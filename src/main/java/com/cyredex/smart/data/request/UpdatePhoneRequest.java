package com.cyredex.smart.data.request;

/**
 * Body of the phone number change: the new number and the SMS code sent to it.
 */
public class UpdatePhoneRequest {

    private String phone;
    private String code;

    public UpdatePhoneRequest(String phone, String code) {
        this.phone = SmsTemplet.digits(phone);
        this.code = code;
    }
}
