// Stand-in for JsBridge (not served by Maven): DefaultHandler.
package com.github.lzyzsd.jsbridge;

/**
 * Handler for calls to names nobody registered: answers with an empty string so the page's
 * callback still runs.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
