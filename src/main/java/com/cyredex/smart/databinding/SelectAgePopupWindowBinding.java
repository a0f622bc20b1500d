/*
 * Gives typed access to the views of the select_age_popup_window layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * three radio buttons, their RadioGroup, a bottom container and three text views by ID. All eight
 * must be present, or bind throws a NullPointerException naming the first one missing. The binding
 * only holds these references; choosing or reading an age is left to its callers.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class SelectAgePopupWindowBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * The three radio buttons are found by ID anywhere under the root; bind does not check that
     * they sit inside rgAge.
     */
    @NonNull
    public final RadioButton cbOneAge;

    @NonNull
    public final RadioButton cbThreeAge;

    @NonNull
    public final RadioButton cbTwoAge;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final RadioGroup rgAge;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEditBabyAgeNormal;

    @NonNull
    public final TextView tvEditBabyAgeSelet;

    /**
     * Private, so bind is the only way to get an instance, and each argument has already passed
     * its null check.
     */
    private SelectAgePopupWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton cbOneAge, @NonNull RadioButton cbThreeAge,
            @NonNull RadioButton cbTwoAge, @NonNull LinearLayout llBottomLayout,
            @NonNull RadioGroup rgAge, @NonNull TextView tvCancel,
            @NonNull TextView tvEditBabyAgeNormal, @NonNull TextView tvEditBabyAgeSelet) {
        this.rootView = rootView;
        this.cbOneAge = cbOneAge;
        this.cbThreeAge = cbThreeAge;
        this.cbTwoAge = cbTwoAge;
        this.llBottomLayout = llBottomLayout;
        this.rgAge = rgAge;
        this.tvCancel = tvCancel;
        this.tvEditBabyAgeNormal = tvEditBabyAgeNormal;
        this.tvEditBabyAgeSelet = tvEditBabyAgeSelet;
    }

    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root's layout_ attributes have no container to apply to.
     */
    @NonNull
    public static SelectAgePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAgePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout root; the manual attach that follows
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.select_age_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAgePopupWindowBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor, with id left at
        // the ID that failed.
        missingId: {
            id = R.id.cb_one_age;
            RadioButton cbOneAge = rootView.findViewById(id);
            if (cbOneAge == null) {
                break missingId;
            }

            // Lookups run in alphabetical ID order, so cb_three_age is checked before cb_two_age;
            // if both are missing, cb_three_age is the one reported.
            id = R.id.cb_three_age;
            RadioButton cbThreeAge = rootView.findViewById(id);
            if (cbThreeAge == null) {
                break missingId;
            }

            id = R.id.cb_two_age;
            RadioButton cbTwoAge = rootView.findViewById(id);
            if (cbTwoAge == null) {
                break missingId;
            }

            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = rootView.findViewById(id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.rg_age;
            RadioGroup rgAge = rootView.findViewById(id);
            if (rgAge == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_edit_baby_age_normal;
            TextView tvEditBabyAgeNormal = rootView.findViewById(id);
            if (tvEditBabyAgeNormal == null) {
                break missingId;
            }

            id = R.id.tv_edit_baby_age_selet;
            TextView tvEditBabyAgeSelet = rootView.findViewById(id);
            if (tvEditBabyAgeSelet == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups pass, so a root that is not a
            // RelativeLayout throws ClassCastException at this point.
            return new SelectAgePopupWindowBinding((RelativeLayout) rootView, cbOneAge, cbThreeAge,
                    cbTwoAge, llBottomLayout, rgAge, tvCancel, tvEditBabyAgeNormal,
                    tvEditBabyAgeSelet);
        }
        // The ID is converted to its full package:type/entry resource name so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
