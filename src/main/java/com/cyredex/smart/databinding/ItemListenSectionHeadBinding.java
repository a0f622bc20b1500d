/*
 * Binds the listen-section header layout: its LinearLayout root is exposed both as itself and as
 * llHeadLayout, plus one required TextView, tvDate. inflate inflates the layout and passes the
 * root to bind, which throws naming the ID if tvDate is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemListenSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of finding it by ID.
   */
  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final TextView tvDate;

  private ItemListenSectionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llHeadLayout = llHeadLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the layout root. parent only gives layout params
    // unless attachToParent is true, when it must be non-null.
    View root = inflater.inflate(R.layout.item_listen_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenSectionHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // This cast comes before any id is set. A non-LinearLayout root fails with
      // ClassCastException, and a missing tv_date is the only reason to break.
      LinearLayout llHeadLayout = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemListenSectionHeadBinding((LinearLayout) rootView, llHeadLayout, tvDate);
    }
    // id here is always tv_date, the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
