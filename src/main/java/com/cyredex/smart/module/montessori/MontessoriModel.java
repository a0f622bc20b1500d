/*
 * Describes one Montessori area: its type, a title and a tips string resource, and the list of
 * MontessoriAbility entries shown for it. The public constructor fills all of these from a fixed
 * table keyed by ModelType, so callers pass only the type. An unknown type leaves both resource
 * ids at 0 and the list empty. The model travels in a Bundle under BUNDLE_MONTESSORI_MODEL and is
 * written and read in the same order: type, title, tips, then the typed ability list.
 */
package com.cyredex.smart.module.montessori;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.cyredex.smart.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MontessoriModel implements Parcelable {
    /**
     * Bundle key shared by MontessoriModelFragment.buildBundle and that fragment's onCreate.
     */
    public static final String BUNDLE_MONTESSORI_MODEL = "MontessoriModel";

    @IntDef({ModelType.MONTESSORI_LANGUAGE_AND_INTERCOURSE, ModelType.MONTESSORI_MATH_AND_THINKING, ModelType.MONTESSORI_COGNITION_AND_ART, ModelType.MONTESSORI_SPORTS, ModelType.MONTESSORI_LIVING_AND_HABIT, ModelType.MONTESSORI_SENSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModelType {
        // The values run from 0 to 5. They are the ints MontessoriActivity passes in and the ints
        // stored in the Parcel.
        int MONTESSORI_LANGUAGE_AND_INTERCOURSE = 0;
        int MONTESSORI_COGNITION_AND_ART = 1;
        int MONTESSORI_MATH_AND_THINKING = 2;
        int MONTESSORI_SPORTS = 3;
        int MONTESSORI_LIVING_AND_HABIT = 4;
        int MONTESSORI_SENSE = 5;
    }

    private @ModelType
    int modelType = 0;

    private List<MontessoriAbility> abilityList = new ArrayList<>();

    /**
     * 0 means no resource is set; MontessoriModelFragment passes these ids straight to setTitle
     * and setText.
     */
    private int titleResId = 0;
    private int tipsResId = 0;

    /**
     * Each case sets the title, the tips and the ability entries in the order the list shows them.
     * Each entry carries its age range and album id: the first language ability covers ages 0 to 3
     * and opens album 20005548.
     */
    public MontessoriModel(@ModelType int modelType) {
        this.modelType = modelType;
        switch (modelType) {
            case ModelType.MONTESSORI_LANGUAGE_AND_INTERCOURSE:
                titleResId = R.string.title_montessori_language_and_intercourse;
                tipsResId = R.string.montessori_language_and_intercourse_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_language_and_intercourse_ability_1, 0, 3, 20005548));
                abilityList.add(new MontessoriAbility(R.string.montessori_language_and_intercourse_ability_2, 4, 6, 20005549));
                abilityList.add(new MontessoriAbility(R.string.montessori_language_and_intercourse_ability_3, 5, 6, 20005550));
                abilityList.add(new MontessoriAbility(R.string.montessori_language_and_intercourse_ability_4, 5, 6, 20005551));
                abilityList.add(new MontessoriAbility(R.string.montessori_language_and_intercourse_ability_5, 0, 3, 20005552));
                break;
            case ModelType.MONTESSORI_COGNITION_AND_ART:
                titleResId = R.string.title_montessori_cognition_and_art;
                tipsResId = R.string.montessori_cognition_and_art_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_cognition_and_art_ability_1, 2, 6, 20005557));
                abilityList.add(new MontessoriAbility(R.string.montessori_cognition_and_art_ability_2, 0, 6, 20005558));
                abilityList.add(new MontessoriAbility(R.string.montessori_cognition_and_art_ability_3, 0, 6, 20005559));
                break;
            case ModelType.MONTESSORI_MATH_AND_THINKING:
                titleResId = R.string.title_montessori_math_and_thinking;
                tipsResId = R.string.montessori_math_and_thinking_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_math_and_thinking_ability_1, 5, 6, 20005563));
                abilityList.add(new MontessoriAbility(R.string.montessori_math_and_thinking_ability_2, 0, 3, 20005564));
                break;
            case ModelType.MONTESSORI_SPORTS:
                titleResId = R.string.title_montessori_sports;
                tipsResId = R.string.montessori_sports_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_sports_ability_1, 0, 6, 20005546));
                abilityList.add(new MontessoriAbility(R.string.montessori_sports_ability_2, 0, 4, 20005547));
                break;
            case ModelType.MONTESSORI_LIVING_AND_HABIT:
                titleResId = R.string.title_montessori_living_and_habit;
                tipsResId = R.string.montessori_living_and_habit_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_living_and_habit_ability_1, 2, 4, 20005560));
                abilityList.add(new MontessoriAbility(R.string.montessori_living_and_habit_ability_2, 3, 6, 20005561));
                abilityList.add(new MontessoriAbility(R.string.montessori_living_and_habit_ability_3, 2, 4, 20005562));
                break;
            case ModelType.MONTESSORI_SENSE:
                titleResId = R.string.title_montessori_sense;
                tipsResId = R.string.montessori_sense_tip;
                abilityList.add(new MontessoriAbility(R.string.montessori_sense_ability_1, 0, 3, 20005553));
                abilityList.add(new MontessoriAbility(R.string.montessori_sense_ability_2, 0, 3, 20005554));
                abilityList.add(new MontessoriAbility(R.string.montessori_sense_ability_3, 4, 6, 20005555));
                break;
            // Any other int lands here and keeps the defaults: no title, no tips and an empty
            // list.
            default:
                break;
        }
    }

    public @ModelType
    int getModelType() {
        return modelType;
    }

    public void setModelType(@ModelType int modelType) {
        this.modelType = modelType;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public List<MontessoriAbility> getAbilityList() {
        return abilityList;
    }

    public void setAbilityList(List<MontessoriAbility> abilityList) {
        this.abilityList = abilityList;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTipsResId() {
        return tipsResId;
    }

    public void setTipsResId(int tipsResId) {
        this.tipsResId = tipsResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below.
        dest.writeInt(this.modelType);
        dest.writeInt(this.titleResId);
        dest.writeInt(this.tipsResId);
        // writeTypedList writes the size and then each entry through its own writeToParcel; a null
        // list is written as -1.
        dest.writeTypedList(this.abilityList);
    }

    protected MontessoriModel(Parcel in) {
        this.abilityList = new ArrayList<>();
        this.modelType = in.readInt();
        this.titleResId = in.readInt();
        this.tipsResId = in.readInt();
        // createTypedArrayList rebuilds each entry through MontessoriAbility.CREATOR and returns
        // null if a null list was written, which is why the fragment checks for null.
        this.abilityList = in.createTypedArrayList(MontessoriAbility.CREATOR);
    }

    public static final Parcelable.Creator<MontessoriModel> CREATOR = new Parcelable.Creator<MontessoriModel>() {
        @Override
        public MontessoriModel createFromParcel(Parcel source) {
            return new MontessoriModel(source);
        }

        @Override
        public MontessoriModel[] newArray(int size) {
            return new MontessoriModel[size];
        }
    };
}
