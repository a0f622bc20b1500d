/*
 * Binds the R.layout.view_special_sign tree, holding its RelativeLayout root and a single TextView
 * found by id. inflate creates the tree and defers to bind, which returns the holder once that
 * view is found and otherwise throws a NullPointerException naming the id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewSpecialSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSpecial;

  private ViewSpecialSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so below when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_special_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialSignBinding bind(@NonNull View rootView) {
    // Holds the looked-up id so the exception can name it, e.g. "com.cyredex.smart:id/tv_special".
    int id;
    missingId: {
      id = R.id.tv_special;
      TextView tvSpecial = (TextView) rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The root is cast only after tv_special is found, so a root that is not a RelativeLayout
      // gives a ClassCastException here.
      return new ViewSpecialSignBinding((RelativeLayout) rootView, tvSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
