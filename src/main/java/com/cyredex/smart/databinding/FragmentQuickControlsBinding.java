/*
 * Binds fragment_quick_controls: a LinearLayout root with three ImageViews, two RelativeLayouts
 * and a RoundTextView. inflate creates the tree and passes it to bind, which resolves the six
 * children in a fixed order and builds a holder with final fields. Once bind returns, none of the
 * fields is null.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.RoundTextView;

public final class FragmentQuickControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlayControl;

  @NonNull
  public final ImageView ivHead;

  /**
   * This field is typed as RelativeLayout. bind casts the view found under R.id.iv_sss to that
   * type, so a layout declaring another view class there fails with ClassCastException rather than
   * the missing-ID exception.
   */
  @NonNull
  public final RelativeLayout ivSss;

  @NonNull
  public final ImageView ji;

  @NonNull
  public final RelativeLayout llPlayView;

  @NonNull
  public final RoundTextView playbarInfo;

  private FragmentQuickControlsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePlayControl, @NonNull ImageView ivHead, @NonNull RelativeLayout ivSss,
      @NonNull ImageView ji, @NonNull RelativeLayout llPlayView,
      @NonNull RoundTextView playbarInfo) {
    this.rootView = rootView;
    this.imagePlayControl = imagePlayControl;
    this.ivHead = ivHead;
    this.ivSss = ivSss;
    this.ji = ji;
    this.llPlayView = llPlayView;
    this.playbarInfo = playbarInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_quick_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if the first three are found but R.id.ji is not, the message
    // names ji.
    missingId: {
      id = R.id.image_play_control;
      ImageView imagePlayControl = (ImageView) rootView.findViewById(id);
      if (imagePlayControl == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sss;
      RelativeLayout ivSss = (RelativeLayout) rootView.findViewById(id);
      if (ivSss == null) {
        break missingId;
      }

      id = R.id.ji;
      ImageView ji = (ImageView) rootView.findViewById(id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.ll_play_view;
      RelativeLayout llPlayView = (RelativeLayout) rootView.findViewById(id);
      if (llPlayView == null) {
        break missingId;
      }

      id = R.id.playbar_info;
      // The cast requires the layout to declare a RoundTextView, or a subclass of it, under
      // playbar_info.
      RoundTextView playbarInfo = (RoundTextView) rootView.findViewById(id);
      if (playbarInfo == null) {
        break missingId;
      }

      return new FragmentQuickControlsBinding((LinearLayout) rootView, imagePlayControl, ivHead,
          ivSss, ji, llPlayView, playbarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
