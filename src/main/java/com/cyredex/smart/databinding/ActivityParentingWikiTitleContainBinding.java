/*
 * Holds typed references to the views of the activity_parenting_wiki_title_contain layout, so
 * callers reach them without lookups of their own. Either inflate overload loads the layout and
 * passes its root to bind. bind finds all eighteen child views by id in a fixed order, then builds
 * the holder through the private constructor. If any id is absent, bind stops at the first gap and
 * throws a NullPointerException naming that id, so a returned instance never has a null field.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.WrapLinearLayout;
import com.cyredex.smart.view.loading.LoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Final, and built only through bind, so each instance wraps exactly one view tree; every field is
 * final and set once in the constructor.
 */
public final class ActivityParentingWikiTitleContainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final TextView hotNodata;

  @NonNull
  public final WrapLinearLayout hotSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAge;

  @NonNull
  public final QMUIRadiusImageView ivUser;

  @NonNull
  public final LinearLayout llMotherSearchLayout;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlSelectAgeLayout;

  @NonNull
  public final RelativeLayout rlTitleContentLayout;

  @NonNull
  public final RelativeLayout rlUserLeftLayout;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvAgeDesc;

  @NonNull
  public final TextView tvHeartFeatures;

  @NonNull
  public final TextView tvMotherSearchDesc;

  @NonNull
  public final TextView tvParentingArticleDesc;

  @NonNull
  public final TextView tvSelectedAges;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private so that instances come only from bind, after each argument has been checked there
   * against null.
   */
  private ActivityParentingWikiTitleContainBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView emptyView, @NonNull TextView hotNodata,
      @NonNull WrapLinearLayout hotSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelectAge, @NonNull QMUIRadiusImageView ivUser,
      @NonNull LinearLayout llMotherSearchLayout, @NonNull RelativeLayout rlSearchLayout,
      @NonNull RelativeLayout rlSelectAgeLayout, @NonNull RelativeLayout rlTitleContentLayout,
      @NonNull RelativeLayout rlUserLeftLayout, @NonNull RecyclerView rvSort,
      @NonNull TextView tvAgeDesc, @NonNull TextView tvHeartFeatures,
      @NonNull TextView tvMotherSearchDesc, @NonNull TextView tvParentingArticleDesc,
      @NonNull TextView tvSelectedAges, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hotNodata = hotNodata;
    this.hotSearch = hotSearch;
    this.ivSearch = ivSearch;
    this.ivSelectAge = ivSelectAge;
    this.ivUser = ivUser;
    this.llMotherSearchLayout = llMotherSearchLayout;
    this.rlSearchLayout = rlSearchLayout;
    this.rlSelectAgeLayout = rlSelectAgeLayout;
    this.rlTitleContentLayout = rlTitleContentLayout;
    this.rlUserLeftLayout = rlUserLeftLayout;
    this.rvSort = rvSort;
    this.tvAgeDesc = tvAgeDesc;
    this.tvHeartFeatures = tvHeartFeatures;
    this.tvMotherSearchDesc = tvMotherSearchDesc;
    this.tvParentingArticleDesc = tvParentingArticleDesc;
    this.tvSelectedAges = tvSelectedAges;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentingWikiTitleContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentingWikiTitleContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only so the root's layout params are built from it; attaching
    // is always false here and is done afterwards by addView. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_parenting_wiki_title_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParentingWikiTitleContainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up, so after a break id holds the id that failed.
    // The order decides which id is named: if both tv_age_desc and tv_title_desc are absent, the
    // message names tv_age_desc because it is checked first.
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select_age;
      ImageView ivSelectAge = rootView.findViewById(id);
      if (ivSelectAge == null) {
        break missingId;
      }

      id = R.id.iv_user;
      QMUIRadiusImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_mother_search_layout;
      LinearLayout llMotherSearchLayout = rootView.findViewById(id);
      if (llMotherSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_age_layout;
      RelativeLayout rlSelectAgeLayout = rootView.findViewById(id);
      if (rlSelectAgeLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_content_layout;
      RelativeLayout rlTitleContentLayout = rootView.findViewById(id);
      if (rlTitleContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_left_layout;
      RelativeLayout rlUserLeftLayout = rootView.findViewById(id);
      if (rlUserLeftLayout == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_age_desc;
      TextView tvAgeDesc = rootView.findViewById(id);
      if (tvAgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart_features;
      TextView tvHeartFeatures = rootView.findViewById(id);
      if (tvHeartFeatures == null) {
        break missingId;
      }

      id = R.id.tv_mother_search_desc;
      TextView tvMotherSearchDesc = rootView.findViewById(id);
      if (tvMotherSearchDesc == null) {
        break missingId;
      }

      id = R.id.tv_parenting_article_desc;
      TextView tvParentingArticleDesc = rootView.findViewById(id);
      if (tvParentingArticleDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_ages;
      TextView tvSelectedAges = rootView.findViewById(id);
      if (tvSelectedAges == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, which is what lets every field be
      // annotated non-null.
      return new ActivityParentingWikiTitleContainBinding((LinearLayout) rootView, emptyView,
          hotNodata, hotSearch, ivSearch, ivSelectAge, ivUser, llMotherSearchLayout,
          rlSearchLayout, rlSelectAgeLayout, rlTitleContentLayout, rlUserLeftLayout, rvSort,
          tvAgeDesc, tvHeartFeatures, tvMotherSearchDesc, tvParentingArticleDesc, tvSelectedAges,
          tvTitleDesc);
    }
    // Reached only through a break. The label and this local share the name missingId, which Java
    // allows because labels and variables live in separate namespaces. getResourceName turns the
    // int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks one of these ids fails at bind time with the
    // id in the message, rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
