/*
 * Shows a WebView that loads the URL passed in through `build`'s bundle. A custom client closes
 * the page when a close marker appears in a navigated URL and copies page titles to the toolbar.
 * The WebView is destroyed in `onDestroy`.
 */
package com.cyredex.smart.module.vip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentWebviewBinding;
import com.cyredex.smart.ui.base.XFragmentActivity.ToolbarStyle;
import com.cyredex.smart.ui.fragment.SingleBackFragment;
import com.cyredex.smart.view.widget.webview.SmartWebViewClient;

public class WebFragment extends SingleBackFragment<FragmentWebviewBinding> {

    public static final String URL = "url";

    /**
     * Stays null without arguments; a null or empty URL means no client is set and nothing is
     * loaded.
     */
    String mUrl = null;

    public static Bundle build(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        return bundle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(URL);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            viewBinding.webView.setWebViewClient(new SmartWebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The marker can appear anywhere in the URL. Returning true stops the WebView
                    // from trying to load it after `onBackPressed`.
                    if (!TextUtils.isEmpty(url) && url.contains("callfunction://closeWebView?")) {
                        onBackPressed();
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Titles beginning with "http" are skipped, so a URL-like title never replaces
                    // the toolbar title.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        setTitle(view.getTitle());
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The same title rule is applied when a load starts, so the toolbar can update
                    // before the page finishes.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        setTitle(view.getTitle());
                    }
                }
            });
            viewBinding.webView.loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources; the view must not be used after this call.
        viewBinding.webView.destroy();
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_webview;
    }
}
