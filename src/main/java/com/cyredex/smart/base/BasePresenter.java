package com.cyredex.smart.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter: requests are added to {@link #disposables}, which unsubscribe clears.
 */
public abstract class BasePresenter implements MvpPresenter {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
