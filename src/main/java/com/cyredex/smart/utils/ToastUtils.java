/*
 * Toast helpers that all funnel into show(). It drops a null context or empty text and switches to
 * the application context. It runs the toast on the main thread: directly when already there,
 * otherwise posted through one shared main-looper handler. Resource-based messages resolve their
 * string from the application context first, and fixed-text messages go through the one-argument
 * form.
 */
package com.cyredex.smart.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.cyredex.smart.R;

/**
 * Toasts, shown on the main thread whatever thread calls. The one-argument forms use the
 * application context.
 */
public class ToastUtils {

    /**
     * Built on the main looper, so a post from any thread runs on the main thread; one static
     * handler serves every call.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        showToast(Injection.provideContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        // A gravity of -1 keeps the toast's default position; show() checks for exactly that
        // value.
        show(context, msg, Toast.LENGTH_SHORT, -1);
    }

    /**
     * @param duration Toast.LENGTH_SHORT for a short toast; any other value shows a long one
     */
    public static void showToast(Context context, String msg, int gravity, int duration) {
        // Any duration other than LENGTH_SHORT is mapped to LENGTH_LONG, e.g. 3000 becomes
        // LENGTH_LONG.
        show(context, msg, duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG, gravity);
    }

    public static void showShortToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showLongToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG, -1);
    }

    public static void showNetError() {
        showRes(R.string.network_error);
    }

    public static void showCollectSuccess() {
        showRes(R.string.music_favorite_add_success);
    }

    public static void showCollectFail() {
        showRes(R.string.music_favorite_add_net_error);
    }

    public static void showAddSongError() {
        showToast("添加失败，请稍后重试");
    }

    public static void showEnqueueToPlayListSuccess() {
        showToast("已添加到播放列表");
    }

    public static void showEnqueueToRobotPlayListSuccess() {
        showToast("已添加到设备播放列表");
    }

    /** The album is free for VIP members only. */
    public static void showVipFree() {
        showToast("该专辑为会员免费专辑，开通会员后才能添加");
    }

    /** The album must be bought. */
    public static void showAllPay() {
        showToast("该专辑为付费专辑，购买后才能添加");
    }

    private static void showRes(int resId) {
        Context context = Injection.provideContext();
        showToast(context, context.getString(resId));
    }

    private static void show(Context context, CharSequence msg, int length, int gravity) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The lambda captures only this context, so a posted toast holds the application context
        // rather than the caller's; a context whose getApplicationContext() is null is used as it
        // is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> {
            Toast toast = Toast.makeText(app, msg, length);
            if (gravity != -1) {
                // CENTER drops the vertical offset so the toast sits in the middle; other
                // gravities keep the toast's default y offset from that edge.
                toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : toast.getYOffset());
            }
            toast.show();
        };
        // On the main thread the toast shows at once; from another thread it is posted, so it
        // appears later and in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            sMainHandler.post(show);
        }
    }
}
