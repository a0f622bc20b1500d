/*
 * Binds the activity_robot_out_line layout, whose root is a ConstraintLayout, to a button, an
 * image and four text views. inflate creates the view tree and hands it to bind. bind resolves
 * each ID in turn and either constructs the binding or throws, naming the ID that was absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityRobotOutLineBinding implements ViewBinding {
  /**
   * Returned from getRoot as the ConstraintLayout subtype, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEsp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPrompt;

  private ActivityRobotOutLineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEsp,
      @NonNull ImageView ivIcon, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnEsp = btnEsp;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotOutLineBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotOutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout's root even when parent is
    // given. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_robot_out_line, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotOutLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_esp, iv_icon, tv_1, tv_2, tv_3, tv_prompt. If several are
    // absent, only the first in that order is reported.
    missingId: {
      id = R.id.btn_esp;
      Button btnEsp = rootView.findViewById(id);
      if (btnEsp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ActivityRobotOutLineBinding((ConstraintLayout) rootView, btnEsp, ivIcon, tv1, tv2,
          tv3, tvPrompt);
    }
    // id still holds the ID of the lookup that returned null, because nothing reassigns it after
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
