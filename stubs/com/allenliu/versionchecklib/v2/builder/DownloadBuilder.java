// Stand-in for AllenVersionChecker 2.x (not served by Maven): DownloadBuilder.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An update mission: {@link #executeMission(Context)} shows the update dialog; its cancel button
 * (or backing out) calls the force-update listener (when set, the update is forced) and the cancel
 * listener; its commit button downloads the APK over HTTP into the APK path, then opens it.
 */
public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";

    private final UIData mUiData;
    private CustomVersionDialogListener mCustomVersionDialogListener;
    private OnCancelListener mOnCancelListener;
    private ForceUpdateListener mForceUpdateListener;
    private boolean mForceRedownload;
    private boolean mShowDownloadingDialog = true;
    private String mDownloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        mUiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mCustomVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        mForceUpdateListener = listener;
        return this;
    }

    /** Downloads again even when the APK file is already there. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        mShowDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        mDownloadAPKPath = path;
        return this;
    }

    public void executeMission(final Context context) {
        final Dialog dialog;
        if (mCustomVersionDialogListener != null) {
            dialog = mCustomVersionDialogListener.getCustomVersionDialog(context, mUiData);
            View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
            View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
            if (cancel != null) {
                cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    onCancel();
                });
            }
            if (commit != null) {
                commit.setOnClickListener(v -> {
                    dialog.dismiss();
                    download(context);
                });
            }
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(mUiData.getTitle())
                    .setMessage(mUiData.getContent())
                    .setPositiveButton(android.R.string.ok, (d, which) -> download(context))
                    .setNegativeButton(android.R.string.cancel, (d, which) -> onCancel())
                    .create();
        }
        dialog.setOnCancelListener(d -> onCancel());
        dialog.show();
    }

    /** The dialog's view with the given id name (the ids are the app's resources). */
    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void onCancel() {
        if (mForceUpdateListener != null) {
            mForceUpdateListener.onShouldForceUpdate();
        }
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    @SuppressWarnings("deprecation")
    private void download(final Context context) {
        final String url = mUiData.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        File dir = new File(TextUtils.isEmpty(mDownloadAPKPath) ? context.getExternalCacheDir().getPath() : mDownloadAPKPath);
        final File apk = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        // Any file already at this path counts as downloaded here. AllenVersionChecker first
        // checks that the existing file is a valid APK before it skips the download.
        if (apk.exists() && !mForceRedownload) {
            install(context, apk);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final ProgressDialog progress;
        if (mShowDownloadingDialog) {
            progress = new ProgressDialog(context);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setTitle(mUiData.getTitle());
            progress.setMax(100);
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
        }
        // The download runs on a plain thread with no notification. AllenVersionChecker runs it in
        // its own service and shows a notification by default.
        new Thread(() -> {
            boolean ok = fetch(url, apk, percent -> {
                if (progress != null) {
                    main.post(() -> progress.setProgress(percent));
                }
            });
            main.post(() -> {
                if (progress != null) {
                    progress.dismiss();
                }
                if (ok) {
                    install(context, apk);
                } else {
                    // A failed download only shows a short toast here. The library by default
                    // shows a dialog that offers to download again.
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }, "apk-download").start();
    }

    private interface Progress {
        void onProgress(int percent);
    }

    private static boolean fetch(String url, File target, Progress progress) {
        HttpURLConnection connection = null;
        File part = new File(target.getPath() + ".part");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.onProgress(percent);
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            return part.renameTo(target);
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + url, e);
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK is passed as a file Uri. AllenVersionChecker installs through its own
        // FileProvider on Android 7 and later.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open " + apk, e);
        }
    }
}
