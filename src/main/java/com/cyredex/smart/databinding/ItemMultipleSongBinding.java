/*
 * Wraps the item_multiple_song layout in typed fields for its four child views. inflate builds the
 * tree and passes it to bind, which finds each child by id and either returns a final-field
 * instance or throws at the first absent view. The root is a ConstraintLayout, reachable only
 * through getRoot, since no public field refers to it.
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

public final class ItemMultipleSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCornor;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, after all four children have been found.
   */
  private ItemMultipleSongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCornor,
      @NonNull TextView tvNums, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCornor = ivCornor;
    this.tvNums = tvNums;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below attaches instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleSongBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id holds the current lookup's id, so that on a break it identifies the missing view.
      id = R.id.iv_cornor;
      ImageView ivCornor = rootView.findViewById(id);
      if (ivCornor == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ItemMultipleSongBinding((ConstraintLayout) rootView, ivCornor, tvNums, tvTime,
          tvTitle);
    }
    // For example, if tv_time is absent, id still holds R.id.tv_time, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
