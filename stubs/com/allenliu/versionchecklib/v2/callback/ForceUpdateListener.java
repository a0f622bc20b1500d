// Stand-in for AllenVersionChecker 2.x (not served by Maven): ForceUpdateListener.
package com.allenliu.versionchecklib.v2.callback;

/**
 * A forced update was declined.
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
