// Stand-in for AllenVersionChecker 2.x (not served by Maven): CustomVersionDialogListener.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Builds the update dialog. Its views with the ids versionchecklib_version_dialog_cancel and
 * versionchecklib_version_dialog_commit are the cancel and update buttons.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
