package io.rong.imlib.model;

/**
 * Stand-in for the RongCloud IMLib conversation model: only its conversation types are used.
 */
public class Conversation {

    /**
     * The conversation types. The conversation URI carries the lower-case name.
     */
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM,
        APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE
    }
}
