/*
 * Exposes the views of the dialog_robot_out_line layout as typed public fields beside its
 * top-level RelativeLayout. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds views that were all found. bind stops at the first
 * id it cannot find and throws a NullPointerException that names it. A found view or top view of
 * another class raises a ClassCastException.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogRobotOutLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEsp;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * bind fills this with findViewById on R.id.root, which checks rootView itself before its
   * children. If the top element carries that id, this field and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPrompt;

  private DialogRobotOutLineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEsp,
      @NonNull ImageButton ibClose, @NonNull ImageView ivIcon, @NonNull RelativeLayout root,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnEsp = btnEsp;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRobotOutLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the top element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobotOutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view rather than the
    // parent. A true attachToParent needs a non-null parent, or addView below fails.
    View root = inflater.inflate(R.layout.dialog_robot_out_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobotOutLineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id at the first view not
    // found. For example, if btn_esp and ib_close resolve but iv_icon does not, the message names
    // iv_icon in package:id/iv_icon form and later ids are never searched.
    missingId: {
      id = R.id.btn_esp;
      Button btnEsp = rootView.findViewById(id);
      if (btnEsp == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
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

      return new DialogRobotOutLineBinding((RelativeLayout) rootView, btnEsp, ibClose, ivIcon, root,
          tv1, tv2, tv3, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
