/*
 * Static helpers that show a full-screen transparent loading dialog over an Activity and later
 * cancel it. Each show method inflates the same layout, builds a new Dialog, stores it in the
 * single static field and shows it. cancelDialogForLoading acts on whatever that field last held,
 * so it cancels only the most recently shown dialog.
 */
package com.cyredex.smart.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyredex.smart.R;

public class LoadingDialog {

    /**
     * Holds the last dialog shown by any of the three methods. It is overwritten on every show and
     * is not cleared on cancel.
     */
    private static Dialog mLoadingDialog;

    /**
     * Shows the given message. Whether the back key cancels the dialog follows cancelable, but
     * touching outside never closes it.
     */
    public static Dialog showDialogForLoading(Activity activity, String message, boolean cancelable) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.id_tv_loading_dialog_text))
                .setText(message);
        mLoadingDialog = new Dialog(activity, R.style.dialog_transparent);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * Builds the same dialog with the default loading string, and the back key cannot cancel it.
     */
    public static Dialog showDialogForLoading(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.id_tv_loading_dialog_text))
                .setText(activity.getString(R.string.loading));
        mLoadingDialog = new Dialog(activity, R.style.dialog_transparent);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static Dialog showNoTitleDialogForLoading(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_loading, null);
        // Hides the text entirely, so only the rest of the layout shows.
        view.findViewById(R.id.id_tv_loading_dialog_text).setVisibility(
                View.GONE);
        mLoadingDialog = new Dialog(activity, R.style.dialog_transparent);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        // 关闭等待交互
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

}
