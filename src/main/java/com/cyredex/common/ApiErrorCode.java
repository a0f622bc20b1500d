package com.cyredex.common;

/**
 * Business error codes the backend returns in Resp.code, with the message shown for each.
 */
public enum ApiErrorCode {
    /** The device is already bound by another account. */
    CODE_601("601", "该设备已被其他用户绑定"),
    /** The serial number is unknown to the server. */
    CODE_602("602", "设备不存在，请检查设备序列号"),
    /** Any other bind failure. */
    CODE_611("611", "设备绑定失败，请稍后重试");

    private final String code;
    private final String msg;

    ApiErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
