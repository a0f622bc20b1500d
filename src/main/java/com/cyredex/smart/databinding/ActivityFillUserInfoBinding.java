/*
 * Gives typed access to the views of a user info form whose root is a LinearLayout. The ten
 * required children cover a text input, a portrait label and image, three GuideView rows, a radio
 * group with two radio buttons, and a save button. Both inflate overloads build the tree and
 * delegate to bind, which checks every ID in declaration order before calling the constructor, so
 * a binding only exists when all ten were found. The first failed lookup is reported by resource
 * name in a NullPointerException.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.GuideView;

public final class ActivityFillUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable nickname input. It is a separate view from activityFillUserInfoViewUserNickname,
   * which is a GuideView.
   */
  @NonNull
  public final EditText activityFillUserInfoEttUserNickname;

  @NonNull
  public final TextView activityFillUserInfoLabelUserPortrait;

  @NonNull
  public final ImageView activityFillUserInfoUserPortrait;

  /**
   * A project GuideView. bind assigns the lookup straight to this type, so an element of another
   * type at this ID fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final GuideView activityFillUserInfoViewBabyBirthday;

  @NonNull
  public final GuideView activityFillUserInfoViewBabySex;

  /**
   * Found by its own lookup from the root, as is activityFillUserInfoViewMale. Nothing here ties
   * either button to activityFillUserInfoViewGroupSex.
   */
  @NonNull
  public final RadioButton activityFillUserInfoViewFemale;

  /**
   * Checked independently of the two RadioButtons, so all three must exist for bind to succeed.
   */
  @NonNull
  public final RadioGroup activityFillUserInfoViewGroupSex;

  @NonNull
  public final RadioButton activityFillUserInfoViewMale;

  @NonNull
  public final Button activityFillUserInfoViewSave;

  @NonNull
  public final GuideView activityFillUserInfoViewUserNickname;

  private ActivityFillUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText activityFillUserInfoEttUserNickname,
      @NonNull TextView activityFillUserInfoLabelUserPortrait,
      @NonNull ImageView activityFillUserInfoUserPortrait,
      @NonNull GuideView activityFillUserInfoViewBabyBirthday,
      @NonNull GuideView activityFillUserInfoViewBabySex,
      @NonNull RadioButton activityFillUserInfoViewFemale,
      @NonNull RadioGroup activityFillUserInfoViewGroupSex,
      @NonNull RadioButton activityFillUserInfoViewMale, @NonNull Button activityFillUserInfoViewSave,
      @NonNull GuideView activityFillUserInfoViewUserNickname) {
    this.rootView = rootView;
    this.activityFillUserInfoEttUserNickname = activityFillUserInfoEttUserNickname;
    this.activityFillUserInfoLabelUserPortrait = activityFillUserInfoLabelUserPortrait;
    this.activityFillUserInfoUserPortrait = activityFillUserInfoUserPortrait;
    this.activityFillUserInfoViewBabyBirthday = activityFillUserInfoViewBabyBirthday;
    this.activityFillUserInfoViewBabySex = activityFillUserInfoViewBabySex;
    this.activityFillUserInfoViewFemale = activityFillUserInfoViewFemale;
    this.activityFillUserInfoViewGroupSex = activityFillUserInfoViewGroupSex;
    this.activityFillUserInfoViewMale = activityFillUserInfoViewMale;
    this.activityFillUserInfoViewSave = activityFillUserInfoViewSave;
    this.activityFillUserInfoViewUserNickname = activityFillUserInfoViewUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind must receive,
    // instead of parent.
    View root = inflater.inflate(R.layout.activity_fill_user_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in field order, so the message names the earliest missing one. With both the
    // male button and the save button absent, the lookup stops at
    // activity_fill_user_info_view_male and the save ID is never searched.
    missingId: {
      id = R.id.activity_fill_user_info_ett_user_nickname;
      EditText activityFillUserInfoEttUserNickname = rootView.findViewById(id);
      if (activityFillUserInfoEttUserNickname == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_label_user_portrait;
      TextView activityFillUserInfoLabelUserPortrait = rootView.findViewById(id);
      if (activityFillUserInfoLabelUserPortrait == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_user_portrait;
      ImageView activityFillUserInfoUserPortrait = rootView.findViewById(id);
      if (activityFillUserInfoUserPortrait == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_baby_birthday;
      // Assigning the lookup to GuideView casts it implicitly, so a view of another type here
      // throws before the null check runs.
      GuideView activityFillUserInfoViewBabyBirthday = rootView.findViewById(id);
      if (activityFillUserInfoViewBabyBirthday == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_baby_sex;
      GuideView activityFillUserInfoViewBabySex = rootView.findViewById(id);
      if (activityFillUserInfoViewBabySex == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_female;
      RadioButton activityFillUserInfoViewFemale = rootView.findViewById(id);
      if (activityFillUserInfoViewFemale == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_group_sex;
      RadioGroup activityFillUserInfoViewGroupSex = rootView.findViewById(id);
      if (activityFillUserInfoViewGroupSex == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_male;
      RadioButton activityFillUserInfoViewMale = rootView.findViewById(id);
      if (activityFillUserInfoViewMale == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_save;
      Button activityFillUserInfoViewSave = rootView.findViewById(id);
      if (activityFillUserInfoViewSave == null) {
        break missingId;
      }

      id = R.id.activity_fill_user_info_view_user_nickname;
      GuideView activityFillUserInfoViewUserNickname = rootView.findViewById(id);
      if (activityFillUserInfoViewUserNickname == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityFillUserInfoBinding((LinearLayout) rootView,
          activityFillUserInfoEttUserNickname, activityFillUserInfoLabelUserPortrait,
          activityFillUserInfoUserPortrait, activityFillUserInfoViewBabyBirthday,
          activityFillUserInfoViewBabySex, activityFillUserInfoViewFemale,
          activityFillUserInfoViewGroupSex, activityFillUserInfoViewMale,
          activityFillUserInfoViewSave, activityFillUserInfoViewUserNickname);
    }
    // Reached only through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
