/*
 * Binds the views of the activity_college layout to final fields, with the included toolbar
 * wrapped in its own ToolbarBinding. inflate builds the tree and delegates to bind. bind checks
 * each required view in a fixed order and throws a NullPointerException with the resource name of
 * the first missing one. Otherwise it casts the root to LinearLayout and returns the binding.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Nested binding built from the view with ID toolbar. Unlike the other fields, its type is a
   * binding rather than a widget.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollegeBinding(@NonNull LinearLayout rootView, @NonNull LoadingView emptyView,
      @NonNull ImageView imgHeader, @NonNull MagicIndicator magicIndicator,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgHeader = imgHeader;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. attachToParent
    // is applied by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it identifies the first view that
    // was not found.
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before view_pager is looked up. If view_pager is missing, this
      // ToolbarBinding is discarded and the error names view_pager.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCollegeBinding((LinearLayout) rootView, emptyView, imgHeader,
          magicIndicator, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
