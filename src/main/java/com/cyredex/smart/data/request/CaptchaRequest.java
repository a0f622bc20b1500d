package com.cyredex.smart.data.request;

/**
 * Body of the SMS code login: the phone number (spaces of the input field removed) and the code.
 */
public class CaptchaRequest {

    private String phone;
    private String code;

    public CaptchaRequest(String phone, String code) {
        this.phone = SmsTemplet.digits(phone);
        this.code = code;
    }
}
