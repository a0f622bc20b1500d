/*
 * Gives typed access to the views of the activity_children_complete layout, including a nested
 * ToolbarBinding for the included toolbar. Both inflate overloads end in bind. bind resolves each
 * view by ID in order and either returns the filled binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChildrenCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager playVpContent;

  /**
   * Nested binding created from the view with ID toolbar. That view is checked for null before
   * ToolbarBinding.bind is called.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityChildrenCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LoadingView emptyView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager playVpContent,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.playVpContent = playVpContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout root while still using
    // parent to build layout params. Attaching, if requested, happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_children_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so on a break id names the failing view. With
    // play_vp_content and toolbar both missing, play_vp_content is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.play_vp_content;
      ViewPager playVpContent = rootView.findViewById(id);
      if (playVpContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityChildrenCompleteBinding((LinearLayout) rootView, bottomContainer,
          emptyView, magicIndicator, playVpContent, binding_toolbar);
    }
    // Reached only when a required view is absent. getResourceName turns the int ID into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
