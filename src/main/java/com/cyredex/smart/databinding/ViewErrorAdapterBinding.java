/*
 * Holds typed references to the five views of the error layout so callers can reach them without
 * repeated lookups. The two-argument inflate adds the layout's views straight into the given
 * parent and then binds against that parent, so the parent itself becomes the binding's root. bind
 * searches the root's subtree for each expected id in a fixed order and throws on the first one it
 * cannot find, so a constructed binding never holds a null view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import java.util.Objects;

public final class ViewErrorAdapterBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot; for bindings built through inflate it is the parent
   * passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewErrorAdapterBtnLayoutRoot;

  @NonNull
  public final TextView viewErrorAdapterBtnRefresh;

  @NonNull
  public final TextView viewErrorAdapterContent;

  @NonNull
  public final ImageView viewErrorAdapterIcon;

  @NonNull
  public final ImageView viewErrorAdapterRefreshIcon;

  private ViewErrorAdapterBinding(@NonNull View rootView,
      @NonNull ImageView viewErrorAdapterBtnLayoutRoot, @NonNull TextView viewErrorAdapterBtnRefresh,
      @NonNull TextView viewErrorAdapterContent, @NonNull ImageView viewErrorAdapterIcon,
      @NonNull ImageView viewErrorAdapterRefreshIcon) {
    this.rootView = rootView;
    this.viewErrorAdapterBtnLayoutRoot = viewErrorAdapterBtnLayoutRoot;
    this.viewErrorAdapterBtnRefresh = viewErrorAdapterBtnRefresh;
    this.viewErrorAdapterContent = viewErrorAdapterContent;
    this.viewErrorAdapterIcon = viewErrorAdapterIcon;
    this.viewErrorAdapterRefreshIcon = viewErrorAdapterRefreshIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views have no other container; a null parent fails
    // here with a message naming it, rather than somewhere inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate form attaches the inflated views to parent,
    // so the return value is not needed.
    inflater.inflate(R.layout.view_error_adapter, parent);
    // Binding against parent means every lookup searches everything under it, including views the
    // parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewErrorAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path below, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.view_error_adapter_btn_layout_root;
      ImageView viewErrorAdapterBtnLayoutRoot = rootView.findViewById(id);
      if (viewErrorAdapterBtnLayoutRoot == null) {
        break missingId;
      }

      id = R.id.view_error_adapter_btn_refresh;
      TextView viewErrorAdapterBtnRefresh = rootView.findViewById(id);
      if (viewErrorAdapterBtnRefresh == null) {
        break missingId;
      }

      id = R.id.view_error_adapter_content;
      TextView viewErrorAdapterContent = rootView.findViewById(id);
      if (viewErrorAdapterContent == null) {
        break missingId;
      }

      id = R.id.view_error_adapter_icon;
      ImageView viewErrorAdapterIcon = rootView.findViewById(id);
      if (viewErrorAdapterIcon == null) {
        break missingId;
      }

      id = R.id.view_error_adapter_refresh_icon;
      ImageView viewErrorAdapterRefreshIcon = rootView.findViewById(id);
      if (viewErrorAdapterRefreshIcon == null) {
        break missingId;
      }

      return new ViewErrorAdapterBinding(rootView, viewErrorAdapterBtnLayoutRoot,
          viewErrorAdapterBtnRefresh, viewErrorAdapterContent, viewErrorAdapterIcon,
          viewErrorAdapterRefreshIcon);
    }
    // This is reached only by a break, when id still holds the first missing view; for example, if
    // content and icon were both absent, the message names content because lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
