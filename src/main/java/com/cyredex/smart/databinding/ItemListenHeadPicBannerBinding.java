/*
 * Binds a layout whose LinearLayout root holds one BannerViewAdult, exposed as banner. inflate
 * inflates the layout and passes the root to bind, which looks the banner up by ID and either
 * builds the binding or throws naming the missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.banner.BannerViewAdult;

public final class ItemListenHeadPicBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewAdult banner;

  private ItemListenHeadPicBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewAdult banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenHeadPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenHeadPicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root that bind expects. parent is
    // used for layout params and, when attachToParent is true, dereferenced below.
    View root = inflater.inflate(R.layout.item_listen_head_pic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenHeadPicBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic findViewById types the result as BannerViewAdult. A view with this ID of
      // another class fails with ClassCastException rather than the missing-view error.
      BannerViewAdult banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new ItemListenHeadPicBannerBinding((LinearLayout) rootView, banner);
    }
    // Reached only when banner is null; getResourceName turns its ID into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
