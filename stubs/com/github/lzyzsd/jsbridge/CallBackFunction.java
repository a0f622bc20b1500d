// Stand-in for JsBridge (not served by Maven): CallBackFunction.
package com.github.lzyzsd.jsbridge;

/**
 * The answer to a page's handler call, passed back to the page's callback.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
