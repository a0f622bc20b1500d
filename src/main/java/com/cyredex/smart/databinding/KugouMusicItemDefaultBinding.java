/*
 * Binds the kugou_music_item_default layout to typed fields: a ConstraintLayout with one image and
 * two text views. Both inflate overloads lead into bind. bind looks up the three children by id
 * inside a labeled block and either returns a binding with all three set or throws for the first
 * missing one.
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
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class KugouMusicItemDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView kugouMusicItemImg;

  @NonNull
  public final TextView kugouMusicItemName;

  @NonNull
  public final TextView kugouMusicItemTv;

  private KugouMusicItemDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView kugouMusicItemImg, @NonNull TextView kugouMusicItemName,
      @NonNull TextView kugouMusicItemTv) {
    this.rootView = rootView;
    this.kugouMusicItemImg = kugouMusicItemImg;
    this.kugouMusicItemName = kugouMusicItemName;
    this.kugouMusicItemTv = kugouMusicItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KugouMusicItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KugouMusicItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not the parent. bind
    // needs that root to find the children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.kugou_music_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KugouMusicItemDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the lookup that failed;
    // only the return at its end leaves the method successfully.
    missingId: {
      id = R.id.kugou_music_item_img;
      ImageView kugouMusicItemImg = rootView.findViewById(id);
      if (kugouMusicItemImg == null) {
        break missingId;
      }

      id = R.id.kugou_music_item_name;
      TextView kugouMusicItemName = rootView.findViewById(id);
      if (kugouMusicItemName == null) {
        break missingId;
      }

      id = R.id.kugou_music_item_tv;
      TextView kugouMusicItemTv = rootView.findViewById(id);
      if (kugouMusicItemTv == null) {
        break missingId;
      }

      return new KugouMusicItemDefaultBinding((ConstraintLayout) rootView, kugouMusicItemImg,
          kugouMusicItemName, kugouMusicItemTv);
    }
    // Example: if kugou_music_item_name is missing, the image lookup succeeds and the name lookup
    // breaks out. The message reports that id, even though kugou_music_item_tv was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
