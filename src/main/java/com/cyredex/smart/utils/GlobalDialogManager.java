package com.cyredex.smart.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.cyredex.smart.R;
import com.cyredex.smart.app.AppManager;
import com.cyredex.smart.view.widget.FamilyBecomeAdminDialog;
import com.cyredex.smart.view.widget.FamilyInviteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Family notices that arrive as server commands on any thread (removed from a family, invited
 * into one, made its admin). Each is shown as a dialog on the current activity; when no activity
 * can show it, it waits for the next {@link #showDialog()}, which every screen calls on resume.
 */
public class GlobalDialogManager {

    private static volatile GlobalDialogManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Notices not shown yet, oldest first. Touched on the main thread only. */
    private final List<Notice> mPending = new ArrayList<>();

    private GlobalDialogManager() {
    }

    public static GlobalDialogManager getInstance() {
        if (sInstance == null) {
            synchronized (GlobalDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new GlobalDialogManager();
                }
            }
        }
        return sInstance;
    }

    /** The user was removed from the family of the device named deviceNick. */
    public void checkIfBeRemoved(String deviceNick, long deviceId) {
        enqueue(new Notice(Notice.REMOVED, deviceId, String.format("你已被移出「%s」的家庭", safe(deviceNick))));
    }

    /** The user was invited into the family familyName of the device deviceId. */
    public void checkIfBeInvitedIntoFamily(long deviceId, String familyName) {
        enqueue(new Notice(Notice.INVITED, deviceId, String.format("你已加入「%s」的家庭", safe(familyName))));
    }

    /** The user became the admin of the family familyName. */
    public void checkIfBecomeAdmin(String familyName) {
        enqueue(new Notice(Notice.ADMIN, 0, String.format("你已成为「%s」家庭的管理员", safe(familyName))));
    }

    /** Shows every waiting notice on the current activity. */
    public void showDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(this::showDialog);
            return;
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || mPending.isEmpty()) {
            return;
        }
        List<Notice> notices = new ArrayList<>(mPending);
        mPending.clear();
        for (Notice notice : notices) {
            create(activity, notice).show();
        }
    }

    private void enqueue(Notice notice) {
        mMainHandler.post(() -> {
            // The same notice for the same family is shown once.
            for (Notice pending : mPending) {
                if (pending.type == notice.type && pending.deviceId == notice.deviceId
                        && pending.message.equals(notice.message)) {
                    return;
                }
            }
            mPending.add(notice);
            showDialog();
        });
    }

    private Dialog create(Activity activity, Notice notice) {
        if (notice.type == Notice.INVITED) {
            return new FamilyInviteDialog.Builder(activity)
                    .setMessage(notice.message)
                    .setPositiveButton(R.string.know_it, (dialog, which) -> dialog.dismiss())
                    .create();
        }
        return new FamilyBecomeAdminDialog.Builder(activity)
                .setMessage(notice.message)
                .setNegativeButton(R.string.know_it, (DialogInterface dialog, int which) -> dialog.dismiss())
                .create();
    }

    private static String safe(String text) {
        return text == null ? "" : text;
    }

    private static final class Notice {
        static final int REMOVED = 0;
        static final int INVITED = 1;
        static final int ADMIN = 2;

        final int type;
        final long deviceId;
        final String message;

        Notice(int type, long deviceId, String message) {
            this.type = type;
            this.deviceId = deviceId;
            this.message = message;
        }
    }
}
