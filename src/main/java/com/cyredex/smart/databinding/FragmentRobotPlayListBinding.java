/*
 * Wraps the play-list panel layout, a ConstraintLayout holding a RecyclerView, three TextViews and
 * an ImageView, and exposes each of those views as a final field so callers skip repeated lookups.
 * Callers go through inflate, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree inflated elsewhere. bind looks up each required child by id and only then
 * calls the private constructor. A missing child stops bind with a NullPointerException naming the
 * resource, so a constructed binding holds every view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentRobotPlayListBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * fragmentRobotPlayControlListRoot.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final RecyclerView fragmentRobotPlayControlList;

  @NonNull

  public final TextView fragmentRobotPlayControlListBtnClean;

  @NonNull

  public final TextView fragmentRobotPlayControlListBtnCloseList;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and rootView point
   * to one object.
   */
  @NonNull

  public final ConstraintLayout fragmentRobotPlayControlListRoot;

  @NonNull

  public final TextView fragmentRobotPlayControlListTotal;

  @NonNull

  public final ImageView playlistClearAll;

  private FragmentRobotPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentRobotPlayControlList,
      @NonNull TextView fragmentRobotPlayControlListBtnClean,
      @NonNull TextView fragmentRobotPlayControlListBtnCloseList,
      @NonNull ConstraintLayout fragmentRobotPlayControlListRoot,
      @NonNull TextView fragmentRobotPlayControlListTotal, @NonNull ImageView playlistClearAll) {
    this.rootView = rootView;
    this.fragmentRobotPlayControlList = fragmentRobotPlayControlList;
    this.fragmentRobotPlayControlListBtnClean = fragmentRobotPlayControlListBtnClean;
    this.fragmentRobotPlayControlListBtnCloseList = fragmentRobotPlayControlListBtnCloseList;
    this.fragmentRobotPlayControlListRoot = fragmentRobotPlayControlListRoot;
    this.fragmentRobotPlayControlListTotal = fragmentRobotPlayControlListTotal;
    this.playlistClearAll = playlistClearAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRobotPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // false here and done by hand below, so the view is added at most once. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_robot_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRobotPlayListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view not found in lookup
    // order; e.g. if the list is found but the clean button is absent, id is
    // fragment_robot_play_control_list_btn_clean and the message names that entry.
    int id;
    missingId: {
      id = R.id.fragment_robot_play_control_list;
      RecyclerView fragmentRobotPlayControlList = rootView.findViewById(id);
      if (fragmentRobotPlayControlList == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_list_btn_clean;
      TextView fragmentRobotPlayControlListBtnClean = rootView.findViewById(id);
      if (fragmentRobotPlayControlListBtnClean == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_list_btn_close_list;
      TextView fragmentRobotPlayControlListBtnCloseList = rootView.findViewById(id);
      if (fragmentRobotPlayControlListBtnCloseList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout fragmentRobotPlayControlListRoot = (ConstraintLayout) rootView;

      id = R.id.fragment_robot_play_control_list_total;
      TextView fragmentRobotPlayControlListTotal = rootView.findViewById(id);
      if (fragmentRobotPlayControlListTotal == null) {
        break missingId;
      }

      id = R.id.playlist_clear_all;
      ImageView playlistClearAll = rootView.findViewById(id);
      if (playlistClearAll == null) {
        break missingId;
      }

      return new FragmentRobotPlayListBinding((ConstraintLayout) rootView,
          fragmentRobotPlayControlList, fragmentRobotPlayControlListBtnClean,
          fragmentRobotPlayControlListBtnCloseList, fragmentRobotPlayControlListRoot,
          fragmentRobotPlayControlListTotal, playlistClearAll);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
