/*
 * Binds a layout whose DrawerLayout root holds a NavigationView, a FrameLayout fragment container,
 * several LinearLayout groups and the play controls. inflate builds the tree and passes its root
 * to bind. bind looks up twelve children by ID in a fixed order and reuses the root itself as
 * drawerMain. The result is either a binding with every field set or a NullPointerException naming
 * the first missing ID; no partial binding is ever returned.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawerMain; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final QMUIRadiusImageView activityMainBtnPlay;

  @NonNull
  public final ImageView activityMainBtnPlayType;

  @NonNull
  public final Space activityMainLayoutSpace;

  @NonNull
  public final LinearLayout activityMainLayoutTab;

  /**
   * Not looked up by ID: bind assigns the root view here.
   */
  @NonNull
  public final DrawerLayout drawerMain;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llBottomFavEdit;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final LinearLayout viewPlayPhone;

  @NonNull
  public final LinearLayout viewPlayRobot;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull QMUIRadiusImageView activityMainBtnPlay, @NonNull ImageView activityMainBtnPlayType,
      @NonNull Space activityMainLayoutSpace, @NonNull LinearLayout activityMainLayoutTab,
      @NonNull DrawerLayout drawerMain, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout llBottomFavEdit, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMine, @NonNull NavigationView navigationView,
      @NonNull TextView viewDelete, @NonNull LinearLayout viewPlayPhone,
      @NonNull LinearLayout viewPlayRobot) {
    this.rootView = rootView;
    this.activityMainBtnPlay = activityMainBtnPlay;
    this.activityMainBtnPlayType = activityMainBtnPlayType;
    this.activityMainLayoutSpace = activityMainLayoutSpace;
    this.activityMainLayoutTab = activityMainLayoutTab;
    this.drawerMain = drawerMain;
    this.fragmentContainer = fragmentContainer;
    this.llBottomFavEdit = llBottomFavEdit;
    this.llMain = llMain;
    this.llMine = llMine;
    this.navigationView = navigationView;
    this.viewDelete = viewDelete;
    this.viewPlayPhone = viewPlayPhone;
    this.viewPlayRobot = viewPlayRobot;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout root
    // that bind casts to DrawerLayout. Attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so breaking out of this block leaves id on the ID
    // that failed, for the message built after it.
    missingId: {
      id = R.id.activity_main_btn_play;
      // findViewById returns a View, so if the view under this ID is of another type the cast
      // throws ClassCastException instead of reaching the null check.
      QMUIRadiusImageView activityMainBtnPlay = (QMUIRadiusImageView) rootView.findViewById(id);
      if (activityMainBtnPlay == null) {
        break missingId;
      }

      id = R.id.activity_main_btn_play_type;
      ImageView activityMainBtnPlayType = (ImageView) rootView.findViewById(id);
      if (activityMainBtnPlayType == null) {
        break missingId;
      }

      id = R.id.activity_main_layout_space;
      Space activityMainLayoutSpace = (Space) rootView.findViewById(id);
      if (activityMainLayoutSpace == null) {
        break missingId;
      }

      id = R.id.activity_main_layout_tab;
      LinearLayout activityMainLayoutTab = (LinearLayout) rootView.findViewById(id);
      if (activityMainLayoutTab == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a DrawerLayout
      // throws ClassCastException at this point, after the four lookups above have passed, and id
      // is left unchanged.
      DrawerLayout drawerMain = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_fav_edit;
      LinearLayout llBottomFavEdit = (LinearLayout) rootView.findViewById(id);
      if (llBottomFavEdit == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = (LinearLayout) rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = (NavigationView) rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.view_delete;
      TextView viewDelete = (TextView) rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_play_phone;
      LinearLayout viewPlayPhone = (LinearLayout) rootView.findViewById(id);
      if (viewPlayPhone == null) {
        break missingId;
      }

      id = R.id.view_play_robot;
      LinearLayout viewPlayRobot = (LinearLayout) rootView.findViewById(id);
      if (viewPlayRobot == null) {
        break missingId;
      }

      // rootView and drawerMain are passed as the same object, so getRoot and drawerMain refer to
      // one view.
      return new ActivityMainBinding((DrawerLayout) rootView, activityMainBtnPlay,
          activityMainBtnPlayType, activityMainLayoutSpace, activityMainLayoutTab, drawerMain,
          fragmentContainer, llBottomFavEdit, llMain, llMine, navigationView, viewDelete,
          viewPlayPhone, viewPlayRobot);
    }
    // For example, if ll_main and view_delete are both absent, the lookup for ll_main runs first
    // and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
