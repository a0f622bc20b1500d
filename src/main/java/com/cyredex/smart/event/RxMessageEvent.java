package com.cyredex.smart.event;

/**
 * A named event on the RxBus, with an optional payload.
 */
public class RxMessageEvent {

    private final String eventType;
    private final Object message;

    public RxMessageEvent(String eventType) {
        this(eventType, null);
    }

    public RxMessageEvent(String eventType, Object message) {
        this.eventType = eventType;
        this.message = message;
    }

    public String getEventType() {
        return eventType;
    }

    public Object getMessage() {
        return message;
    }
}
