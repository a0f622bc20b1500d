/*
 * Wraps the kugou_adapter_main layout. Its root LinearLayout is the only view it exposes, since
 * the binding looks up no child by id. Both inflate overloads end in bind.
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

import java.util.Objects;

public final class KugouAdapterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KugouAdapterMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KugouAdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KugouAdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kugou_adapter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KugouAdapterMainBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java. Without this check, a null root
    // would yield a binding whose getRoot returns null, instead of failing here with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new KugouAdapterMainBinding((LinearLayout) rootView);
  }
}
