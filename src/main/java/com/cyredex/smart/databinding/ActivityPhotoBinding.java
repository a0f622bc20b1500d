/*
 * Binds the activity_photo layout. inflate loads it and bind finds four views by id. The view
 * under R.id.toolbar is wrapped in a nested ToolbarBinding, and the others are kept as they are. A
 * missing id makes bind throw a NullPointerException naming the first id that failed.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.laminate.LaminateViewPager;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LaminateViewPager lvpPhoto;

  /**
   * Nested binding for the view under R.id.toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPage;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull LaminateViewPager lvpPhoto, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.lvpPhoto = lvpPhoto;
    this.toolbar = toolbar;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order, so if lvp_photo and tv_page are both absent, the message names
    // lvp_photo.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lvp_photo;
      LaminateViewPager lvpPhoto = rootView.findViewById(id);
      if (lvpPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view only after it is known to be non-null, before tv_page is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((ConstraintLayout) rootView, btnSave, lvpPhoto,
          binding_toolbar, tvPage);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
