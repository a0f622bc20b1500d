package com.cyredex.smart.data.im.db.model;

/**
 * A finished call, found by the time it ended (epoch milliseconds).
 */
public class Call {

    private long callFinishTime;

    public long getCallFinishTime() {
        return callFinishTime;
    }

    public void setCallFinishTime(long callFinishTime) {
        this.callFinishTime = callFinishTime;
    }
}
