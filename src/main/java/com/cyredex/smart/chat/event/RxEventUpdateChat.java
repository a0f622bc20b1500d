/*
 * An event carrying one int type code, set by its constructor and only read.
 */
package com.cyredex.smart.chat.event;

/**
 * 群聊信息更新事件
 */
public class RxEventUpdateChat {
    private int type;

    public RxEventUpdateChat(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
