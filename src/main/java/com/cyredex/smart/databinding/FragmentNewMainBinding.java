/*
 * Holds typed references to the views of the fragment_new_main layout so callers need no repeated
 * findViewById lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on an already inflated root. bind looks up each of the
 * fifteen child views in field order and wraps the included error layout in its own binding. It
 * fails with a NullPointerException naming the first view it cannot find, and it casts the root to
 * FrameLayout.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.banner.BannerViewAdult;
import com.cyredex.smart.view.loading.LoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNewMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; kept private so the root is reached only
   * through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewAdult banner;

  @NonNull
  public final CoordinatorLayout clRootLayout;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivMainSearch;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout rlAddOrChangeDeviceLayout;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final AVLoadingIndicatorView speechEntranceAvi;

  @NonNull
  public final RelativeLayout speechEntranceLayout;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Binding of the included error-state layout rather than a plain View, so views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final LayoutErrorStateViewBinding viewError;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private FragmentNewMainBinding(@NonNull FrameLayout rootView, @NonNull BannerViewAdult banner,
      @NonNull CoordinatorLayout clRootLayout, @NonNull LoadingView emptyView,
      @NonNull ImageView ivAddDevice, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ImageView ivMainSearch, @NonNull ImageView ivTitleBack,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout rlAddOrChangeDeviceLayout,
      @NonNull RelativeLayout rlSearchLayout, @NonNull AVLoadingIndicatorView speechEntranceAvi,
      @NonNull RelativeLayout speechEntranceLayout, @NonNull TextView tvAddDevice,
      @NonNull LayoutErrorStateViewBinding viewError, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clRootLayout = clRootLayout;
    this.emptyView = emptyView;
    this.ivAddDevice = ivAddDevice;
    this.ivHead = ivHead;
    this.ivMainSearch = ivMainSearch;
    this.ivTitleBack = ivTitleBack;
    this.magicIndicator = magicIndicator;
    this.rlAddOrChangeDeviceLayout = rlAddOrChangeDeviceLayout;
    this.rlSearchLayout = rlSearchLayout;
    this.speechEntranceAvi = speechEntranceAvi;
    this.speechEntranceLayout = speechEntranceLayout;
    this.tvAddDevice = tvAddDevice;
    this.viewError = viewError;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are built for that
    // parent, while attaching, if asked, is done by addView below instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_new_main, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up from rootView downward on every call and caches nothing, so binding the same
   * root twice gives two objects holding the same views.
   */
  @NonNull
  public static FragmentNewMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that was being looked up.
    missingId: {
      id = R.id.banner;
      BannerViewAdult banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_root_layout;
      CoordinatorLayout clRootLayout = rootView.findViewById(id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_main_search;
      ImageView ivMainSearch = rootView.findViewById(id);
      if (ivMainSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_add_or_change_device_layout;
      LinearLayout rlAddOrChangeDeviceLayout = rootView.findViewById(id);
      if (rlAddOrChangeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.speech_entrance_avi;
      AVLoadingIndicatorView speechEntranceAvi = rootView.findViewById(id);
      if (speechEntranceAvi == null) {
        break missingId;
      }

      id = R.id.speech_entrance_layout;
      RelativeLayout speechEntranceLayout = rootView.findViewById(id);
      if (speechEntranceLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.view_error;
      // Found as a plain View because its type is handled by the included layout's own binding
      // rather than by this class.
      View viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }
      // Wrapped before view_pager is looked up, so if the nested bind throws, view_pager is never
      // checked.
      LayoutErrorStateViewBinding binding_viewError = LayoutErrorStateViewBinding.bind(viewError);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every view
      // was found.
      return new FragmentNewMainBinding((FrameLayout) rootView, banner, clRootLayout, emptyView,
          ivAddDevice, ivHead, ivMainSearch, ivTitleBack, magicIndicator, rlAddOrChangeDeviceLayout,
          rlSearchLayout, speechEntranceAvi, speechEntranceLayout, tvAddDevice, binding_viewError,
          viewPager);
    }
    // Example: if iv_head is absent, the four earlier lookups succeed, id equals R.id.iv_head, and
    // getResourceName gives a package-qualified name of the form package:id/iv_head for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
