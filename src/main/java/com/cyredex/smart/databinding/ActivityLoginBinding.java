/*
 * Binds a layout whose RelativeLayout root holds eleven required children in final fields. They
 * include two text inputs, a Button, several TextViews, three container layouts and a
 * QMUIRadiusImageView. inflate builds the tree and passes its root to bind, which resolves each
 * child by ID in a fixed order. Binding succeeds only when all eleven are found; otherwise a
 * NullPointerException names the first missing ID, so every field read after a successful bind is
 * non-null.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.ZpPhoneEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds one reference per required view; the root stays private and is exposed only through
 * getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFetchCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ZpPhoneEditText etPhone;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final TextView tvUserArgment;

  @NonNull
  public final RelativeLayout viewCode;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final RelativeLayout viewPhone;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFetchCode,
      @NonNull Button btnLogin, @NonNull EditText etCode, @NonNull ZpPhoneEditText etPhone,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvError, @NonNull TextView tvQuhao,
      @NonNull TextView tvUserArgment, @NonNull RelativeLayout viewCode,
      @NonNull LinearLayout viewError, @NonNull RelativeLayout viewPhone) {
    this.rootView = rootView;
    this.btnFetchCode = btnFetchCode;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivHead = ivHead;
    this.tvError = tvError;
    this.tvQuhao = tvQuhao;
    this.tvUserArgment = tvUserArgment;
    this.viewCode = viewCode;
    this.viewError = viewError;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects; attaching, if
    // asked, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block leaves id on the ID that was not
    // found, which the throw below turns into a resource name.
    missingId: {
      id = R.id.btn_fetch_code;
      // btnFetchCode is typed as a TextView, so any TextView subclass under this ID passes the
      // cast.
      TextView btnFetchCode = (TextView) rootView.findViewById(id);
      if (btnFetchCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The phone input must be a ZpPhoneEditText; any other view type under this ID fails the
      // cast with ClassCastException before the null check runs.
      ZpPhoneEditText etPhone = (ZpPhoneEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_quhao;
      TextView tvQuhao = (TextView) rootView.findViewById(id);
      if (tvQuhao == null) {
        break missingId;
      }

      id = R.id.tv_user_argment;
      TextView tvUserArgment = (TextView) rootView.findViewById(id);
      if (tvUserArgment == null) {
        break missingId;
      }

      id = R.id.view_code;
      RelativeLayout viewCode = (RelativeLayout) rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_error;
      LinearLayout viewError = (LinearLayout) rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_phone;
      RelativeLayout viewPhone = (RelativeLayout) rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      // The root is cast last, after all eleven lookups succeed; a root that is not a
      // RelativeLayout fails here.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnFetchCode, btnLogin, etCode,
          etPhone, ivHead, tvError, tvQuhao, tvUserArgment, viewCode, viewError, viewPhone);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
