/*
 * Wraps the guide layout, whose root is a ConstraintLayout, and exposes its two icons and three
 * text views as typed fields. inflate creates the layout detached from any parent, optionally adds
 * it to the parent afterwards, and hands the new root to bind. bind looks up each id under the
 * root in a fixed order and stops at the first one missing. The root also serves as the
 * viewGuideRoot field.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewGuideIconEnd;

  @NonNull
  public final ImageView viewGuideIconStart;

  /**
   * This is the same object as rootView; bind assigns the root itself here rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout viewGuideRoot;

  @NonNull
  public final TextView viewGuideTvSubject;

  @NonNull
  public final TextView viewGuideTvTips;

  @NonNull
  public final TextView viewGuideTvTopic;

  private ViewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewGuideIconEnd,
      @NonNull ImageView viewGuideIconStart, @NonNull ConstraintLayout viewGuideRoot,
      @NonNull TextView viewGuideTvSubject, @NonNull TextView viewGuideTvTips,
      @NonNull TextView viewGuideTvTopic) {
    this.rootView = rootView;
    this.viewGuideIconEnd = viewGuideIconEnd;
    this.viewGuideIconStart = viewGuideIconStart;
    this.viewGuideRoot = viewGuideRoot;
    this.viewGuideTvSubject = viewGuideTvSubject;
    this.viewGuideTvTips = viewGuideTvTips;
    this.viewGuideTvTopic = viewGuideTvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a standalone root, which the caller must add
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than the parent;
    // parent is still passed so that the root's layout params can be generated from it.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_guide_icon_end;
      ImageView viewGuideIconEnd = rootView.findViewById(id);
      if (viewGuideIconEnd == null) {
        break missingId;
      }

      id = R.id.view_guide_icon_start;
      ImageView viewGuideIconStart = rootView.findViewById(id);
      if (viewGuideIconStart == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout viewGuideRoot = (ConstraintLayout) rootView;

      id = R.id.view_guide_tv_subject;
      TextView viewGuideTvSubject = rootView.findViewById(id);
      if (viewGuideTvSubject == null) {
        break missingId;
      }

      id = R.id.view_guide_tv_tips;
      TextView viewGuideTvTips = rootView.findViewById(id);
      if (viewGuideTvTips == null) {
        break missingId;
      }

      id = R.id.view_guide_tv_topic;
      TextView viewGuideTvTopic = rootView.findViewById(id);
      if (viewGuideTvTopic == null) {
        break missingId;
      }

      return new ViewGuideBinding((ConstraintLayout) rootView, viewGuideIconEnd, viewGuideIconStart,
          viewGuideRoot, viewGuideTvSubject, viewGuideTvTips, viewGuideTvTopic);
    }
    // This is reached only through a break, with id naming the first absent view; for example, if
    // view_guide_icon_start and view_guide_tv_tips are both missing, only view_guide_icon_start is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
