/*
 * Binds the single-view tag layout layout_resource_tag, whose root is itself the TextView that
 * shows the tag. No child lookups are done, so bind() only checks for null and casts the root.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 *  标签样式 layout_resource_tag
 */
public final class LayoutResourceTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView courseTag;

    private LayoutResourceTagBinding(@NonNull TextView rootView, @NonNull TextView courseTag) {
        this.rootView = rootView;
        this.courseTag = courseTag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResourceTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutResourceTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_resource_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutResourceTagBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here
        // explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView courseTag = (TextView) rootView;

        // The same TextView fills both rootView and courseTag, so getRoot() and courseTag return
        // one object.
        return new LayoutResourceTagBinding(courseTag, courseTag);
    }
}
