/*
 * Binds the loading dialog layout, a LinearLayout root holding an image and a tip text. inflate()
 * builds the view tree, and bind() casts the root before looking up the two children. Callers use
 * tipTextView to show the message and getRoot() as the dialog's content.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * 加载弹窗
 */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same LinearLayout object as rootView, because bind() fills it by casting the root
     * rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout dialogView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tipTextView;

    private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
            @NonNull ImageView img, @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.img = img;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is cast before any child lookup, so a root that is not a LinearLayout fails
            // with ClassCastException before any child check runs. This cast cannot lead to the
            // missing-id path, because it does not depend on an id.
            LinearLayout dialogView = (LinearLayout) rootView;

            id = R.id.img;
            ImageView img = rootView.findViewById(R.id.img);
            if (img == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = rootView.findViewById(R.id.tipTextView);
            if (tipTextView == null) {
                break missingId;
            }

            // rootView is cast a second time for the first argument, so both dialogView and
            // getRoot() refer to the same view.
            return new LoadingDialogBinding((LinearLayout) rootView, dialogView, img, tipTextView);
        }
        // Only reachable from a break in one of the two checks, so id is always assigned at this
        // point. It names R.id.img if the image is missing, otherwise R.id.tipTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
