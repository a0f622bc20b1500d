package com.cyredex.smart.utils;

import android.content.Context;

import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.smart.data.source.MainRepository;

/**
 * Hands out the app-wide dependencies: the application context and the repositories.
 */
public class Injection {

    private Injection() {
    }

    /** The application context (set up by the application through RxRetrofitApp). */
    public static Context provideContext() {
        return RxRetrofitApp.getApplication();
    }

    public static MainRepository provideMainRepository() {
        return MainRepository.getInstance();
    }
}
