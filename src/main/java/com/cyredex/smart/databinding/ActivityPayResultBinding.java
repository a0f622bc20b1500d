/*
 * Binds the activity_pay_result layout. inflate loads it, then bind resolves eleven views by id in
 * a fixed order and stores them in an instance with final, non-null fields. The view under
 * R.id.toolbar is wrapped in a nested ToolbarBinding rather than kept as a plain view. The first
 * id that cannot be found stops the search and is reported in a NullPointerException.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnKgLogin;

  @NonNull
  public final TextView btnKgNotLogin;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final LinearLayout llKG;

  /**
   * Nested binding for the view under R.id.toolbar, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPayIng;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayState;

  /**
   * Private; only bind calls it, and only after every argument has been found.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull TextView btnCancel, @NonNull TextView btnKgLogin, @NonNull TextView btnKgNotLogin,
      @NonNull ImageView ivPayState, @NonNull LinearLayout llKG, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvPayIng, @NonNull TextView tvPayOrder, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.btnKgLogin = btnKgLogin;
    this.btnKgNotLogin = btnKgNotLogin;
    this.ivPayState = ivPayState;
    this.llKG = llKG;
    this.toolbar = toolbar;
    this.tvPayIng = tvPayIng;
    this.tvPayOrder = tvPayOrder;
    this.tvPayPrice = tvPayPrice;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides the reported id: if both btn and tv_pay_order are absent, id
    // holds R.id.btn when the block is left, so the message names btn.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_kg_login;
      TextView btnKgLogin = rootView.findViewById(id);
      if (btnKgLogin == null) {
        break missingId;
      }

      id = R.id.btn_kg_not_login;
      TextView btnKgNotLogin = rootView.findViewById(id);
      if (btnKgNotLogin == null) {
        break missingId;
      }

      id = R.id.iv_pay_state;
      ImageView ivPayState = rootView.findViewById(id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.llKG;
      LinearLayout llKG = rootView.findViewById(id);
      if (llKG == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to be non-null, and before the remaining lookups
      // run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_pay_ing;
      TextView tvPayIng = rootView.findViewById(id);
      if (tvPayIng == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so none of the values passed here is null; the cast throws
      // ClassCastException if the root is another type.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, btn, btnCancel, btnKgLogin,
          btnKgNotLogin, ivPayState, llKG, binding_toolbar, tvPayIng, tvPayOrder, tvPayPrice,
          tvPayState);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
