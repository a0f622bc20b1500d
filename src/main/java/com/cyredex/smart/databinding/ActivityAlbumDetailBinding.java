/*
 * Holds typed references to the views of the activity_album_detail layout, so callers need no
 * per-view lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required id under the root and wraps the two included bottom playlist control layouts in their
 * own binding objects. Only after that does it build the instance. The first absent id stops the
 * work with a NullPointerException naming that id. Every field is final and set once in the
 * private constructor, so a binding reflects the view tree it was built from.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.tab.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root is kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFloatLayout albumTag;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CoordinatorLayout clRootLayout;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final RelativeLayout fragmentPlayListExpand;

  /**
   * Not a view but a binding object, wrapping the view found under id include_playlist_control;
   * bind builds it from that view.
   */
  @NonNull
  public final ViewBottomPlaylistControlBinding includePlaylistControl;

  @NonNull
  public final ViewBottomPlaylistVipControlBinding includePlaylistVipControl;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llAddToRobotPlay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartTabLayout slidingTabs;

  @NonNull
  public final TextView tvAddToRobotPlay;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFloatLayout albumTag, @NonNull FrameLayout bottomContainer,
      @NonNull CoordinatorLayout clRootLayout, @NonNull LoadingView emptyView,
      @NonNull RelativeLayout fragmentPlayListExpand,
      @NonNull ViewBottomPlaylistControlBinding includePlaylistControl,
      @NonNull ViewBottomPlaylistVipControlBinding includePlaylistVipControl,
      @NonNull ImageView ivAlbum, @NonNull LinearLayout llAddToRobotPlay,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SmartTabLayout slidingTabs,
      @NonNull TextView tvAddToRobotPlay, @NonNull TextView tvMark, @NonNull TextView tvName,
      @NonNull TextView tvNums, @NonNull TextView tvPlayCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.albumTag = albumTag;
    this.bottomContainer = bottomContainer;
    this.clRootLayout = clRootLayout;
    this.emptyView = emptyView;
    this.fragmentPlayListExpand = fragmentPlayListExpand;
    this.includePlaylistControl = includePlaylistControl;
    this.includePlaylistVipControl = includePlaylistVipControl;
    this.ivAlbum = ivAlbum;
    this.llAddToRobotPlay = llAddToRobotPlay;
    this.refreshLayout = refreshLayout;
    this.slidingTabs = slidingTabs;
    this.tvAddToRobotPlay = tvAddToRobotPlay;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvNums = tvNums;
    this.tvPlayCount = tvPlayCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. attachToRoot is false, so attaching
    // happens only through the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any failed lookup breaks out with id still holding the missing view's id,
    // which skips the constructor call. For example, if album_tag is found but bottom_container is
    // not, id equals R.id.bottom_container at the break, and that name goes into the message.
    missingId: {
      id = R.id.album_tag;
      QMUIFloatLayout albumTag = rootView.findViewById(id);
      if (albumTag == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_root_layout;
      CoordinatorLayout clRootLayout = rootView.findViewById(id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragment_play_list_expand;
      RelativeLayout fragmentPlayListExpand = rootView.findViewById(id);
      if (fragmentPlayListExpand == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View and wrapped at once, before any later id
      // is checked.
      id = R.id.include_playlist_control;
      View includePlaylistControl = rootView.findViewById(id);
      if (includePlaylistControl == null) {
        break missingId;
      }
      ViewBottomPlaylistControlBinding binding_includePlaylistControl = ViewBottomPlaylistControlBinding.bind(includePlaylistControl);

      id = R.id.include_playlist_vip_control;
      View includePlaylistVipControl = rootView.findViewById(id);
      if (includePlaylistVipControl == null) {
        break missingId;
      }
      ViewBottomPlaylistVipControlBinding binding_includePlaylistVipControl = ViewBottomPlaylistVipControlBinding.bind(includePlaylistVipControl);

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ll_add_to_robot_play;
      LinearLayout llAddToRobotPlay = rootView.findViewById(id);
      if (llAddToRobotPlay == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      SmartTabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_add_to_robot_play;
      TextView tvAddToRobotPlay = rootView.findViewById(id);
      if (tvAddToRobotPlay == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to LinearLayout
      // throws ClassCastException if bind was given a root of another type.
      return new ActivityAlbumDetailBinding((LinearLayout) rootView, albumTag, bottomContainer,
          clRootLayout, emptyView, fragmentPlayListExpand, binding_includePlaylistControl,
          binding_includePlaylistVipControl, ivAlbum, llAddToRobotPlay, refreshLayout, slidingTabs,
          tvAddToRobotPlay, tvMark, tvName, tvNums, tvPlayCount, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
