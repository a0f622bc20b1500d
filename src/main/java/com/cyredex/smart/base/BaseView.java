package com.cyredex.smart.base;

/**
 * The view side of an MVP contract.
 *
 * @param <T> the contract's presenter type
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
