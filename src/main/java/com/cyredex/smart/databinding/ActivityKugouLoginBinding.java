/*
 * Gives typed access to a phone login layout with a RelativeLayout root and twelve required
 * children. These include the phone and code inputs, a fetch-code control, a login button, header,
 * error and label texts, and the containers around the phone, code and error areas. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each ID in a fixed order and
 * calls the constructor only when none is missing; the first absent ID ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.ZpPhoneEditText;

public final class ActivityKugouLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView despite its btn name, so click handling uses View methods and no Button API is
   * available without a cast.
   */
  @NonNull
  public final TextView kugouLoginBtnFetchCode;

  @NonNull
  public final Button kugouLoginBtnLogin;

  @NonNull
  public final EditText kugouLoginEtCode;

  /**
   * A project ZpPhoneEditText. Its lookup casts to this type, so a plain EditText at this ID
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ZpPhoneEditText kugouLoginEtPhone;

  @NonNull
  public final ImageView kugouLoginIvHead;

  @NonNull
  public final TextView kugouLoginTvError;

  @NonNull
  public final TextView kugouLoginTvQuhao;

  @NonNull
  public final TextView kugouLoginTvTitie;

  @NonNull
  public final TextView kugouLoginTvUserArgment;

  /**
   * The three containers differ in type: the code and phone areas are RelativeLayouts, and the
   * error area is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout kugouLoginViewCode;

  @NonNull
  public final LinearLayout kugouLoginViewError;

  @NonNull
  public final RelativeLayout kugouLoginViewPhone;

  private ActivityKugouLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView kugouLoginBtnFetchCode, @NonNull Button kugouLoginBtnLogin,
      @NonNull EditText kugouLoginEtCode, @NonNull ZpPhoneEditText kugouLoginEtPhone,
      @NonNull ImageView kugouLoginIvHead, @NonNull TextView kugouLoginTvError,
      @NonNull TextView kugouLoginTvQuhao, @NonNull TextView kugouLoginTvTitie,
      @NonNull TextView kugouLoginTvUserArgment, @NonNull RelativeLayout kugouLoginViewCode,
      @NonNull LinearLayout kugouLoginViewError, @NonNull RelativeLayout kugouLoginViewPhone) {
    this.rootView = rootView;
    this.kugouLoginBtnFetchCode = kugouLoginBtnFetchCode;
    this.kugouLoginBtnLogin = kugouLoginBtnLogin;
    this.kugouLoginEtCode = kugouLoginEtCode;
    this.kugouLoginEtPhone = kugouLoginEtPhone;
    this.kugouLoginIvHead = kugouLoginIvHead;
    this.kugouLoginTvError = kugouLoginTvError;
    this.kugouLoginTvQuhao = kugouLoginTvQuhao;
    this.kugouLoginTvTitie = kugouLoginTvTitie;
    this.kugouLoginTvUserArgment = kugouLoginTvUserArgment;
    this.kugouLoginViewCode = kugouLoginViewCode;
    this.kugouLoginViewError = kugouLoginViewError;
    this.kugouLoginViewPhone = kugouLoginViewPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params, and the
   * root stays detached.
   */
  @NonNull
  public static ActivityKugouLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKugouLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root. If the inflater attached the
    // root itself, it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_kugou_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKugouLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported. If both kugou_login_et_code and
    // kugou_login_view_error are missing, the lookup stops at kugou_login_et_code and the later
    // IDs are never searched.
    missingId: {
      id = R.id.kugou_login_btn_fetch_code;
      TextView kugouLoginBtnFetchCode = rootView.findViewById(id);
      if (kugouLoginBtnFetchCode == null) {
        break missingId;
      }

      id = R.id.kugou_login_btn_login;
      Button kugouLoginBtnLogin = rootView.findViewById(id);
      if (kugouLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.kugou_login_et_code;
      EditText kugouLoginEtCode = rootView.findViewById(id);
      if (kugouLoginEtCode == null) {
        break missingId;
      }

      id = R.id.kugou_login_et_phone;
      ZpPhoneEditText kugouLoginEtPhone = rootView.findViewById(id);
      if (kugouLoginEtPhone == null) {
        break missingId;
      }

      id = R.id.kugou_login_iv_head;
      ImageView kugouLoginIvHead = rootView.findViewById(id);
      if (kugouLoginIvHead == null) {
        break missingId;
      }

      id = R.id.kugou_login_tv_error;
      TextView kugouLoginTvError = rootView.findViewById(id);
      if (kugouLoginTvError == null) {
        break missingId;
      }

      id = R.id.kugou_login_tv_quhao;
      TextView kugouLoginTvQuhao = rootView.findViewById(id);
      if (kugouLoginTvQuhao == null) {
        break missingId;
      }

      id = R.id.kugou_login_tv_titie;
      TextView kugouLoginTvTitie = rootView.findViewById(id);
      if (kugouLoginTvTitie == null) {
        break missingId;
      }

      id = R.id.kugou_login_tv_user_argment;
      TextView kugouLoginTvUserArgment = rootView.findViewById(id);
      if (kugouLoginTvUserArgment == null) {
        break missingId;
      }

      id = R.id.kugou_login_view_code;
      RelativeLayout kugouLoginViewCode = rootView.findViewById(id);
      if (kugouLoginViewCode == null) {
        break missingId;
      }

      id = R.id.kugou_login_view_error;
      LinearLayout kugouLoginViewError = rootView.findViewById(id);
      if (kugouLoginViewError == null) {
        break missingId;
      }

      id = R.id.kugou_login_view_phone;
      RelativeLayout kugouLoginViewPhone = rootView.findViewById(id);
      if (kugouLoginViewPhone == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityKugouLoginBinding((RelativeLayout) rootView, kugouLoginBtnFetchCode,
          kugouLoginBtnLogin, kugouLoginEtCode, kugouLoginEtPhone, kugouLoginIvHead,
          kugouLoginTvError, kugouLoginTvQuhao, kugouLoginTvTitie, kugouLoginTvUserArgment,
          kugouLoginViewCode, kugouLoginViewError, kugouLoginViewPhone);
    }
    // Reached only through a break; getResourceName turns the ID left in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
