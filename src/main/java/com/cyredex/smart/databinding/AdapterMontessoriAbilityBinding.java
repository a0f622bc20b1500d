/*
 * Binds the layout adapter_montessori_ability, whose CardView root holds an icon, a
 * MontessoriRuleView and a title. The inflate overloads produce the view tree and pass its root to
 * bind. bind checks the three children in order and constructs the binding only if each is found.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.MontessoriRuleView;

public final class AdapterMontessoriAbilityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adapterMontessoriAbilityIconGo;

  /**
   * The view at adapter_montessori_ability_role_view must be a MontessoriRuleView or a subclass,
   * because bind assigns it to a variable of that type.
   */
  @NonNull
  public final MontessoriRuleView adapterMontessoriAbilityRoleView;

  @NonNull
  public final TextView adapterMontessoriAbilityTitle;

  private AdapterMontessoriAbilityBinding(@NonNull CardView rootView,
      @NonNull ImageView adapterMontessoriAbilityIconGo,
      @NonNull MontessoriRuleView adapterMontessoriAbilityRoleView,
      @NonNull TextView adapterMontessoriAbilityTitle) {
    this.rootView = rootView;
    this.adapterMontessoriAbilityIconGo = adapterMontessoriAbilityIconGo;
    this.adapterMontessoriAbilityRoleView = adapterMontessoriAbilityRoleView;
    this.adapterMontessoriAbilityTitle = adapterMontessoriAbilityTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMontessoriAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMontessoriAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached separately below. The value
    // bound is therefore always the inflated CardView root.
    View root = inflater.inflate(R.layout.adapter_montessori_ability, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMontessoriAbilityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_montessori_ability_icon_go;
      ImageView adapterMontessoriAbilityIconGo = rootView.findViewById(id);
      if (adapterMontessoriAbilityIconGo == null) {
        break missingId;
      }

      id = R.id.adapter_montessori_ability_role_view;
      // A view of another type at this ID throws ClassCastException at the assignment, not the
      // NullPointerException reserved for missing views.
      MontessoriRuleView adapterMontessoriAbilityRoleView = rootView.findViewById(id);
      if (adapterMontessoriAbilityRoleView == null) {
        break missingId;
      }

      id = R.id.adapter_montessori_ability_title;
      TextView adapterMontessoriAbilityTitle = rootView.findViewById(id);
      if (adapterMontessoriAbilityTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is of another type fails here after
      // all lookups pass.
      return new AdapterMontessoriAbilityBinding((CardView) rootView, adapterMontessoriAbilityIconGo,
          adapterMontessoriAbilityRoleView, adapterMontessoriAbilityTitle);
    }
    // id names the failed lookup. For example, if the icon and title are both missing, id is
    // R.id.adapter_montessori_ability_icon_go, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
