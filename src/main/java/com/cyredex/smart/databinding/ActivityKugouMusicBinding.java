/*
 * Binds a layout whose LinearLayout root contains a CoordinatorLayout, a LoadingView, a
 * MagicIndicator and a ViewPager. inflate builds the tree and bind resolves those four children by
 * ID into final fields. Lookups run in a fixed order, and the first one that returns null ends
 * binding with a NullPointerException. A returned binding therefore never holds a null view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityKugouMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout clRootLayout;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityKugouMusicBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout clRootLayout, @NonNull LoadingView emptyView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKugouMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKugouMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root comes back as-is. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kugou_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKugouMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.cl_root_layout;
      CoordinatorLayout clRootLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // findViewById returns a plain View, so if the view under this ID is not a LoadingView the
      // cast throws ClassCastException rather than the missing-view error.
      LoadingView emptyView = (LoadingView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here.
      return new ActivityKugouMusicBinding((LinearLayout) rootView, clRootLayout, emptyView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
