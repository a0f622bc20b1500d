/*
 * Gives typed access to the views of the rc_new_item_voice_message layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and hand the result to bind. bind fetches
 * each child by ID in alphabetical order of ID and reuses the root as rcLayout. It then builds the
 * binding through a private constructor, which stores the references unchanged. Any absent child
 * ends bind with a NullPointerException naming the first missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class RcNewItemVoiceMessageBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as rcLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flReceiverFire;

    @NonNull
    public final FrameLayout flSendFire;

    @NonNull
    public final ImageView ivReceiverFire;

    @NonNull
    public final ImageView ivSendFire;

    @NonNull
    public final ImageView rcImg;

    /**
     * Holds the root LinearLayout itself, not a nested view, so it is never looked up by ID.
     */
    @NonNull
    public final LinearLayout rcLayout;

    @NonNull
    public final TextView rcLeft;

    @NonNull
    public final TextView rcRight;

    @NonNull
    public final ImageView rcVoiceUnread;

    @NonNull
    public final TextView tvReceiverFire;

    /**
     * Private, so instances come only from bind with every reference already checked non-null.
     */
    private RcNewItemVoiceMessageBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
            @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
            @NonNull ImageView rcImg, @NonNull LinearLayout rcLayout, @NonNull TextView rcLeft,
            @NonNull TextView rcRight, @NonNull ImageView rcVoiceUnread,
            @NonNull TextView tvReceiverFire) {
        this.rootView = rootView;
        this.flReceiverFire = flReceiverFire;
        this.flSendFire = flSendFire;
        this.ivReceiverFire = ivReceiverFire;
        this.ivSendFire = ivSendFire;
        this.rcImg = rcImg;
        this.rcLayout = rcLayout;
        this.rcLeft = rcLeft;
        this.rcRight = rcRight;
        this.rcVoiceUnread = rcVoiceUnread;
        this.tvReceiverFire = tvReceiverFire;
    }

    /**
     * Returns the LinearLayout type directly so callers can use its API without casting.
     */
    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcNewItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcNewItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater, so root is always the layout's own root
        // view; attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rc_new_item_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcNewItemVoiceMessageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.fl_receiver_fire;
            // Lookups search the root and its descendants and follow alphabetical ID order, so
            // with fl_send_fire and tv_receiver_fire both missing, fl_send_fire is the one
            // reported.
            FrameLayout flReceiverFire = rootView.findViewById(id);
            if (flReceiverFire == null) {
                break missingId;
            }

            id = R.id.fl_send_fire;
            FrameLayout flSendFire = rootView.findViewById(id);
            if (flSendFire == null) {
                break missingId;
            }

            id = R.id.iv_receiver_fire;
            ImageView ivReceiverFire = rootView.findViewById(id);
            if (ivReceiverFire == null) {
                break missingId;
            }

            id = R.id.iv_send_fire;
            ImageView ivSendFire = rootView.findViewById(id);
            if (ivSendFire == null) {
                break missingId;
            }

            id = R.id.rc_img;
            ImageView rcImg = rootView.findViewById(id);
            if (rcImg == null) {
                break missingId;
            }

            // The root is cast without an ID check; a root of another type throws
            // ClassCastException here, after the first five lookups.
            LinearLayout rcLayout = (LinearLayout) rootView;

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

            id = R.id.rc_voice_unread;
            ImageView rcVoiceUnread = rootView.findViewById(id);
            if (rcVoiceUnread == null) {
                break missingId;
            }

            id = R.id.tv_receiver_fire;
            TextView tvReceiverFire = rootView.findViewById(id);
            if (tvReceiverFire == null) {
                break missingId;
            }

            return new RcNewItemVoiceMessageBinding((LinearLayout) rootView, flReceiverFire,
                    flSendFire, ivReceiverFire, ivSendFire, rcImg, rcLayout, rcLeft, rcRight,
                    rcVoiceUnread, tvReceiverFire);
        }
        // The message carries the full resource name of the failing ID, so the absent view can be
        // traced to this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
