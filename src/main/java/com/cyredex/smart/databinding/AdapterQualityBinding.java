/*
 * Binds the adapter_quality layout: a FrameLayout root holding one TextView found by the id
 * adapter_quality_tv_name. Both inflate overloads route into bind. bind returns the binding when
 * the text view is present and otherwise throws a NullPointerException naming the missing id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterQualityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adapterQualityTvName;

  private AdapterQualityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adapterQualityTvName) {
    this.rootView = rootView;
    this.adapterQualityTvName = adapterQualityTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so only layout params come from parent. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQualityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // With a single lookup, any failure always reports R.id.adapter_quality_tv_name.
      id = R.id.adapter_quality_tv_name;
      TextView adapterQualityTvName = rootView.findViewById(id);
      if (adapterQualityTvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AdapterQualityBinding((FrameLayout) rootView, adapterQualityTvName);
    }
    // Maps the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
