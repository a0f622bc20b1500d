/*
 * Binds the adapter_section_head layout: a ConstraintLayout root with two TextViews and an
 * ImageView. inflate builds the tree and calls bind. bind looks up the three children by id,
 * returns the binding when all exist, and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class AdapterSectionHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterSectionHeadShowMore;

  @NonNull
  public final ImageView adapterSectionHeadShowMoreIcon;

  @NonNull
  public final TextView adapterSectionHeadTitle;

  private AdapterSectionHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterSectionHeadShowMore,
      @NonNull ImageView adapterSectionHeadShowMoreIcon,
      @NonNull TextView adapterSectionHeadTitle) {
    this.rootView = rootView;
    this.adapterSectionHeadShowMore = adapterSectionHeadShowMore;
    this.adapterSectionHeadShowMoreIcon = adapterSectionHeadShowMoreIcon;
    this.adapterSectionHeadTitle = adapterSectionHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only supplies layout params, and attaching via addView
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.adapter_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSectionHeadBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Only the first missing view is reported. If adapter_section_head_show_more and
      // adapter_section_head_show_more_icon are both absent, the break happens at the first, so
      // the icon and title are never looked up.
      id = R.id.adapter_section_head_show_more;
      TextView adapterSectionHeadShowMore = rootView.findViewById(id);
      if (adapterSectionHeadShowMore == null) {
        break missingId;
      }

      id = R.id.adapter_section_head_show_more_icon;
      ImageView adapterSectionHeadShowMoreIcon = rootView.findViewById(id);
      if (adapterSectionHeadShowMoreIcon == null) {
        break missingId;
      }

      id = R.id.adapter_section_head_title;
      TextView adapterSectionHeadTitle = rootView.findViewById(id);
      if (adapterSectionHeadTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new AdapterSectionHeadBinding((ConstraintLayout) rootView, adapterSectionHeadShowMore,
          adapterSectionHeadShowMoreIcon, adapterSectionHeadTitle);
    }
    // Builds the readable package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
