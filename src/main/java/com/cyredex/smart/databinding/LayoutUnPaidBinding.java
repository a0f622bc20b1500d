/*
 * Binds the layout_un_paid layout, a LinearLayout that holds a close icon and two tip texts.
 * inflate() builds it and passes the root to bind(). bind() finds the three children by id in a
 * fixed order and throws naming the first one missing. Callers set the tip texts and the close
 * action through the public fields, and place getRoot() in a container.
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
 * 未购买状态
 */
public final class LayoutUnPaidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView layoutUnPaidTvTips1;

    @NonNull
    public final TextView layoutUnPaidTvTips2;

    private LayoutUnPaidBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull TextView layoutUnPaidTvTips1, @NonNull TextView layoutUnPaidTvTips2) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.layoutUnPaidTvTips1 = layoutUnPaidTvTips1;
        this.layoutUnPaidTvTips2 = layoutUnPaidTvTips2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUnPaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUnPaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached below if asked for. A null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_un_paid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUnPaidBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The three lookups run in order: img_close, then the first tip, then the second. A break
        // from any of them skips the remaining lookups and goes to the throw.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layout_un_paid_tv_tips1;
            TextView layoutUnPaidTvTips1 = rootView.findViewById(R.id.layout_un_paid_tv_tips1);
            if (layoutUnPaidTvTips1 == null) {
                break missingId;
            }

            id = R.id.layout_un_paid_tv_tips2;
            TextView layoutUnPaidTvTips2 = rootView.findViewById(R.id.layout_un_paid_tv_tips2);
            if (layoutUnPaidTvTips2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found, so a root
            // of another type fails with ClassCastException here.
            return new LayoutUnPaidBinding((LinearLayout) rootView, imgClose, layoutUnPaidTvTips1,
                    layoutUnPaidTvTips2);
        }
        // After a break, id holds the first id that was not found. For example, if only the second
        // tip is missing, the first two checks pass, id is R.id.layout_un_paid_tv_tips2, and that
        // is the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
