/*
 * Gives typed access to the views of the select_pop_item layout, whose root is a RelativeLayout.
 * The inflate methods create the view tree and pass it to bind. bind looks up four buttons and a
 * LinearLayout by ID and then builds the binding. If any of the five is absent, bind throws a
 * NullPointerException naming the first missing ID in lookup order.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class SelectPopItemBinding implements ViewBinding {
    /**
     * Reached only through getRoot and never looked up by ID.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final Button iconBtnCamera;

    @NonNull
    public final Button iconBtnCancel;

    @NonNull
    public final Button iconBtnSave;

    @NonNull
    public final Button iconBtnSelect;

    @NonNull
    public final LinearLayout llPop;

    /**
     * Private, so bind alone creates instances, after confirming every view exists.
     */
    private SelectPopItemBinding(@NonNull RelativeLayout rootView, @NonNull Button iconBtnCamera,
            @NonNull Button iconBtnCancel, @NonNull Button iconBtnSave,
            @NonNull Button iconBtnSelect, @NonNull LinearLayout llPop) {
        this.rootView = rootView;
        this.iconBtnCamera = iconBtnCamera;
        this.iconBtnCancel = iconBtnCancel;
        this.iconBtnSave = iconBtnSave;
        this.iconBtnSelect = iconBtnSelect;
        this.llPop = llPop;
    }

    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes stay unapplied until it is placed in a
     * container.
     */
    @NonNull
    public static SelectPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout root; addView below
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.select_pop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPopItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup leaves the block through break, skipping the return, with id still
        // holding the missing ID.
        missingId: {
            id = R.id.icon_btn_camera;
            // The buttons are checked in alphabetical ID order, so if icon_btn_save and
            // icon_btn_select are both missing, icon_btn_save is reported.
            Button iconBtnCamera = rootView.findViewById(id);
            if (iconBtnCamera == null) {
                break missingId;
            }

            id = R.id.icon_btn_cancel;
            Button iconBtnCancel = rootView.findViewById(id);
            if (iconBtnCancel == null) {
                break missingId;
            }

            id = R.id.icon_btn_save;
            Button iconBtnSave = rootView.findViewById(id);
            if (iconBtnSave == null) {
                break missingId;
            }

            id = R.id.icon_btn_select;
            Button iconBtnSelect = rootView.findViewById(id);
            if (iconBtnSelect == null) {
                break missingId;
            }

            id = R.id.ll_pop;
            LinearLayout llPop = rootView.findViewById(id);
            if (llPop == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root of another type throws
            // ClassCastException only when all five children exist.
            return new SelectPopItemBinding((RelativeLayout) rootView, iconBtnCamera, iconBtnCancel,
                    iconBtnSave, iconBtnSelect, llPop);
        }
        // The message carries the full resource name, for example one ending in id/ll_pop when
        // that container is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
