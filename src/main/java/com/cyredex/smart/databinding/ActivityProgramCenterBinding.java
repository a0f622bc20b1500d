package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityProgramCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binds the activity_program_center layout. bind finds two FrameLayouts and the view under
   * R.id.toolbar by id, wraps the toolbar view in a nested ToolbarBinding, and returns an instance
   * holding all three. If any id is missing, bind stops at the first gap and throws a
   * NullPointerException naming it.
   */
  @NonNull
  public final FrameLayout actProgramContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Nested binding for the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityProgramCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actProgramContainer, @NonNull FrameLayout bottomContainer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actProgramContainer = actProgramContainer;
    this.bottomContainer = bottomContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView then attaches, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgramCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order: if both bottom_container and toolbar are absent, id holds
    // R.id.bottom_container when the block is left, so the message names it.
    missingId: {
      id = R.id.act_program_container;
      FrameLayout actProgramContainer = rootView.findViewById(id);
      if (actProgramContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to be non-null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityProgramCenterBinding((LinearLayout) rootView, actProgramContainer,
          bottomContainer, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
