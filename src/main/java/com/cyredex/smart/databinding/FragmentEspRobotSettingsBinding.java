/*
 * Wraps the fragment_esp_robot_settings layout and gives typed access to its image, its next
 * button and three text views. Either inflate overload builds the view tree and passes its root to
 * bind. Callers can also call bind directly on a tree that is already inflated. bind looks up each
 * child once by ID, and the binding then only holds those references.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentEspRobotSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionTipPic;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private FragmentEspRobotSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionTipPic, @NonNull Button btnNext, @NonNull TextView btnSkip,
      @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTipPic = actionTipPic;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEspRobotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEspRobotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind searches from that root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_esp_robot_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEspRobotSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the first child not found. For example, if btn_skip is absent, the first two
    // lookups succeed, id still holds R.id.btn_skip, and the message below names that resource.
    missingId: {
      id = R.id.action_tip_pic;
      ImageView actionTipPic = (ImageView) rootView.findViewById(id);
      if (actionTipPic == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = (TextView) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new FragmentEspRobotSettingsBinding((RelativeLayout) rootView, actionTipPic, btnNext,
          btnSkip, name, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
