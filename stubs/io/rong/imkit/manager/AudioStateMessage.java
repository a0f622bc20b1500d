package io.rong.imkit.manager;

/**
 * Stand-in for the RongCloud IMKit audio state message: what happened, and an optional object.
 */
public class AudioStateMessage {
    public int what;
    public Object obj;
}
