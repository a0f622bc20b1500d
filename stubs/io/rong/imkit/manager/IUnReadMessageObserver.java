package io.rong.imkit.manager;

/**
 * Stand-in for the RongCloud IMKit unread-count observer.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
