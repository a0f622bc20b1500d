/*
 * Binds R.layout.layout_pay_select, a ConstraintLayout root holding two parallel sets of views
 * plus a title TextView. Each set has a CheckBox, an ImageView, a TextView and a ConstraintLayout.
 * inflate builds the tree and calls bind, which looks up all nine children by ID in a fixed order
 * and throws on the first absent one. The binding only holds references and does nothing to keep
 * the two CheckBoxes mutually exclusive.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class LayoutPaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvWechatPay;

  @NonNull
  public final ConstraintLayout viewAli;

  @NonNull
  public final ConstraintLayout viewWechat;

  private LayoutPaySelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAli,
      @NonNull CheckBox cbWechat, @NonNull ImageView ivAliPay, @NonNull ImageView ivWechatPay,
      @NonNull TextView title, @NonNull TextView tvAliPay, @NonNull TextView tvWechatPay,
      @NonNull ConstraintLayout viewAli, @NonNull ConstraintLayout viewWechat) {
    this.rootView = rootView;
    this.cbAli = cbAli;
    this.cbWechat = cbWechat;
    this.ivAliPay = ivAliPay;
    this.ivWechatPay = ivWechatPay;
    this.title = title;
    this.tvAliPay = tvAliPay;
    this.tvWechatPay = tvWechatPay;
    this.viewAli = viewAli;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaySelectBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order and share id, so a break leaves id holding the
    // first missing ID. If cb_wechat is absent, only cb_ali has been found and the remaining seven
    // lookups are skipped.
    missingId: {
      id = R.id.cb_ali;
      CheckBox cbAli = rootView.findViewById(id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = rootView.findViewById(id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = rootView.findViewById(id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = rootView.findViewById(id);
      if (tvWechatPay == null) {
        break missingId;
      }

      id = R.id.view_ali;
      // viewAli and viewWechat are bound as ConstraintLayout. A view with this ID of another class
      // throws ClassCastException on assignment instead of reaching the null check.
      ConstraintLayout viewAli = rootView.findViewById(id);
      if (viewAli == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      ConstraintLayout viewWechat = rootView.findViewById(id);
      if (viewWechat == null) {
        break missingId;
      }

      // The root must also be a ConstraintLayout for this cast to succeed.
      return new LayoutPaySelectBinding((ConstraintLayout) rootView, cbAli, cbWechat, ivAliPay,
          ivWechatPay, title, tvAliPay, tvWechatPay, viewAli, viewWechat);
    }
    // Converts the failing ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
