package com.ebensz.shop.net;

/**
 * The backend's response wrapper, returned by every API call. The JSON form is
 * {"code":"200","msg":"...","time":1700000000000,"data":...}: code is the business code as a
 * string ("200" success; e.g. "400" bad request or wrong SMS code, "401" resource offline, "701"
 * robot offline, "802" not purchased), time the server time in epoch milliseconds.
 *
 * @param <T> type of the data field
 */
public class Resp<T> {

    private static final String CODE_SUCCESS = "200";

    private String code;
    private String msg;
    private long time;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** Server time of the answer in epoch milliseconds. */
    public long getTime() {
        return time;
    }

    public T getData() {
        return data;
    }

    /** True when the code is "200". The data may still be null. */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    @Override
    public String toString() {
        return "Resp{code='" + code + "', msg='" + msg + "', time=" + time + ", data=" + data + '}';
    }
}
