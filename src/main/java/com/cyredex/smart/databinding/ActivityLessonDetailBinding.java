/*
 * Binds a layout whose RelativeLayout root contains a FrameLayout container, a SmartWebView and an
 * included toolbar. inflate builds the tree and passes the root to bind, which looks up the three
 * children in that order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.webview.SmartWebView;

public final class ActivityLessonDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentLessonDetailFragmentContainer;

  @NonNull
  public final SmartWebView fragmentLessonDetailWeb;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityLessonDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentLessonDetailFragmentContainer,
      @NonNull SmartWebView fragmentLessonDetailWeb, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentLessonDetailFragmentContainer = fragmentLessonDetailFragmentContainer;
    this.fragmentLessonDetailWeb = fragmentLessonDetailWeb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.activity_lesson_detail, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id left on the missing
    // view's ID.
    missingId: {
      id = R.id.fragment_lesson_detail_fragment_container;
      FrameLayout fragmentLessonDetailFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentLessonDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_web;
      SmartWebView fragmentLessonDetailWeb = (SmartWebView) rootView.findViewById(id);
      if (fragmentLessonDetailWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so ToolbarBinding resolves the views inside it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityLessonDetailBinding((RelativeLayout) rootView,
          fragmentLessonDetailFragmentContainer, fragmentLessonDetailWeb, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
