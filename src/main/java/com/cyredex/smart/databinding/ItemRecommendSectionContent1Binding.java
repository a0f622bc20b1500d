/*
 * Wraps the item_recommend_section_content1 layout, whose only bound view is its RelativeLayout
 * root. The rootView and root fields refer to the same view. Both inflate overloads end in bind.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemRecommendSectionContent1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  private ItemRecommendSectionContent1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSectionContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSectionContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. The manual addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_section_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSectionContent1Binding bind(@NonNull View rootView) {
    // No child lookup would touch rootView before the cast, and casting null succeeds in Java.
    // Without this check, a null root would yield a binding holding nulls instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    RelativeLayout root = (RelativeLayout) rootView;

    return new ItemRecommendSectionContent1Binding((RelativeLayout) rootView, root);
  }
}
