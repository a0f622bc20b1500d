/*
 * Binds the views of the activity_change_phone layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, wraps the toolbar include in its own
 * ToolbarBinding, and stores everything in one instance with final fields. A missing view stops
 * binding with a NullPointerException naming that resource, so a partly filled binding is never
 * returned.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.ZpPhoneEditText;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentChangePhoneBtnCommit;

  @NonNull
  public final TextView fragmentChangePhoneBtnFetchCode;

  @NonNull
  public final EditText fragmentChangePhoneEttCode;

  @NonNull
  public final ZpPhoneEditText fragmentChangePhoneEttPhone;

  @NonNull
  public final View fragmentChangePhoneLine;

  @NonNull
  public final TextView fragmentChangePhoneTvZone;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
   * with ID toolbar rather than holding that view directly.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentChangePhoneBtnCommit,
      @NonNull TextView fragmentChangePhoneBtnFetchCode, @NonNull EditText fragmentChangePhoneEttCode,
      @NonNull ZpPhoneEditText fragmentChangePhoneEttPhone, @NonNull View fragmentChangePhoneLine,
      @NonNull TextView fragmentChangePhoneTvZone, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentChangePhoneBtnCommit = fragmentChangePhoneBtnCommit;
    this.fragmentChangePhoneBtnFetchCode = fragmentChangePhoneBtnFetchCode;
    this.fragmentChangePhoneEttCode = fragmentChangePhoneEttCode;
    this.fragmentChangePhoneEttPhone = fragmentChangePhoneEttPhone;
    this.fragmentChangePhoneLine = fragmentChangePhoneLine;
    this.fragmentChangePhoneTvZone = fragmentChangePhoneTvZone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the inflater has no parent from
    // which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root rather than
    // the parent, and that root is what bind must receive. Passing parent still lets the inflater
    // build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found. Lookups run in this order, so if both
    // fragment_change_phone_tv_zone and toolbar are absent, the message names
    // fragment_change_phone_tv_zone.
    missingId: {
      id = R.id.fragment_change_phone_btn_commit;
      Button fragmentChangePhoneBtnCommit = rootView.findViewById(id);
      if (fragmentChangePhoneBtnCommit == null) {
        break missingId;
      }

      id = R.id.fragment_change_phone_btn_fetch_code;
      TextView fragmentChangePhoneBtnFetchCode = rootView.findViewById(id);
      if (fragmentChangePhoneBtnFetchCode == null) {
        break missingId;
      }

      id = R.id.fragment_change_phone_ett_code;
      EditText fragmentChangePhoneEttCode = rootView.findViewById(id);
      if (fragmentChangePhoneEttCode == null) {
        break missingId;
      }

      id = R.id.fragment_change_phone_ett_phone;
      ZpPhoneEditText fragmentChangePhoneEttPhone = rootView.findViewById(id);
      if (fragmentChangePhoneEttPhone == null) {
        break missingId;
      }

      id = R.id.fragment_change_phone_line;
      View fragmentChangePhoneLine = rootView.findViewById(id);
      if (fragmentChangePhoneLine == null) {
        break missingId;
      }

      id = R.id.fragment_change_phone_tv_zone;
      TextView fragmentChangePhoneTvZone = rootView.findViewById(id);
      if (fragmentChangePhoneTvZone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityChangePhoneBinding((ConstraintLayout) rootView,
          fragmentChangePhoneBtnCommit, fragmentChangePhoneBtnFetchCode, fragmentChangePhoneEttCode,
          fragmentChangePhoneEttPhone, fragmentChangePhoneLine, fragmentChangePhoneTvZone,
          binding_toolbar);
    }
    // Reached only through a break. Turns the numeric ID into its full resource name, in
    // package:type/entry form, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
