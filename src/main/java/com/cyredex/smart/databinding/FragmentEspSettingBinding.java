/*
 * Wraps the fragment_esp_setting layout, exposing a next button, a password field, three text
 * views and three RelativeLayouts. The inflate overloads build the tree and delegate to bind. bind
 * searches the children in a fixed order and stops at the first missing one. One field, container,
 * is not a child at all but the root view itself, so it and getRoot return the same object.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentEspSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout etCode;

  @NonNull
  public final RelativeLayout etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvWifiDescError;

  @NonNull
  public final TextView wifiName;

  private FragmentEspSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout container, @NonNull RelativeLayout etCode,
      @NonNull RelativeLayout etName, @NonNull EditText etPwd, @NonNull TextView title,
      @NonNull TextView tvWifiDescError, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.etCode = etCode;
    this.etName = etName;
    this.etPwd = etPwd;
    this.title = title;
    this.tvWifiDescError = tvWifiDescError;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEspSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEspSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view. Attaching manually
    // afterwards still lets bind start its search from that view. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_esp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEspSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that failed. If et_pwd
    // is missing, btn_next, et_code and et_name are found first, and the exception then names
    // et_pwd.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is made for container: it is the root cast to RelativeLayout, so it cannot be
      // missing and needs no null check.
      RelativeLayout container = (RelativeLayout) rootView;

      // et_code and et_name are cast to RelativeLayout, not EditText. A layout where these IDs
      // belong to another view type throws ClassCastException here.
      id = R.id.et_code;
      RelativeLayout etCode = (RelativeLayout) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      RelativeLayout etName = (RelativeLayout) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_wifi_desc_error;
      TextView tvWifiDescError = (TextView) rootView.findViewById(id);
      if (tvWifiDescError == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = (TextView) rootView.findViewById(id);
      if (wifiName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as container.
      return new FragmentEspSettingBinding((RelativeLayout) rootView, btnNext, container, etCode,
          etName, etPwd, title, tvWifiDescError, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
