/*
 * Binds the m_refresh_footer layout, a LinearLayout holding one image for the load-more footer.
 * inflate() creates the view tree and passes its root to bind(). bind() requires only
 * iv_refresh_footer and throws naming it if that view is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * 加载更多
 */
public final class MRefreshFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRefreshFooter;

    private MRefreshFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivRefreshFooter) {
        this.rootView = rootView;
        this.ivRefreshFooter = ivRefreshFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only and is attached below if attachToParent is
        // true. A null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.m_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MRefreshFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single required child, the labeled block only ever breaks for iv_refresh_footer.
        missingId: {
            id = R.id.iv_refresh_footer;
            ImageView ivRefreshFooter = rootView.findViewById(R.id.iv_refresh_footer);
            if (ivRefreshFooter == null) {
                break missingId;
            }

            return new MRefreshFooterBinding((LinearLayout) rootView, ivRefreshFooter);
        }
        // Only reached when the image lookup returned null, so the message always names
        // iv_refresh_footer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
