/*
 * Shows a web page inside a screen that has a back button. The title and the page address come
 * from intent extras. initView reads both before initData uses the address, and a missing address
 * shows an error toast and closes the screen. The WebView client lets the page close the screen by
 * navigating to a special URL. It also copies the page's own title into the bar unless that title
 * looks like an address. The WebView is destroyed together with the activity.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityArticleDetailsH5Binding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.webview.SmartWebViewClient;

/**
 *
 * Describe: 通用H5
 */

public class ArticleDetailsH5Activity extends XFragmentActivity<ActivityArticleDetailsH5Binding> {
    /**
     * Intent extra keys read in initView; a caller must put a non-empty address under H5_URL, or
     * the screen closes at once.
     */
    public static final String H5_TITLE_NAME = "H5_TITLE_NAME";
    public static final String H5_URL = "H5_URL";

    /**
     * Set in initView from the intent and read in initData; null or empty means there is nothing
     * to load.
     */
    private String url;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // initView must run before initData, because initData reads the url that initView fills
        // in.
        initView();
        initData();
    }

    private void initView() {
        String titleName = getIntent().getStringExtra(H5_TITLE_NAME);
        // A missing or empty title extra falls back to the app name.
        setActionBarTitle(EmptyUtils.isEmpty(titleName) ? getString(R.string.app_name) : titleName);
        url = getIntent().getStringExtra(H5_URL);
    }

    private void initData() {
        if (EmptyUtils.isEmpty(url)) {
            ToastUtils.showToast(getString(R.string.error_server));
            // The return after finish() keeps the client from being attached and stops loadUrl
            // from being called with an empty address.
            finish();
            return;
        }
        viewBinding.webView.setWebViewClient(new SmartWebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page asks to close itself through this pseudo-scheme
                if(!TextUtils.isEmpty(url) && url.contains("callfunction://closeWebView?")){
                    // Returning true stops the WebView from trying to load the pseudo-scheme URL;
                    // contains() matches the marker anywhere, so extra text such as parameters may
                    // follow the question mark.
                    onBackPressed();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view,url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Empty titles and titles starting with "http" are skipped, so an address-like
                // title never replaces the bar title.
                if(!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")){
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if(!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")){
                    setTitle(view.getTitle());
                }
            }
        });
        viewBinding.webView.loadUrl(url);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the activity goes away.
        viewBinding.webView.destroy();
    }

    @Override
    public boolean getGrayBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details_h5;
    }
}
