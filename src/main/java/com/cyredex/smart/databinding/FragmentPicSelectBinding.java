/*
 * Wraps the fragment_pic_select layout so callers get its LinearLayout root and three ImageViews
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, which resolves each child once and returns a holder whose fields never
 * change. bind can also be called alone on a tree inflated elsewhere.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentPicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView viewEditHead;

  private FragmentPicSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPre, @NonNull ImageView viewEditHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPre = ivPre;
    this.viewEditHead = viewEditHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if iv_back is found but iv_pre is not, the exception message ends
    // with the resource name of iv_pre.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.view_edit_head;
      ImageView viewEditHead = (ImageView) rootView.findViewById(id);
      if (viewEditHead == null) {
        break missingId;
      }

      return new FragmentPicSelectBinding((LinearLayout) rootView, ivBack, ivPre, viewEditHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
