// Stand-in for JsBridge (not served by Maven): BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose page can call native handlers by name:
 * {@code WebViewJavascriptBridge.callHandler(name, data, function(response) {...})}. The script
 * defining that object is injected by {@link BridgeWebViewClient} when a page has loaded; it calls
 * the {@value #INTERFACE_NAME} JavascriptInterface, which runs {@link #dispatch} on the main thread.
 */
public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "NativeBridge";

    /** Defines window.WebViewJavascriptBridge on top of the NativeBridge interface. */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}"
            + "NativeBridge.callHandler(name,typeof data==='string'?data:JSON.stringify(data===undefined?null:data),id);},"
            + "_handleResponse:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /**
     * Runs the handler registered under the name (the default handler for unknown names) with the
     * data; its answer goes to the callback.
     */
    public void dispatch(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlerName == null ? null : mHandlers.get(handlerName);
        if (handler == null) {
            handler = mDefaultHandler;
        }
        if (handler != null) {
            handler.handler(data, callback);
        }
    }

    /** Injects the bridge script into the current page. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void respond(final String callbackId, final String data) {
        final String script = "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                + "," + (data == null ? "null" : JSONObject.quote(data)) + ");";
        post(() -> evaluateJavascript(script, null));
    }

    /** Called by the page's script, off the main thread. */
    private class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            post(() -> dispatch(handlerName, data, response -> {
                if (callbackId != null && !callbackId.isEmpty()) {
                    respond(callbackId, response);
                }
            }));
        }
    }
}
