/*
 * Binds the layout_adult_banner layout to typed fields: a RelativeLayout holding a LinearLayout
 * named for banner points and a ViewPagerSlide pager. Both inflate overloads end in bind. bind
 * looks up the points group and then the pager and throws naming the first absent id, so a
 * returned binding has both fields set.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.ViewPagerSlide;

public final class LayoutAdultBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBannerPointsGroup;

  @NonNull
  public final ViewPagerSlide layoutBannerViewpager;

  private LayoutAdultBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBannerPointsGroup,
      @NonNull ViewPagerSlide layoutBannerViewpager) {
    this.rootView = rootView;
    this.layoutBannerPointsGroup = layoutBannerPointsGroup;
    this.layoutBannerViewpager = layoutBannerViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params. attachToRoot is false so bind receives
    // this layout's RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_adult_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdultBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_banner_points_group;
      LinearLayout layoutBannerPointsGroup = rootView.findViewById(id);
      if (layoutBannerPointsGroup == null) {
        break missingId;
      }

      id = R.id.layout_banner_viewpager;
      // The lookup is typed as ViewPagerSlide, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException. As with the points group, the
      // RelativeLayout cast below is reached only after both lookups succeed.
      ViewPagerSlide layoutBannerViewpager = rootView.findViewById(id);
      if (layoutBannerViewpager == null) {
        break missingId;
      }

      return new LayoutAdultBannerBinding((RelativeLayout) rootView, layoutBannerPointsGroup,
          layoutBannerViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
