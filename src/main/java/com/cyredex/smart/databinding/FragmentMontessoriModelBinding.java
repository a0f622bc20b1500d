/*
 * Gives typed access to the five views of the fragment_montessori_model layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each id in turn and builds the binding only when all five are present, otherwise it throws
 * naming the first missing id.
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
import com.cyredex.smart.view.widget.recycler.SmartRecyclerView;

/**
 * All fields are final and set once by the private constructor, so a binding always reflects the
 * tree it was bound to.
 */
public final class FragmentMontessoriModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentMontessoriAbilityForAge;

  @NonNull
  public final TextView fragmentMontessoriAbilityForAgeLabel;

  /**
   * The list uses the project's SmartRecyclerView type. A view of another class under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final SmartRecyclerView fragmentMontessoriModelAbilityList;

  /**
   * The space view is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View fragmentMontessoriModelSpace;

  @NonNull
  public final TextView fragmentMontessoriModelTips;

  private FragmentMontessoriModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentMontessoriAbilityForAge,
      @NonNull TextView fragmentMontessoriAbilityForAgeLabel,
      @NonNull SmartRecyclerView fragmentMontessoriModelAbilityList,
      @NonNull View fragmentMontessoriModelSpace, @NonNull TextView fragmentMontessoriModelTips) {
    this.rootView = rootView;
    this.fragmentMontessoriAbilityForAge = fragmentMontessoriAbilityForAge;
    this.fragmentMontessoriAbilityForAgeLabel = fragmentMontessoriAbilityForAgeLabel;
    this.fragmentMontessoriModelAbilityList = fragmentMontessoriModelAbilityList;
    this.fragmentMontessoriModelSpace = fragmentMontessoriModelSpace;
    this.fragmentMontessoriModelTips = fragmentMontessoriModelTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMontessoriModelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params from a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMontessoriModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps inflate returning the layout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_montessori_model, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so attachToParent true requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMontessoriModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup. For example, if the two text views resolve but the list
      // does not, id holds R.id.fragment_montessori_model_ability_list at the exit.
      id = R.id.fragment_montessori_ability_for_age;
      TextView fragmentMontessoriAbilityForAge = rootView.findViewById(id);
      if (fragmentMontessoriAbilityForAge == null) {
        break missingId;
      }

      id = R.id.fragment_montessori_ability_for_age_label;
      TextView fragmentMontessoriAbilityForAgeLabel = rootView.findViewById(id);
      if (fragmentMontessoriAbilityForAgeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_montessori_model_ability_list;
      SmartRecyclerView fragmentMontessoriModelAbilityList = rootView.findViewById(id);
      if (fragmentMontessoriModelAbilityList == null) {
        break missingId;
      }

      id = R.id.fragment_montessori_model_space;
      View fragmentMontessoriModelSpace = rootView.findViewById(id);
      if (fragmentMontessoriModelSpace == null) {
        break missingId;
      }

      id = R.id.fragment_montessori_model_tips;
      TextView fragmentMontessoriModelTips = rootView.findViewById(id);
      if (fragmentMontessoriModelTips == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast fails if the root is
      // not a ConstraintLayout.
      return new FragmentMontessoriModelBinding((ConstraintLayout) rootView,
          fragmentMontessoriAbilityForAge, fragmentMontessoriAbilityForAgeLabel,
          fragmentMontessoriModelAbilityList, fragmentMontessoriModelSpace,
          fragmentMontessoriModelTips);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
