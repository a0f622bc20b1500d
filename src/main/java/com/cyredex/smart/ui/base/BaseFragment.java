package com.cyredex.smart.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's pages: XFragment inflates the binding, then {@link #initView(Bundle)} sets the
 * page up each time its view is created.
 */
public abstract class BaseFragment<T extends ViewBinding> extends XFragment<T> {

    /**
     * The page's layout, the one its binding type is generated from. The binding is what gets
     * inflated; this names the layout for readers.
     */
    public abstract int getFragmentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(savedInstanceState);
        return view;
    }

    /**
     * Called once per created view, after viewBinding is set. Subclasses call super first.
     */
    protected void initView(Bundle savedInstanceState) {
    }
}
