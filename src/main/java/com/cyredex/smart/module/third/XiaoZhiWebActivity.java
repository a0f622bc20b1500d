/*
 * Hosts a JsBridge web view that loads a page URL given in the launching intent and answers three
 * JavaScript calls from that page: fetch auth data for a device, refresh that data with a refresh
 * token, and close the page. Both auth handlers call SmartApiHelper and flatten the response into
 * a string map of token, user and device fields. They return that map to the page as JSON through
 * the bridge callback. Intent extras are read in initViews before initData registers the handlers
 * and loads the URL, so the handlers and the host check see the device id and the start URL. Each
 * network subscription is added to mCompositeDisposable.
 */
package com.cyredex.smart.module.third;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityJsbridgeBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.JSONUtils;
import com.cyredex.smart.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类是用于与H5交互
 */

public class XiaoZhiWebActivity extends XFragmentActivity<ActivityJsbridgeBinding> {
    /**
     * Log tag for exceptions caught inside the bridge handlers.
     */
    public static final String TAG = "XiaoZhiWebActivity";

    //js调用原生交互的标识
    public static final String JS_CALL_NATIVE_METHOD_GET_AUTH = "callDsNativeForAuth";
    /**
     * Handler names the page must use in its bridge calls; they must match the strings the H5 side
     * sends exactly.
     */
    public static final String JS_CALL_NATIVE_METHOD_GET_NEW_AUTH = "callDsNativeForRefreshAuth";
    public static final String JS_CALL_NATIVE_METHOD_CLOSE_PAGE = "callDsNativeFinish";


    /**
     * Intent extra keys read in initViews; a launcher supplies the page URL, the device name and
     * the device id under these keys.
     */
    public static final String H5_URL = "H5_URL";
    public static final String H5_DEVICE_NAME = "H5_DEVICE_NAME";
    public static final String H5_DEVICE_ID = "H5_DEVICE_ID";


    /**
     * Keys of the JSON map that both auth handlers send back to the page.
     */
    public static final String AUTH_TOKEN = "authToken";
    public static final String AUTH_REFRESH_TOKEN = "authRefreshToken";
    public static final String USER = "user";
    public static final String NICK_NAME = "nickName";
    public static final String USER_ID = "userId";
    /**
     * The only type value both auth handlers accept, compared ignoring case, so "xiaozhi" also
     * matches; any other type gets an error toast and no callback.
     */
    public static final String XIAO_ZHI = "XiaoZhi";

    public static final String DEVICE = "device";
    public static final String DEVICE_ID = "deviceId";

    public static final String DEVICE_NAME = "deviceName";
    String mDeviceName;
    /**
     * Defaults to 0 when the intent has no device id; sent as deviceId in the first auth request.
     */
    long deviceId;
    /**
     * Start URL; the host check compares the current page's host against this one.
     */
    private String url;

    /**
     * The first auth handler does nothing while this is false.
     */
    boolean getAuthFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jsbridge;
    }


    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Order matters: initViews reads url and configures the web view, and initData then loads
        // that url.
        initViews();
        initData();
    }

    private void initViews() {
        mDeviceName = getIntent().getStringExtra(H5_DEVICE_NAME);
        url = getIntent().getStringExtra(H5_URL);
        deviceId = getIntent().getLongExtra(H5_DEVICE_ID, 0);
        // When EmptyUtils reports the name extra empty, the app name is used instead.
        if (EmptyUtils.isEmpty(mDeviceName)) {
            mDeviceName = getString(R.string.app_name);
        }
        // Settings and clients are set before initData calls loadUrl, so they apply from the first
        // page.
        initWebViewSettings();
    }


    private void initData() {
        //获取授权信息
        viewBinding.wvBridge.registerHandler(JS_CALL_NATIVE_METHOD_GET_AUTH, (data, function) -> {
            // The call is ignored, with no reply to the page, unless the flag is set and the
            // current page's host matches the start URL's host.
            if (getAuthFlag && isTrustedPage()) {
                try {
                    // An empty payload gets a toast and no callback, so the page waits without an
                    // answer.
                    if (EmptyUtils.isEmpty(data)) {
                        ToastUtils.showToast(getString(R.string.error_data));
                        return;
                    }
                    // Only the type field of the parsed payload is used by this handler.
                    JSbridgeData jSbridgeData = JSONUtils.fromJson(data, JSbridgeData.class);

                    if (EmptyUtils.isEmpty(jSbridgeData.getType())) {
                        ToastUtils.showToast(getString(R.string.error_type));
                        return;
                    }

                    if (jSbridgeData.getType().equalsIgnoreCase(XIAO_ZHI)) {
                        Map<String, Object> params = new HashMap<>();
                        // The request body carries only the device id taken from the intent.
                        params.put(DEVICE_ID, deviceId);
                        mCompositeDisposable.add(SmartApiHelper.getH5Authentication(JSONUtils.getBodyParams(params))
                                .subscribe(authTokenResp -> {
                                    if (authTokenResp.isSuccess()) {
                                        Map<String, String> map = new HashMap<>();
                                        // These local values come from the response; this local
                                        // deviceId is a String and shadows the long field inside
                                        // this lambda.
                                        String authToken = authTokenResp.getRows().getAuthToken();
                                        String refreshToken = authTokenResp.getRows().getAuthRefreshToken();
                                        String nickName = authTokenResp.getRows().getUser().getNickName();
                                        String userId = authTokenResp.getRows().getUser().getUserId();
                                        String deviceName = authTokenResp.getRows().getDevice().getDeviceName();
                                        String deviceId = authTokenResp.getRows().getDevice().getDeviceId();
                                        map.put(AUTH_TOKEN, authToken);
                                        map.put(AUTH_REFRESH_TOKEN, refreshToken);
                                        map.put(NICK_NAME, nickName);
                                        map.put(USER_ID, userId);
                                        map.put(DEVICE_NAME, deviceName);
                                        map.put(DEVICE_ID, deviceId);
                                        // The flag is cleared before the result goes to the page
                                        // and set back through a task posted with runOnUiThread.
                                        getAuthFlag = false;
                                        function.onCallBack(JSONUtils.toJson(map));
                                        runOnUiThread(() -> {
                                            getAuthFlag = true;
                                        });
                                    } else {
                                        // On an unsuccessful response only a toast is shown; the
                                        // page gets no callback.
                                        ToastUtils.showToast(getString(R.string.error_fail));
                                    }
                                }, throwable -> {
                                    // Request errors also end in a toast with no callback.
                                    ToastUtils.showToast(getString(R.string.native_error_server));
                                }));
                    } else {
                        ToastUtils.showToast(getString(R.string.error_type));
                    }
                } catch (Exception e) {
                    // Parse errors or null response parts land here; they are only logged and the
                    // page gets no reply.
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }

        });

        //刷新授权信息
        viewBinding.wvBridge.registerHandler(JS_CALL_NATIVE_METHOD_GET_NEW_AUTH, (String data, CallBackFunction function) -> {
            // Unlike the first handler, this one runs without the flag or the host check and needs
            // a non-empty refresh token in the payload.
            try {
                if (EmptyUtils.isEmpty(data)) {
                    ToastUtils.showToast(getString(R.string.error_data));
                    return;
                }
                JSbridgeData jSbridgeData = JSONUtils.fromJson(data, JSbridgeData.class);

                if (EmptyUtils.isEmpty(jSbridgeData.getAuthRefreshToken())) {
                    ToastUtils.showToast(getString(R.string.error_refresh_token));
                    return;
                }
                if (jSbridgeData.getType().equalsIgnoreCase(XIAO_ZHI)) {
                    // The refresh token from the page is passed to the API as is, not wrapped in a
                    // JSON body.
                    mCompositeDisposable.add(SmartApiHelper.getH5NewAuthentication(jSbridgeData.getAuthRefreshToken())
                            .subscribe(authTokenResp -> {
                                if (authTokenResp.isSuccess()) {
                                    Map<String, String> map = new HashMap<>();
                                    String authToken = authTokenResp.getRows().getAuthToken();
                                    String refreshToken = authTokenResp.getRows().getAuthRefreshToken();
                                    String nickName = authTokenResp.getRows().getUser().getNickName();
                                    String userId = authTokenResp.getRows().getUser().getUserId();
                                    String deviceName = authTokenResp.getRows().getDevice().getDeviceName();
                                    String deviceId = authTokenResp.getRows().getDevice().getDeviceId();
                                    map.put(AUTH_TOKEN, authToken);
                                    map.put(AUTH_REFRESH_TOKEN, refreshToken);
                                    map.put(NICK_NAME, nickName);
                                    map.put(USER_ID, userId);
                                    map.put(DEVICE_NAME, deviceName);
                                    map.put(DEVICE_ID, deviceId);
                                    // The reply has the same keys as the first handler, and
                                    // getAuthFlag is not touched here.
                                    function.onCallBack(JSONUtils.toJson(map));
                                } else {
                                    ToastUtils.showToast(getString(R.string.error_fail));
                                }
                            }, throwable -> {
                                ToastUtils.showToast(getString(R.string.native_error_server));
                            }));
                } else {
                    ToastUtils.showToast(getString(R.string.error_type));
                }
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        });


        //关闭H5页面
        viewBinding.wvBridge.registerHandler(JS_CALL_NATIVE_METHOD_CLOSE_PAGE, (data, function) -> {
            // A failure while closing is logged and shown as a server-error toast.
            try {
                closePage();
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
                ToastUtils.showToast(getString(R.string.native_error_server));
            }
        });

        // The URL is loaded after all handlers are registered, so bridge calls made by the page as
        // it starts find their handlers.
        viewBinding.wvBridge.loadUrl(url);
    }


    /**
     * Compares hosts ignoring case, ignoring scheme, path and port. It returns false when either
     * URL or the start URL's host is null. For example, a start page and a current page on the
     * same host give true, while a page on any other host or subdomain gives false.
     */
    private boolean isTrustedPage() {
        String current = viewBinding.wvBridge.getUrl();
        if (current == null || url == null) {
            return false;
        }
        Uri cur = Uri.parse(current);
        Uri orig = Uri.parse(url);
        return orig.getHost() != null && orig.getHost().equalsIgnoreCase(cur.getHost());
    }

    /**
     * The web view is detached from its parent before destroy, as the platform expects, and the
     * activity then finishes.
     */
    private void closePage() {
        ((ViewGroup) viewBinding.wvBridge.getParent()).removeView(viewBinding.wvBridge);
        viewBinding.wvBridge.destroy();
        finish();
    }


    /**
     * 初始化webView
     */
    private void initWebViewSettings() {
        // Cache and history are cleared on every setup, so canGoBack only sees pages visited in
        // this activity.
        viewBinding.wvBridge.clearCache(true);
        viewBinding.wvBridge.clearHistory();
        //设置默认的Handler
        viewBinding.wvBridge.setDefaultHandler(new DefaultHandler());
        //设置WebChromeClient
        viewBinding.wvBridge.setWebChromeClient(new WebChromeClient());
        //设置WebViewClient
        viewBinding.wvBridge.setWebViewClient(new DSWebViewClient(viewBinding.wvBridge));
        WebSettings settings = viewBinding.wvBridge.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        // This mode is overridden below on KitKat and newer.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File URLs may not reach other origins, although file access itself is turned on further
        // down.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // On these versions cached content is served when present, even if stale, and the network
        // is used only on a miss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP sub-resources under the platform's compatibility
            // rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDatabaseEnabled(true);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            // Back first walks the web view's history and consumes the key.
            if (viewBinding.wvBridge.canGoBack()) {   //后退
                viewBinding.wvBridge.goBack();   //goBack()表示返回上一个页面()
                return true;   //已处理    
            } else {
                // With no history the activity finishes and the event still reaches
                // super.onKeyDown.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Inner class so it can reach viewBinding of the activity.
     */
    public class DSWebViewClient extends BridgeWebViewClient {

        private DSWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The web view is made visible as soon as any page starts loading.
            viewBinding.wvBridge.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    @Override
    public boolean getGrayBar() {
        return false;
    }
}
