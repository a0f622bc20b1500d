/*
 * Binds the four id-bearing views of the dialog_push_message layout under a ConstraintLayout root.
 * The inflate overloads inflate the layout and delegate to bind. bind checks the ids in order and
 * throws, naming the first missing one. Each field of a returned binding is non-null and fixed for
 * its lifetime.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogPushMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View umengDiv;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private DialogPushMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCode,
      @NonNull TextView cancelBtn, @NonNull TextView title, @NonNull View umengDiv) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.cancelBtn = cancelBtn;
    this.title = title;
    this.umengDiv = umengDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false in the inflater; addView below attaches instead and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushMessageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out with id set to that view's id. For example, if area_code resolves
    // but cancel_btn does not, the exception names R.id.cancel_btn and title is never searched.
    missingId: {
      id = R.id.area_code;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the check.
      id = R.id.umeng_div;
      View umengDiv = rootView.findViewById(id);
      if (umengDiv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPushMessageBinding((ConstraintLayout) rootView, areaCode, cancelBtn, title,
          umengDiv);
    }
    // Builds the message from the readable resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
