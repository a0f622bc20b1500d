/*
 * Gives typed access to the views of the rc_item_message layout, whose root is a RelativeLayout.
 * Either inflate method builds the view tree and passes it to bind. bind looks up each child by
 * resource ID, casts the root, and hands every reference to the private constructor, so no
 * instance is ever built with a view absent. A missing child makes bind throw a
 * NullPointerException that names that ID, and a root of another type fails its cast. Once built,
 * the binding only holds references and keeps no other state.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import io.rong.imkit.widget.ProviderContainerView;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class RcItemMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the same object as rcLayoutItemMessage.
     */
    private final RelativeLayout rootView;

    public final TextView countdownTimeReceive;

    public final TextView countdownTimeSend;

    public final LinearLayout llMessageCheck;

    public final CheckBox messageCheck;

    /**
     * Assigning findViewById to this declared type means the view under rc_content must really be
     * a ProviderContainerView, or bind throws ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final ProviderContainerView rcContent;

    @NonNull
    public final LinearLayout rcLayout;

    /**
     * Not a child: bind fills it with the root itself, so it always equals what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rcLayoutItemMessage;

    @NonNull
    public final ImageView rcLeft;

    @NonNull
    public final ProgressBar rcProgress;

    @NonNull
    public final TextView rcReadReceipt;

    @NonNull
    public final TextView rcReadReceiptRequest;

    @NonNull
    public final TextView rcReadReceiptStatus;

    @NonNull
    public final ImageView rcRight;

    @NonNull
    public final TextView rcSentStatus;

    @NonNull
    public final TextView rcTime;

    @NonNull
    public final TextView rcTitle;

    @NonNull
    public final LinearLayout rcWarning;

    /**
     * Private, so bind is the only caller; it stores what it is given and checks nothing itself.
     */
    private RcItemMessageBinding(@NonNull RelativeLayout rootView, TextView countdownTimeReceive,
            TextView countdownTimeSend, LinearLayout llMessageCheck, CheckBox messageCheck,
            @NonNull ProviderContainerView rcContent, @NonNull LinearLayout rcLayout,
            @NonNull RelativeLayout rcLayoutItemMessage, @NonNull ImageView rcLeft,
            @NonNull ProgressBar rcProgress, @NonNull TextView rcReadReceipt,
            @NonNull TextView rcReadReceiptRequest, @NonNull TextView rcReadReceiptStatus,
            @NonNull ImageView rcRight, @NonNull TextView rcSentStatus, @NonNull TextView rcTime,
            @NonNull TextView rcTitle, @NonNull LinearLayout rcWarning) {
        this.rootView = rootView;
        this.countdownTimeReceive = countdownTimeReceive;
        this.countdownTimeSend = countdownTimeSend;
        this.llMessageCheck = llMessageCheck;
        this.messageCheck = messageCheck;
        this.rcContent = rcContent;
        this.rcLayout = rcLayout;
        this.rcLayoutItemMessage = rcLayoutItemMessage;
        this.rcLeft = rcLeft;
        this.rcProgress = rcProgress;
        this.rcReadReceipt = rcReadReceipt;
        this.rcReadReceiptRequest = rcReadReceiptRequest;
        this.rcReadReceiptStatus = rcReadReceiptStatus;
        this.rcRight = rcRight;
        this.rcSentStatus = rcSentStatus;
        this.rcTime = rcTime;
        this.rcTitle = rcTitle;
        this.rcWarning = rcWarning;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater cannot build layout params for the root, so the root's
     * layout_ attributes have no effect until it is added somewhere.
     */
    @NonNull
    public static RcItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, while a given parent still shapes the root's layout params. Attaching is done by
        // hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.rc_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemMessageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block lets any failed lookup skip the constructor and jump to the error path
        // with id still set to the failing ID. The block's last statement returns, so leaving the
        // block is possible only through a break.
        missingId: {
            id = R.id.countdown_time_receive;
            // findViewById checks the root and every descendant; when two views share an ID, the
            // first match in its traversal is bound.
            TextView countdownTimeReceive = rootView.findViewById(id);
            if (countdownTimeReceive == null) {
                break missingId;
            }

            id = R.id.countdown_time_send;
            TextView countdownTimeSend = rootView.findViewById(id);
            if (countdownTimeSend == null) {
                break missingId;
            }

            id = R.id.ll_message_check;
            LinearLayout llMessageCheck = rootView.findViewById(id);
            if (llMessageCheck == null) {
                break missingId;
            }

            id = R.id.message_check;
            CheckBox messageCheck = rootView.findViewById(id);
            if (messageCheck == null) {
                break missingId;
            }

            id = R.id.rc_content;
            ProviderContainerView rcContent = rootView.findViewById(id);
            if (rcContent == null) {
                break missingId;
            }

            id = R.id.rc_layout;
            LinearLayout rcLayout = rootView.findViewById(id);
            if (rcLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, so no ID check guards it; a non-RelativeLayout root
            // throws ClassCastException here, before the later lookups run.
            RelativeLayout rcLayoutItemMessage = (RelativeLayout) rootView;

            id = R.id.rc_left;
            ImageView rcLeft = rootView.findViewById(id);
            if (rcLeft == null) {
                break missingId;
            }

            id = R.id.rc_progress;
            ProgressBar rcProgress = rootView.findViewById(id);
            if (rcProgress == null) {
                break missingId;
            }

            id = R.id.rc_read_receipt;
            TextView rcReadReceipt = rootView.findViewById(id);
            if (rcReadReceipt == null) {
                break missingId;
            }

            id = R.id.rc_read_receipt_request;
            TextView rcReadReceiptRequest = rootView.findViewById(id);
            if (rcReadReceiptRequest == null) {
                break missingId;
            }

            id = R.id.rc_read_receipt_status;
            TextView rcReadReceiptStatus = rootView.findViewById(id);
            if (rcReadReceiptStatus == null) {
                break missingId;
            }

            id = R.id.rc_right;
            ImageView rcRight = rootView.findViewById(id);
            if (rcRight == null) {
                break missingId;
            }

            id = R.id.rc_sent_status;
            TextView rcSentStatus = rootView.findViewById(id);
            if (rcSentStatus == null) {
                break missingId;
            }

            id = R.id.rc_time;
            TextView rcTime = rootView.findViewById(id);
            if (rcTime == null) {
                break missingId;
            }

            id = R.id.rc_title;
            TextView rcTitle = rootView.findViewById(id);
            if (rcTitle == null) {
                break missingId;
            }

            id = R.id.rc_warning;
            LinearLayout rcWarning = rootView.findViewById(id);
            if (rcWarning == null) {
                break missingId;
            }

            return new RcItemMessageBinding((RelativeLayout) rootView, countdownTimeReceive,
                    countdownTimeSend, llMessageCheck, messageCheck, rcContent, rcLayout,
                    rcLayoutItemMessage, rcLeft, rcProgress, rcReadReceipt, rcReadReceiptRequest,
                    rcReadReceiptStatus, rcRight, rcSentStatus, rcTime, rcTitle, rcWarning);
        }
        // Turns the numeric ID into its full package:type/entry name; for example, with rc_time
        // and rc_warning both absent, the message ends in id/rc_time, the earlier of the two in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
