/*
 * Exposes the two required children of activity_upgrade, a GuideView and a Button, through one
 * holder object. inflate builds the tree and forwards it to bind. bind checks the GuideView first
 * and then the Button, so if both are missing only the GuideView's ID appears in the exception.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.GuideView;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuideView fragmentUpgradeGuideViewUpgradeVersion;

  @NonNull
  public final Button fragmentUpgradeTvUpgrade;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull GuideView fragmentUpgradeGuideViewUpgradeVersion,
      @NonNull Button fragmentUpgradeTvUpgrade) {
    this.rootView = rootView;
    this.fragmentUpgradeGuideViewUpgradeVersion = fragmentUpgradeGuideViewUpgradeVersion;
    this.fragmentUpgradeTvUpgrade = fragmentUpgradeTvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fragment_upgrade_guide_view_upgrade_version;
      GuideView fragmentUpgradeGuideViewUpgradeVersion = rootView.findViewById(id);
      if (fragmentUpgradeGuideViewUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.fragment_upgrade_tv_upgrade;
      Button fragmentUpgradeTvUpgrade = rootView.findViewById(id);
      if (fragmentUpgradeTvUpgrade == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails with ClassCastException.
      return new ActivityUpgradeBinding((LinearLayout) rootView,
          fragmentUpgradeGuideViewUpgradeVersion, fragmentUpgradeTvUpgrade);
    }
    // getResourceName turns the integer ID of the first missing view into its full resource name
    // for the message; for an ID unknown to the resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
