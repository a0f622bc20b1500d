/*
 * Binds the item_parenting_wiki_sort_list layout, a LinearLayout root with two text views and one
 * image view. Both inflate overloads funnel into bind, which resolves every child by id. If a
 * child is absent, bind fails with a NullPointerException naming the first absent one. The
 * constructor is private and is called only from bind, so every field of an existing instance
 * holds a found view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemParentingWikiSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterAlbumPlayCount;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final LinearLayout rlRootLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemParentingWikiSortListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterAlbumPlayCount, @NonNull ImageView imgRead,
      @NonNull LinearLayout rlRootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adapterAlbumPlayCount = adapterAlbumPlayCount;
    this.imgRead = imgRead;
    this.rlRootLayout = rlRootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingWikiSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingWikiSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. Attachment happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parenting_wiki_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingWikiSortListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adapter_album_play_count, img_read, tv_title. The first null result
    // sets id and leaves the block, which skips the constructor. For example, a layout lacking
    // img_read fails with that id even when tv_title is present.
    missingId: {
      TextView adapterAlbumPlayCount = (TextView) rootView.findViewById(R.id.adapter_album_play_count);
      if (adapterAlbumPlayCount == null) {
        id = R.id.adapter_album_play_count;
        break missingId;
      }

      ImageView imgRead = (ImageView) rootView.findViewById(R.id.img_read);
      if (imgRead == null) {
        id = R.id.img_read;
        break missingId;
      }

      // rlRootLayout is the root view itself, not a child, so it is cast rather than looked up.
      LinearLayout rlRootLayout = (LinearLayout) rootView;

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemParentingWikiSortListBinding((LinearLayout) rootView, adapterAlbumPlayCount,
          imgRead, rlRootLayout, tvTitle);
    }
    // The id set just before the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
