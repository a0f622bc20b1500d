/*
 * Collects the views of the course detail layout into one object, so callers reach them through
 * typed fields instead of repeated findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child id in a fixed order and throws at the first
 * one that is absent, so a returned instance holds a non-null reference in every field. The root
 * must itself be a LoadingView, and that same object is also exposed as the loadingView field.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.media.AliVideoPlayerView;
import com.cyredex.smart.view.widget.webview.SmartWebView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so all references belong to the one view tree they were found in.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. It is typed LoadingView because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final TabItem activityMainTabItemGroup;

  @NonNull
  public final TabItem activityMainTabItemLight;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AliVideoPlayerView fragmentCourseDetailAdVideoPlayer;

  @NonNull
  public final TextView fragmentCourseDetailBtnPay;

  @NonNull
  public final ImageView fragmentCourseDetailImageAd;

  /**
   * Declared as a plain View, so whatever widget class the layout puts under this id is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View fragmentCourseDetailInfoRoot;

  @NonNull
  public final ConstraintLayout fragmentCourseDetailLayoutPay;

  @NonNull
  public final RecyclerView fragmentCourseDetailLessonList;

  @NonNull
  public final TextView fragmentCourseDetailPayAudition;

  @NonNull
  public final Guideline fragmentCourseDetailPayGuidelineHorizontalCenter;

  @NonNull
  public final TabLayout fragmentCourseDetailTablayout;

  @NonNull
  public final TextView fragmentCourseDetailTvIntro;

  @NonNull
  public final TextView fragmentCourseDetailTvLabel;

  @NonNull
  public final TextView fragmentCourseDetailTvListen;

  @NonNull
  public final TextView fragmentCourseDetailTvName;

  @NonNull
  public final TextView fragmentCourseDetailTvPrice;

  @NonNull
  public final TextView fragmentCourseDetailTvPriceVip;

  @NonNull
  public final QMUIFloatLayout fragmentCourseDetailTvTag;

  @NonNull
  public final SmartWebView fragmentCourseDetailWebviewIntroduce;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final FrameLayout layoutFullScreen;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutVipNoFee;

  @NonNull
  public final Barrier line1;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView
   * and differs only in being public.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressVideoPlay;

  @NonNull
  public final RelativeLayout rlTagRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddToRobot;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVipNoFeePrice;

  @NonNull
  public final TextView tvVipNoFeeSure;

  @NonNull
  public final TextView tvVipTag;

  /**
   * Parameters follow the field declaration order, and bind passes its views by position. Adding
   * or reordering a view therefore means changing the field, this parameter list and the argument
   * list in bind together.
   */
  private ActivityCourseDetailBinding(@NonNull LoadingView rootView,
      @NonNull TabItem activityMainTabItemGroup, @NonNull TabItem activityMainTabItemLight,
      @NonNull FrameLayout bottomContainer, @NonNull AliVideoPlayerView fragmentCourseDetailAdVideoPlayer,
      @NonNull TextView fragmentCourseDetailBtnPay, @NonNull ImageView fragmentCourseDetailImageAd,
      @NonNull View fragmentCourseDetailInfoRoot,
      @NonNull ConstraintLayout fragmentCourseDetailLayoutPay,
      @NonNull RecyclerView fragmentCourseDetailLessonList,
      @NonNull TextView fragmentCourseDetailPayAudition,
      @NonNull Guideline fragmentCourseDetailPayGuidelineHorizontalCenter,
      @NonNull TabLayout fragmentCourseDetailTablayout, @NonNull TextView fragmentCourseDetailTvIntro,
      @NonNull TextView fragmentCourseDetailTvLabel, @NonNull TextView fragmentCourseDetailTvListen,
      @NonNull TextView fragmentCourseDetailTvName, @NonNull TextView fragmentCourseDetailTvPrice,
      @NonNull TextView fragmentCourseDetailTvPriceVip,
      @NonNull QMUIFloatLayout fragmentCourseDetailTvTag,
      @NonNull SmartWebView fragmentCourseDetailWebviewIntroduce, @NonNull Guideline guideline,
      @NonNull ImageView imgVideoPlay, @NonNull FrameLayout layoutFullScreen,
      @NonNull LinearLayout layoutTop, @NonNull FrameLayout layoutVideo,
      @NonNull LinearLayout layoutVipNoFee, @NonNull Barrier line1,
      @NonNull LoadingView loadingView, @NonNull NestedScrollView nestedScrollview,
      @NonNull ProgressBar progressVideoPlay, @NonNull RelativeLayout rlTagRight,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvAddToRobot,
      @NonNull TextView tvUnit, @NonNull TextView tvVipNoFeePrice, @NonNull TextView tvVipNoFeeSure,
      @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.activityMainTabItemGroup = activityMainTabItemGroup;
    this.activityMainTabItemLight = activityMainTabItemLight;
    this.bottomContainer = bottomContainer;
    this.fragmentCourseDetailAdVideoPlayer = fragmentCourseDetailAdVideoPlayer;
    this.fragmentCourseDetailBtnPay = fragmentCourseDetailBtnPay;
    this.fragmentCourseDetailImageAd = fragmentCourseDetailImageAd;
    this.fragmentCourseDetailInfoRoot = fragmentCourseDetailInfoRoot;
    this.fragmentCourseDetailLayoutPay = fragmentCourseDetailLayoutPay;
    this.fragmentCourseDetailLessonList = fragmentCourseDetailLessonList;
    this.fragmentCourseDetailPayAudition = fragmentCourseDetailPayAudition;
    this.fragmentCourseDetailPayGuidelineHorizontalCenter = fragmentCourseDetailPayGuidelineHorizontalCenter;
    this.fragmentCourseDetailTablayout = fragmentCourseDetailTablayout;
    this.fragmentCourseDetailTvIntro = fragmentCourseDetailTvIntro;
    this.fragmentCourseDetailTvLabel = fragmentCourseDetailTvLabel;
    this.fragmentCourseDetailTvListen = fragmentCourseDetailTvListen;
    this.fragmentCourseDetailTvName = fragmentCourseDetailTvName;
    this.fragmentCourseDetailTvPrice = fragmentCourseDetailTvPrice;
    this.fragmentCourseDetailTvPriceVip = fragmentCourseDetailTvPriceVip;
    this.fragmentCourseDetailTvTag = fragmentCourseDetailTvTag;
    this.fragmentCourseDetailWebviewIntroduce = fragmentCourseDetailWebviewIntroduce;
    this.guideline = guideline;
    this.imgVideoPlay = imgVideoPlay;
    this.layoutFullScreen = layoutFullScreen;
    this.layoutTop = layoutTop;
    this.layoutVideo = layoutVideo;
    this.layoutVipNoFee = layoutVipNoFee;
    this.line1 = line1;
    this.loadingView = loadingView;
    this.nestedScrollview = nestedScrollview;
    this.progressVideoPlay = progressVideoPlay;
    this.rlTagRight = rlTagRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddToRobot = tvAddToRobot;
    this.tvUnit = tvUnit;
    this.tvVipNoFeePrice = tvVipNoFeePrice;
    this.tvVipNoFeeSure = tvVipNoFeeSure;
    this.tvVipTag = tvVipTag;
  }

  /**
   * Returns the LoadingView root held since construction. This is the view a caller installs or
   * adds in order to show the whole layout.
   */
  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root then gets no parent-derived
   * layout params, and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_course_detail and binds the result. Setting attachToParent to true
   * requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent, and bind needs that root. Passing parent still lets the inflater build layout params
    // that suit it.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attachment is done by hand after inflating. addView appends the root as the last child of
    // parent and uses the layout params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an existing root in a fixed order and builds the binding only
   * when every one is present. Any absent id ends the search at once and becomes an exception
   * naming that id. Views are matched by id alone, and a view of the wrong class under a matching
   * id fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labelled block works as a jump target: every failed lookup breaks out of it to the
    // throw below, while full success returns from inside it. The code after the block therefore
    // runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that was
      // not found. This first assignment also gives id its definite assignment before any break
      // can read it.
      id = R.id.activity_main_tab_item_group;
      // findViewById checks the root and all its descendants and returns a matching view, or null
      // when no view in the tree carries this id.
      TabItem activityMainTabItemGroup = rootView.findViewById(id);
      // A null result means the inflated tree lacks this id, and binding stops at this view.
      if (activityMainTabItemGroup == null) {
        break missingId;
      }

      id = R.id.activity_main_tab_item_light;
      TabItem activityMainTabItemLight = rootView.findViewById(id);
      if (activityMainTabItemLight == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_ad_video_player;
      // Custom view classes are looked up the same way as framework widgets. The layout must
      // declare this class, or a subclass of it, under the id.
      AliVideoPlayerView fragmentCourseDetailAdVideoPlayer = rootView.findViewById(id);
      if (fragmentCourseDetailAdVideoPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_btn_pay;
      TextView fragmentCourseDetailBtnPay = rootView.findViewById(id);
      if (fragmentCourseDetailBtnPay == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_image_ad;
      ImageView fragmentCourseDetailImageAd = rootView.findViewById(id);
      if (fragmentCourseDetailImageAd == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_info_root;
      View fragmentCourseDetailInfoRoot = rootView.findViewById(id);
      if (fragmentCourseDetailInfoRoot == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_layout_pay;
      ConstraintLayout fragmentCourseDetailLayoutPay = rootView.findViewById(id);
      if (fragmentCourseDetailLayoutPay == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_lesson_list;
      RecyclerView fragmentCourseDetailLessonList = rootView.findViewById(id);
      if (fragmentCourseDetailLessonList == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_pay_audition;
      TextView fragmentCourseDetailPayAudition = rootView.findViewById(id);
      if (fragmentCourseDetailPayAudition == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_pay_guideline_horizontal_center;
      Guideline fragmentCourseDetailPayGuidelineHorizontalCenter = rootView.findViewById(id);
      if (fragmentCourseDetailPayGuidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tablayout;
      TabLayout fragmentCourseDetailTablayout = rootView.findViewById(id);
      if (fragmentCourseDetailTablayout == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_intro;
      TextView fragmentCourseDetailTvIntro = rootView.findViewById(id);
      if (fragmentCourseDetailTvIntro == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_label;
      TextView fragmentCourseDetailTvLabel = rootView.findViewById(id);
      if (fragmentCourseDetailTvLabel == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_listen;
      TextView fragmentCourseDetailTvListen = rootView.findViewById(id);
      if (fragmentCourseDetailTvListen == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_name;
      TextView fragmentCourseDetailTvName = rootView.findViewById(id);
      if (fragmentCourseDetailTvName == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_price;
      TextView fragmentCourseDetailTvPrice = rootView.findViewById(id);
      if (fragmentCourseDetailTvPrice == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_price_vip;
      TextView fragmentCourseDetailTvPriceVip = rootView.findViewById(id);
      if (fragmentCourseDetailTvPriceVip == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_tv_tag;
      QMUIFloatLayout fragmentCourseDetailTvTag = rootView.findViewById(id);
      if (fragmentCourseDetailTvTag == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail_webview_introduce;
      SmartWebView fragmentCourseDetailWebviewIntroduce = rootView.findViewById(id);
      if (fragmentCourseDetailWebviewIntroduce == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = rootView.findViewById(id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_full_screen;
      FrameLayout layoutFullScreen = rootView.findViewById(id);
      if (layoutFullScreen == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_vip_no_fee;
      LinearLayout layoutVipNoFee = rootView.findViewById(id);
      if (layoutVipNoFee == null) {
        break missingId;
      }

      id = R.id.line1;
      Barrier line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so id is not updated here. A root that is
      // not a LoadingView throws a ClassCastException at this cast instead of reaching the
      // missing-id path.
      LoadingView loadingView = (LoadingView) rootView;

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.progress_video_play;
      ProgressBar progressVideoPlay = rootView.findViewById(id);
      if (progressVideoPlay == null) {
        break missingId;
      }

      id = R.id.rl_tag_right;
      RelativeLayout rlTagRight = rootView.findViewById(id);
      if (rlTagRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_to_robot;
      TextView tvAddToRobot = rootView.findViewById(id);
      if (tvAddToRobot == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_vip_no_fee_price;
      TextView tvVipNoFeePrice = rootView.findViewById(id);
      if (tvVipNoFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_no_fee_sure;
      TextView tvVipNoFeeSure = rootView.findViewById(id);
      if (tvVipNoFeeSure == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      TextView tvVipTag = rootView.findViewById(id);
      if (tvVipTag == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to LoadingView again for
      // the root field, so it is the same object as loadingView.
      return new ActivityCourseDetailBinding((LoadingView) rootView, activityMainTabItemGroup,
          activityMainTabItemLight, bottomContainer, fragmentCourseDetailAdVideoPlayer,
          fragmentCourseDetailBtnPay, fragmentCourseDetailImageAd, fragmentCourseDetailInfoRoot,
          fragmentCourseDetailLayoutPay, fragmentCourseDetailLessonList,
          fragmentCourseDetailPayAudition, fragmentCourseDetailPayGuidelineHorizontalCenter,
          fragmentCourseDetailTablayout, fragmentCourseDetailTvIntro, fragmentCourseDetailTvLabel,
          fragmentCourseDetailTvListen, fragmentCourseDetailTvName, fragmentCourseDetailTvPrice,
          fragmentCourseDetailTvPriceVip, fragmentCourseDetailTvTag,
          fragmentCourseDetailWebviewIntroduce, guideline, imgVideoPlay, layoutFullScreen,
          layoutTop, layoutVideo, layoutVipNoFee, line1, loadingView, nestedScrollview,
          progressVideoPlay, rlTagRight, toolbar, toolbarTitle, tvAddToRobot, tvUnit, tvVipNoFeePrice,
          tvVipNoFeeSure, tvVipTag);
    }
    // Only reachable through a break, so id is the first missing view. For example, if every view
    // before tv_unit is found but tv_unit is absent, id equals R.id.tv_unit, and getResourceName
    // returns its full package:type/entry name ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended. The
    // message points to the exact id instead of surfacing later as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
