/*
 * Binds the dialog_umeng_share layout to a ConstraintLayout root and seven typed child-view
 * fields. Callers either go through one of the two inflate overloads or hand an already-inflated
 * view to bind. Both paths reach the private constructor only after every id has been found, which
 * is what makes the @NonNull fields hold. A layout whose top element is not a ConstraintLayout
 * fails at the cast in bind.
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

public final class DialogUmengShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class under umeng_div satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View umengDiv;

  @NonNull
  public final TextView umengShareMessage1;

  @NonNull
  public final TextView umengShareMessage2;

  @NonNull
  public final ImageView umengSocializeWechat;

  @NonNull
  public final ImageView umengSocializeWxcircle;

  private DialogUmengShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView title, @NonNull View umengDiv, @NonNull TextView umengShareMessage1,
      @NonNull TextView umengShareMessage2, @NonNull ImageView umengSocializeWechat,
      @NonNull ImageView umengSocializeWxcircle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.title = title;
    this.umengDiv = umengDiv;
    this.umengShareMessage1 = umengShareMessage1;
    this.umengShareMessage2 = umengShareMessage2;
    this.umengSocializeWechat = umengSocializeWechat;
    this.umengSocializeWxcircle = umengSocializeWxcircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUmengShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut with no parent and no attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUmengShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent supply layout params without
    // the inflater adding the view. The explicit addView below does the attaching, and only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_umeng_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUmengShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // skipping every later lookup and the constructor.
    missingId: {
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

      id = R.id.umeng_div;
      View umengDiv = rootView.findViewById(id);
      if (umengDiv == null) {
        break missingId;
      }

      id = R.id.umeng_share_message1;
      TextView umengShareMessage1 = rootView.findViewById(id);
      if (umengShareMessage1 == null) {
        break missingId;
      }

      id = R.id.umeng_share_message2;
      TextView umengShareMessage2 = rootView.findViewById(id);
      if (umengShareMessage2 == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_wechat;
      ImageView umengSocializeWechat = rootView.findViewById(id);
      if (umengSocializeWechat == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_wxcircle;
      ImageView umengSocializeWxcircle = rootView.findViewById(id);
      if (umengSocializeWxcircle == null) {
        break missingId;
      }

      return new DialogUmengShareBinding((ConstraintLayout) rootView, cancelBtn, title, umengDiv,
          umengShareMessage1, umengShareMessage2, umengSocializeWechat, umengSocializeWxcircle);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message. For a
    // missing title the message would end in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
