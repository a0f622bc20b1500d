/*
 * Wraps the fragment_fav layout, whose root is a LoadingView. The binding exposes a RecyclerView,
 * a bottom edit bar, select-all and play-all controls, and edit/unedit toolbar views. inflate
 * builds the tree and calls bind. bind checks fifteen child IDs in a fixed order and stops at the
 * first missing one. The loadingView field is the root itself, so it and getRoot always return the
 * same object.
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
import com.cyredex.smart.view.loading.LoadingView;

public final class FragmentFavBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final TextView cbAll;

  @NonNull
  public final ImageView imgPlayAll;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final LinearLayout llBottomFavEdit;

  /**
   * Holds the same reference as rootView, filled from the root rather than from a child lookup.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView playRvList;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlPlayAll;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final RelativeLayout viewEdit;

  @NonNull
  public final TextView viewFinish;

  @NonNull
  public final TextView viewMuiltSelect;

  @NonNull
  public final TextView viewPlayAll;

  @NonNull
  public final LinearLayout viewPlayPhone;

  @NonNull
  public final LinearLayout viewPlayRobot;

  @NonNull
  public final RelativeLayout viewUnedit;

  private FragmentFavBinding(@NonNull LoadingView rootView, @NonNull TextView cbAll,
      @NonNull ImageView imgPlayAll, @NonNull ImageView imgSelectAll,
      @NonNull LinearLayout llBottomFavEdit, @NonNull LoadingView loadingView,
      @NonNull RecyclerView playRvList, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlPlayAll, @NonNull TextView toolbarTitle,
      @NonNull TextView viewDelete, @NonNull RelativeLayout viewEdit, @NonNull TextView viewFinish,
      @NonNull TextView viewMuiltSelect, @NonNull TextView viewPlayAll,
      @NonNull LinearLayout viewPlayPhone, @NonNull LinearLayout viewPlayRobot,
      @NonNull RelativeLayout viewUnedit) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.imgPlayAll = imgPlayAll;
    this.imgSelectAll = imgSelectAll;
    this.llBottomFavEdit = llBottomFavEdit;
    this.loadingView = loadingView;
    this.playRvList = playRvList;
    this.rlAll = rlAll;
    this.rlPlayAll = rlPlayAll;
    this.toolbarTitle = toolbarTitle;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
    this.viewFinish = viewFinish;
    this.viewMuiltSelect = viewMuiltSelect;
    this.viewPlayAll = viewPlayAll;
    this.viewPlayPhone = viewPlayPhone;
    this.viewPlayRobot = viewPlayRobot;
    this.viewUnedit = viewUnedit;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the fragment_fav root, which
    // bind then casts to LoadingView. Attaching is done afterwards by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID about to be looked up, so any break leaves it naming
    // the view that was not found. For example, if ll_bottom_fav_edit is missing, cb_all,
    // img_play_all and img_select_all are found, the fourth search fails, and the exception names
    // ll_bottom_fav_edit. Later views are never looked up in that case.
    missingId: {
      id = R.id.cb_all;
      TextView cbAll = (TextView) rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.img_play_all;
      ImageView imgPlayAll = (ImageView) rootView.findViewById(id);
      if (imgPlayAll == null) {
        break missingId;
      }

      id = R.id.img_select_all;
      ImageView imgSelectAll = (ImageView) rootView.findViewById(id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom_fav_edit;
      LinearLayout llBottomFavEdit = (LinearLayout) rootView.findViewById(id);
      if (llBottomFavEdit == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check. It is placed between the child searches
      // but cannot cause a break.
      LoadingView loadingView = (LoadingView) rootView;

      id = R.id.play_rv_list;
      // The list is cast to RecyclerView, so play_rv_list must be that class or a subclass of it.
      RecyclerView playRvList = (RecyclerView) rootView.findViewById(id);
      if (playRvList == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = (RelativeLayout) rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_play_all;
      RelativeLayout rlPlayAll = (RelativeLayout) rootView.findViewById(id);
      if (rlPlayAll == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_delete;
      TextView viewDelete = (TextView) rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_edit;
      // view_edit and view_unedit are both cast to RelativeLayout, while view_delete, view_finish
      // and view_play_all are TextViews. Changing a view's type in the layout breaks the matching
      // cast here.
      RelativeLayout viewEdit = (RelativeLayout) rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_finish;
      TextView viewFinish = (TextView) rootView.findViewById(id);
      if (viewFinish == null) {
        break missingId;
      }

      id = R.id.view_muilt_select;
      TextView viewMuiltSelect = (TextView) rootView.findViewById(id);
      if (viewMuiltSelect == null) {
        break missingId;
      }

      id = R.id.view_play_all;
      TextView viewPlayAll = (TextView) rootView.findViewById(id);
      if (viewPlayAll == null) {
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

      id = R.id.view_unedit;
      RelativeLayout viewUnedit = (RelativeLayout) rootView.findViewById(id);
      if (viewUnedit == null) {
        break missingId;
      }

      // The constructor takes eighteen views, and the root appears twice: as rootView and again as
      // loadingView. The argument order must match the parameter order, because most neighbouring
      // parameters share a type and a swap would compile without error.
      return new FragmentFavBinding((LoadingView) rootView, cbAll, imgPlayAll, imgSelectAll,
          llBottomFavEdit, loadingView, playRvList, rlAll, rlPlayAll, toolbarTitle, viewDelete,
          viewEdit, viewFinish, viewMuiltSelect, viewPlayAll, viewPlayPhone, viewPlayRobot,
          viewUnedit);
    }
    // Reached only after a break. The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
