/*
 * Gathers the eleven required child views of activity_user_info into one holder with a typed final
 * field for each. inflate creates the tree and hands it to bind. bind searches the tree for each
 * ID in declaration order and stops at the first miss, so a layout lacking several views reports
 * only the earliest one checked. getRoot returns the LinearLayout root within which every field
 * was found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.GuideView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView etUserNickName;

  @NonNull
  public final GuideView fragmentMainUserInfoBabyInfo;

  @NonNull
  public final ImageView ivEditFamilyName;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout ivQrCodeLayout;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final RelativeLayout viewEditHead;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every field.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView etUserNickName, @NonNull GuideView fragmentMainUserInfoBabyInfo,
      @NonNull ImageView ivEditFamilyName, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout ivQrCodeLayout, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvUserPhone,
      @NonNull RelativeLayout viewEditHead) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.etUserNickName = etUserNickName;
    this.fragmentMainUserInfoBabyInfo = fragmentMainUserInfoBabyInfo;
    this.ivEditFamilyName = ivEditFamilyName;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeLayout = ivQrCodeLayout;
    this.ivVip = ivVip;
    this.rlPhone = rlPhone;
    this.tvUserPhone = tvUserPhone;
    this.viewEditHead = viewEditHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_logout;
      // findViewById's result is cast to the declared type at this assignment. A view with this ID
      // but of another class therefore throws ClassCastException rather than breaking to the
      // report below.
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.et_user_nick_name;
      TextView etUserNickName = rootView.findViewById(id);
      if (etUserNickName == null) {
        break missingId;
      }

      id = R.id.fragment_main_user_info_baby_info;
      GuideView fragmentMainUserInfoBabyInfo = rootView.findViewById(id);
      if (fragmentMainUserInfoBabyInfo == null) {
        break missingId;
      }

      id = R.id.iv_edit_family_name;
      ImageView ivEditFamilyName = rootView.findViewById(id);
      if (ivEditFamilyName == null) {
        break missingId;
      }

      // The lookup requires a QMUIRadiusImageView or subclass under this ID; a plain ImageView
      // here would fail the cast with ClassCastException.
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_layout;
      LinearLayout ivQrCodeLayout = rootView.findViewById(id);
      if (ivQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_edit_head;
      RelativeLayout viewEditHead = rootView.findViewById(id);
      if (viewEditHead == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The root is cast to LinearLayout, which
      // throws if the layout's top element is another type.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLogout, etUserNickName,
          fragmentMainUserInfoBabyInfo, ivEditFamilyName, ivHead, ivQrCode, ivQrCodeLayout, ivVip,
          rlPhone, tvUserPhone, viewEditHead);
    }
    // id still holds the ID from the failed check, because each step assigns id before its lookup.
    // For example, it is R.id.rl_phone when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
