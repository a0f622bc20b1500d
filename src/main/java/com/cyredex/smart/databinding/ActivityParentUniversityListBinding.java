/*
 * Binds the activity_parent_university_list layout under a RelativeLayout root: a LoadingView, a
 * MagicIndicator, an included toolbar and a ViewPager. inflate creates the tree and passes it to
 * bind. bind looks each view up by id and builds the binding only if all of them are found. The
 * toolbar is bound into its own ToolbarBinding in the middle of the sequence, before view_pager is
 * checked.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityParentUniversityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Looked up last, so it is only checked after the toolbar binding has already been created.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityParentUniversityListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView emptyView, @NonNull MagicIndicator magicIndicator,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentUniversityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentUniversityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens in the next step, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_university_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentUniversityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Checked after empty_view and before toolbar; this order decides which id the error names
      // when several are missing.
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
      // The toolbar is bound here, before the view_pager lookup. If ToolbarBinding.bind throws,
      // that exception surfaces instead of a report of a missing view_pager.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step; a root of another type throws ClassCastException
      // here.
      return new ActivityParentUniversityListBinding((RelativeLayout) rootView, emptyView,
          magicIndicator, binding_toolbar, viewPager);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
