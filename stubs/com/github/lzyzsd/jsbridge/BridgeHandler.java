// Stand-in for JsBridge (not served by Maven): BridgeHandler.
package com.github.lzyzsd.jsbridge;

/**
 * Native code the page calls by name; it answers through the function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
