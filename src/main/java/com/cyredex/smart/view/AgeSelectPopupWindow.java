package com.cyredex.smart.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.blankj.rxbus.RxBus;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.SelectAgePopupWindowBinding;
import com.cyredex.smart.event.RxMessageEvent;

import java.util.List;

/**
 * Bottom sheet for choosing the baby's age band on the parenting wiki. The three options are
 * labelled from the server's age items (falling back to 0-1, 1-3 and 3-6 岁); confirming posts a
 * "parenting_wiki_edit_baby_age" event carrying the chosen band's flag ("1", "2" or "3").
 */
public class AgeSelectPopupWindow extends PopupWindow {
    private static final String EVENT_EDIT_BABY_AGE = "parenting_wiki_edit_baby_age";
    /** Flags of the three bands, as ParentingWikiActivity reads them. */
    private static final String[] FLAGS = {"1", "2", "3"};

    private final SelectAgePopupWindowBinding mBinding;
    private final RadioButton[] mOptions;
    private String mSelectedFlag;

    /**
     * @param height   popup height in px; it covers the screen so the area outside the options
     *                 dims the page and closes the popup when tapped
     * @param ageItems the server's age bands, in order; may be shorter than three
     */
    public AgeSelectPopupWindow(Activity activity, int height, List<ListenBooksBean.ItemsBean> ageItems) {
        super(activity);
        mBinding = SelectAgePopupWindowBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mOptions = new RadioButton[]{mBinding.cbOneAge, mBinding.cbTwoAge, mBinding.cbThreeAge};
        int[] defaults = {R.string.select_age_zero_one, R.string.select_age_one_three, R.string.select_age_three_six};
        for (int i = 0; i < mOptions.length; i++) {
            RadioButton option = mOptions[i];
            if (ageItems != null && ageItems.size() > i && ageItems.get(i).getName() != null) {
                option.setText(ageItems.get(i).getName());
            } else {
                option.setText(defaults[i]);
            }
            String flag = FLAGS[i];
            // The buttons are checked by hand, so only one stays checked wherever they sit.
            option.setOnClickListener(v -> select(option, flag));
        }
        mBinding.tvEditBabyAgeSelet.setVisibility(View.GONE);
        mBinding.tvEditBabyAgeNormal.setVisibility(View.VISIBLE);
        mBinding.tvEditBabyAgeSelet.setOnClickListener(v -> {
            RxBus.getDefault().post(new RxMessageEvent(EVENT_EDIT_BABY_AGE, mSelectedFlag));
            dismiss();
        });
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        // Taps on the dimmed area around the options close the popup.
        mBinding.getRoot().setOnClickListener(v -> dismiss());
        mBinding.llBottomLayout.setClickable(true);
    }

    private void select(RadioButton chosen, String flag) {
        for (RadioButton option : mOptions) {
            option.setChecked(option == chosen);
        }
        mSelectedFlag = flag;
        // The confirm button is live only once a band is chosen.
        mBinding.tvEditBabyAgeNormal.setVisibility(View.GONE);
        mBinding.tvEditBabyAgeSelet.setVisibility(View.VISIBLE);
    }
}
