/*
 * Binds the dialog_guide_bind_device layout, with a ConstraintLayout root, to three ImageViews and
 * two TextViews. The layout is inflated and its root passed to bind. bind requires all five ids to
 * resolve before it constructs the binding. If one does not, bind throws, naming the first id that
 * did not resolve.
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

public final class DialogGuideBindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBindNoScreen;

  @NonNull
  public final ImageView ivBindScreen;

  @NonNull
  public final TextView tvBindNoScreen;

  @NonNull
  public final TextView tvBindScreen;

  @NonNull
  public final ImageView unbindTitle;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private DialogGuideBindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBindNoScreen, @NonNull ImageView ivBindScreen,
      @NonNull TextView tvBindNoScreen, @NonNull TextView tvBindScreen,
      @NonNull ImageView unbindTitle) {
    this.rootView = rootView;
    this.ivBindNoScreen = ivBindNoScreen;
    this.ivBindScreen = ivBindScreen;
    this.tvBindNoScreen = tvBindNoScreen;
    this.tvBindScreen = tvBindScreen;
    this.unbindTitle = unbindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call rather than by the inflater. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_guide_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBindDeviceBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both images are found
    // but tv_bind_no_screen is not, the exception names R.id.tv_bind_no_screen.
    missingId: {
      id = R.id.iv_bind_no_screen;
      ImageView ivBindNoScreen = rootView.findViewById(id);
      if (ivBindNoScreen == null) {
        break missingId;
      }

      id = R.id.iv_bind_screen;
      ImageView ivBindScreen = rootView.findViewById(id);
      if (ivBindScreen == null) {
        break missingId;
      }

      id = R.id.tv_bind_no_screen;
      TextView tvBindNoScreen = rootView.findViewById(id);
      if (tvBindNoScreen == null) {
        break missingId;
      }

      id = R.id.tv_bind_screen;
      TextView tvBindScreen = rootView.findViewById(id);
      if (tvBindScreen == null) {
        break missingId;
      }

      id = R.id.unbind_title;
      // unbindTitle is typed as an ImageView, so the view carrying R.id.unbind_title must be one
      // for the binding to be usable.
      ImageView unbindTitle = rootView.findViewById(id);
      if (unbindTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogGuideBindDeviceBinding((ConstraintLayout) rootView, ivBindNoScreen,
          ivBindScreen, tvBindNoScreen, tvBindScreen, unbindTitle);
    }
    // Only the break path reaches here, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
