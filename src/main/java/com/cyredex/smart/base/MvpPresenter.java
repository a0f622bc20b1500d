package com.cyredex.smart.base;

/**
 * A presenter of the MVP screens: subscribe starts its work, unsubscribe drops it.
 */
public interface MvpPresenter {

    void subscribe();

    void unsubscribe();
}
