// Stand-in for AllenVersionChecker 2.x (not served by Maven): OnCancelListener.
package com.allenliu.versionchecklib.callback;

/**
 * The user declined the update.
 */
public interface OnCancelListener {
    void onCancel();
}
