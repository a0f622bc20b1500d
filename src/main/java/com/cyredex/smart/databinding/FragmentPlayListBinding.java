/*
 * Binds the fragment_play_list layout, whose root is a LoadingView holding a SmartRecyclerView,
 * two RelativeLayouts and several TextViews. inflate builds the tree and passes it to bind, which
 * checks eight child IDs in a fixed order and returns a holder whose fields are final. The root is
 * exposed twice, through getRoot() and through the loadingView field, and both refer to the same
 * object.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.recycler.SmartRecyclerView;

public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final TextView cbAll;

  @NonNull
  public final SmartRecyclerView rvList;

  @NonNull
  public final TextView tvAlbmNums;

  @NonNull
  public final RelativeLayout viewEdit;

  @NonNull
  public final TextView viewFinish;

  @NonNull
  public final TextView viewMuiltSelect;

  @NonNull
  public final TextView viewPlayAll;

  @NonNull
  public final RelativeLayout viewUnedit;

  /**
   * Holds the same instance as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LoadingView loadingView;

  private FragmentPlayListBinding(@NonNull LoadingView rootView, @NonNull TextView cbAll,
      @NonNull SmartRecyclerView rvList, @NonNull TextView tvAlbmNums,
      @NonNull RelativeLayout viewEdit, @NonNull TextView viewFinish,
      @NonNull TextView viewMuiltSelect, @NonNull TextView viewPlayAll,
      @NonNull RelativeLayout viewUnedit, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.rvList = rvList;
    this.tvAlbmNums = tvAlbmNums;
    this.viewEdit = viewEdit;
    this.viewFinish = viewFinish;
    this.viewMuiltSelect = viewMuiltSelect;
    this.viewPlayAll = viewPlayAll;
    this.viewUnedit = viewUnedit;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if cb_all and rv_list are found but tv_albm_nums is not, the
    // message names tv_albm_nums.
    missingId: {
      id = R.id.cb_all;
      TextView cbAll = (TextView) rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      // This cast runs only after cb_all is found. A missing cb_all is therefore reported before a
      // root of the wrong type would raise ClassCastException.
      LoadingView loadingView = (LoadingView) rootView;

      id = R.id.rv_list;
      SmartRecyclerView rvList = (SmartRecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_albm_nums;
      TextView tvAlbmNums = (TextView) rootView.findViewById(id);
      if (tvAlbmNums == null) {
        break missingId;
      }

      id = R.id.view_edit;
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

      id = R.id.view_unedit;
      RelativeLayout viewUnedit = (RelativeLayout) rootView.findViewById(id);
      if (viewUnedit == null) {
        break missingId;
      }

      return new FragmentPlayListBinding((LoadingView) rootView, cbAll, rvList, tvAlbmNums,
          viewEdit, viewFinish, viewMuiltSelect, viewPlayAll, viewUnedit, loadingView);
    }
    // getResourceName turns the integer ID into its "package:id/name" form for the message. The
    // same NullPointerException is thrown whichever of the eight views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
