package com.cyredex.smart.view.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView set up for the app's H5 pages (articles, course and lesson introductions): JavaScript
 * and DOM storage on, pages fitted to the screen width, and links followed inside the view through
 * a {@link SmartWebViewClient} until the screen sets its own.
 */
public class SmartWebView extends WebView {

    public SmartWebView(Context context) {
        super(context);
        init();
    }

    public SmartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new SmartWebViewClient());
    }
}
