/*
 * Gives typed access to the views of the rc_item_voice_message layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass it to bind. bind resolves every
 * child ID in a fixed order and exposes the root a second time as rcLayout. An instance therefore
 * exists only when all nine children were found and the root has the expected type. Otherwise bind
 * throws and reports the first ID it could not find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class RcItemVoiceMessageBinding implements ViewBinding {
    /**
     * Same object as rcLayout; bind casts the root once for each.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBody;

    @NonNull
    public final ProgressBar rcDownloadProgress;

    @NonNull
    public final ImageView rcImg;

    @NonNull
    public final ImageView rcImgLeft;

    @NonNull
    public final ImageView rcImgRight;

    /**
     * Filled with the root itself rather than a looked-up child, so changing its layout params or
     * visibility affects the whole item.
     */
    @NonNull
    public final ConstraintLayout rcLayout;

    @NonNull
    public final TextView rcLeft;

    @NonNull
    public final TextView rcRight;

    @NonNull
    public final ImageView rcVoiceDownloadError;

    @NonNull
    public final ImageView rcVoiceUnread;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private RcItemVoiceMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBody, @NonNull ProgressBar rcDownloadProgress,
            @NonNull ImageView rcImg, @NonNull ImageView rcImgLeft, @NonNull ImageView rcImgRight,
            @NonNull ConstraintLayout rcLayout, @NonNull TextView rcLeft,
            @NonNull TextView rcRight, @NonNull ImageView rcVoiceDownloadError,
            @NonNull ImageView rcVoiceUnread) {
        this.rootView = rootView;
        this.flBody = flBody;
        this.rcDownloadProgress = rcDownloadProgress;
        this.rcImg = rcImg;
        this.rcImgLeft = rcImgLeft;
        this.rcImgRight = rcImgRight;
        this.rcLayout = rcLayout;
        this.rcLeft = rcLeft;
        this.rcRight = rcRight;
        this.rcVoiceDownloadError = rcVoiceDownloadError;
        this.rcVoiceUnread = rcVoiceUnread;
    }

    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are dropped until a caller adds it to a
     * container.
     */
    @NonNull
    public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching always yields the layout root; the manual addView that
        // follows throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.rc_item_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemVoiceMessageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks out of this block to the error path with id holding the failing
        // ID; success returns from inside the block.
        missingId: {
            id = R.id.fl_body;
            FrameLayout flBody = rootView.findViewById(id);
            if (flBody == null) {
                break missingId;
            }

            id = R.id.rc_download_progress;
            ProgressBar rcDownloadProgress = rootView.findViewById(id);
            if (rcDownloadProgress == null) {
                break missingId;
            }

            id = R.id.rc_img;
            ImageView rcImg = rootView.findViewById(id);
            if (rcImg == null) {
                break missingId;
            }

            id = R.id.rc_img_left;
            ImageView rcImgLeft = rootView.findViewById(id);
            if (rcImgLeft == null) {
                break missingId;
            }

            id = R.id.rc_img_right;
            ImageView rcImgRight = rootView.findViewById(id);
            if (rcImgRight == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            // Because the cast comes after rc_img_right, a missing fl_body through rc_img_right is
            // reported first.
            ConstraintLayout rcLayout = (ConstraintLayout) rootView;

            id = R.id.rc_left;
            TextView rcLeft = rootView.findViewById(id);
            if (rcLeft == null) {
                break missingId;
            }

            id = R.id.rc_right;
            TextView rcRight = rootView.findViewById(id);
            if (rcRight == null) {
                break missingId;
            }

            id = R.id.rc_voice_download_error;
            ImageView rcVoiceDownloadError = rootView.findViewById(id);
            if (rcVoiceDownloadError == null) {
                break missingId;
            }

            id = R.id.rc_voice_unread;
            ImageView rcVoiceUnread = rootView.findViewById(id);
            if (rcVoiceUnread == null) {
                break missingId;
            }

            return new RcItemVoiceMessageBinding((ConstraintLayout) rootView, flBody,
                    rcDownloadProgress, rcImg, rcImgLeft, rcImgRight, rcLayout, rcLeft, rcRight,
                    rcVoiceDownloadError, rcVoiceUnread);
        }
        // Resolves the ID to its package:type/entry name; if rc_left and rc_voice_unread are both
        // missing, only rc_left is named, since lookups stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
