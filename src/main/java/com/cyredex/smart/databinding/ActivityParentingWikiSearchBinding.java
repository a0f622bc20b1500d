/*
 * Gives typed access to the seventeen required views of the activity_parenting_wiki_search layout
 * under a LinearLayout root. Among them are a SearchEditText, two WrapLinearLayout containers, a
 * GifImageView, a MagicIndicator, a NoScrollViewPager and a LoadingView. Both inflate methods
 * produce the view tree and hand it to bind. bind resolves every view by id in alphabetical id
 * order and either builds the binding with all of them or throws a NullPointerException naming the
 * first id not found. No nested binding is created; every field is a plain view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.SearchEditText;
import com.cyredex.smart.view.WrapLinearLayout;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityParentingWikiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView clearNearlySearch;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final TextView hotNodata;

  /**
   * Typed as the custom WrapLinearLayout, so callers get that class directly without casting;
   * nearlySearch has the same type.
   */
  @NonNull
  public final WrapLinearLayout hotSearch;

  /**
   * A GifImageView rather than a plain ImageView, so the field exposes that subclass's API.
   */
  @NonNull
  public final GifImageView ivSearchLoading;

  @NonNull
  public final LinearLayout llSearchTag;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView nearlyNodata;

  @NonNull
  public final WrapLinearLayout nearlySearch;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Exposed as SearchEditText, not a plain EditText, so its own methods are available without a
   * cast.
   */
  @NonNull
  public final SearchEditText searchInputTv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final RelativeLayout viewCancle;

  /**
   * Typed as NoScrollViewPager rather than ViewPager, so the field exposes that subclass directly.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type, such as the two
   * WrapLinearLayouts, the two RelativeLayouts and the four TextViews, so swapping two of them
   * would still compile and bind the wrong view.
   */
  private ActivityParentingWikiSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView clearNearlySearch,
      @NonNull LoadingView emptyView, @NonNull FrameLayout flResult, @NonNull TextView hotNodata,
      @NonNull WrapLinearLayout hotSearch, @NonNull GifImageView ivSearchLoading,
      @NonNull LinearLayout llSearchTag, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView nearlyNodata, @NonNull WrapLinearLayout nearlySearch,
      @NonNull RelativeLayout rlTop, @NonNull SearchEditText searchInputTv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvCancle,
      @NonNull RelativeLayout viewCancle, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clearNearlySearch = clearNearlySearch;
    this.emptyView = emptyView;
    this.flResult = flResult;
    this.hotNodata = hotNodata;
    this.hotSearch = hotSearch;
    this.ivSearchLoading = ivSearchLoading;
    this.llSearchTag = llSearchTag;
    this.magicIndicator = magicIndicator;
    this.nearlyNodata = nearlyNodata;
    this.nearlySearch = nearlySearch;
    this.rlTop = rlTop;
    this.searchInputTv = searchInputTv;
    this.searchLayout = searchLayout;
    this.tvCancle = tvCancle;
    this.viewCancle = viewCancle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentingWikiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentingWikiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent, if any, only shapes layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parenting_wiki_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result goes to a typed local through the generic return type. A view with
   * the right id but a different class therefore fails with ClassCastException at that assignment,
   * not at the null check.
   */
  @NonNull
  public static ActivityParentingWikiSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so if bottom_container and view_pager are both
      // absent, the message names bottom_container.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.clear_nearly_search;
      TextView clearNearlySearch = rootView.findViewById(id);
      if (clearNearlySearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.hot_nodata;
      TextView hotNodata = rootView.findViewById(id);
      if (hotNodata == null) {
        break missingId;
      }

      id = R.id.hot_search;
      WrapLinearLayout hotSearch = rootView.findViewById(id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_loading;
      GifImageView ivSearchLoading = rootView.findViewById(id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.ll_search_tag;
      LinearLayout llSearchTag = rootView.findViewById(id);
      if (llSearchTag == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.nearly_nodata;
      TextView nearlyNodata = rootView.findViewById(id);
      if (nearlyNodata == null) {
        break missingId;
      }

      id = R.id.nearly_search;
      WrapLinearLayout nearlySearch = rootView.findViewById(id);
      if (nearlySearch == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The input field is one of the later lookups, so its absence is reported only if every
      // earlier id was found.
      id = R.id.search_input_tv;
      SearchEditText searchInputTv = rootView.findViewById(id);
      if (searchInputTv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.view_cancle;
      RelativeLayout viewCancle = rootView.findViewById(id);
      if (viewCancle == null) {
        break missingId;
      }

      // The final lookup; if it passes, every required view has been found.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast of the root to LinearLayout
      // comes last.
      return new ActivityParentingWikiSearchBinding((LinearLayout) rootView, bottomContainer,
          clearNearlySearch, emptyView, flResult, hotNodata, hotSearch, ivSearchLoading,
          llSearchTag, magicIndicator, nearlyNodata, nearlySearch, rlTop, searchInputTv, searchLayout,
          tvCancle, viewCancle, viewPager);
    }
    // getResourceName maps the numeric id of the failed lookup back to its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
