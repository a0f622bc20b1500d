/*
 * Binds the activity_parenting_wiki_sort layout under a RelativeLayout root: a LoadingView, a
 * MagicIndicator, an included toolbar and a plain ViewPager. The inflate methods build the tree
 * and pass it to bind. bind looks up empty_view, magic_indicator, toolbar and view_pager in that
 * order and wraps the toolbar in a ToolbarBinding as soon as it is found. It throws a
 * NullPointerException naming the first id that is absent.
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

public final class ActivityParentingWikiSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A nested binding created from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityParentingWikiSortBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityParentingWikiSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentingWikiSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_parenting_wiki_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentingWikiSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // empty_view is checked first, so a layout missing every view reports empty_view.
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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
      // Created before view_pager is looked up, so a missing view_pager is reported only after
      // this call has run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step; a root of another type throws ClassCastException
      // after all lookups have passed.
      return new ActivityParentingWikiSortBinding((RelativeLayout) rootView, emptyView,
          magicIndicator, binding_toolbar, viewPager);
    }
    // id holds the last id tried, which is the missing one, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
