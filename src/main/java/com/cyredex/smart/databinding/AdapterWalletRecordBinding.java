/*
 * Binds the adapter_wallet_record layout: two text views under a ConstraintLayout root. inflate
 * builds the view tree and hands it to bind. bind finds each text view by ID and throws a
 * NullPointerException naming the first missing one, so both fields are always non-null.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterWalletRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterWalletRecordLabelCount;

  @NonNull
  public final TextView adapterWalletRecordLabelTime;

  private AdapterWalletRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterWalletRecordLabelCount,
      @NonNull TextView adapterWalletRecordLabelTime) {
    this.rootView = rootView;
    this.adapterWalletRecordLabelCount = adapterWalletRecordLabelCount;
    this.adapterWalletRecordLabelTime = adapterWalletRecordLabelTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked. Calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_wallet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletRecordBinding bind(@NonNull View rootView) {
    // Lookups run in field order, count first, then time. If both are missing, only the count ID
    // is reported.
    int id;
    missingId: {
      id = R.id.adapter_wallet_record_label_count;
      TextView adapterWalletRecordLabelCount = rootView.findViewById(id);
      if (adapterWalletRecordLabelCount == null) {
        break missingId;
      }

      id = R.id.adapter_wallet_record_label_time;
      TextView adapterWalletRecordLabelTime = rootView.findViewById(id);
      if (adapterWalletRecordLabelTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findViewById on it would return the root
      // itself only by its own ID.
      return new AdapterWalletRecordBinding((ConstraintLayout) rootView,
          adapterWalletRecordLabelCount, adapterWalletRecordLabelTime);
    }
    // Reached only by a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
