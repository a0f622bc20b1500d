/*
 * Binds the kugou_music_list_activity layout to typed fields: a LinearLayout with a LoadingView
 * and a RecyclerView. Callers inflate the layout through either overload or pass an existing root
 * to bind. bind resolves the loading view first, then the list, and throws naming the first absent
 * id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class KugouMusicListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final RecyclerView kugouMusicListRecyclerview;

  private KugouMusicListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView emptyView, @NonNull RecyclerView kugouMusicListRecyclerview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.kugouMusicListRecyclerview = kugouMusicListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KugouMusicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KugouMusicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the returned root is this layout's
    // LinearLayout. The attach happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kugou_music_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KugouMusicListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_view is the same id the kg_activity_music_more binding looks up, so both layouts
      // expose their LoadingView under that name.
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.kugou_music_list_recyclerview;
      RecyclerView kugouMusicListRecyclerview = rootView.findViewById(id);
      if (kugouMusicListRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a layout whose root differs fails
      // here with ClassCastException.
      return new KugouMusicListActivityBinding((LinearLayout) rootView, emptyView,
          kugouMusicListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
