/*
 * Binds the ESP failure layout: a confirm button and two text views under a RelativeLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves the three children by id in a
 * fixed order and throws with the resource name of the first one that cannot be found. Otherwise
 * it returns a binding whose fields are all set.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentEspFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOver;

  /**
   * Private; bind is the only caller, after every child was found.
   */
  private FragmentEspFailBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView title, @NonNull TextView tvOver) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.title = title;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEspFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEspFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach; addView below does, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esp_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEspFailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the error: with both title and tvOver missing, the message names title,
    // because it is checked first.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown here.
      return new FragmentEspFailBinding((RelativeLayout) rootView, confirmBtn, title, tvOver);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
