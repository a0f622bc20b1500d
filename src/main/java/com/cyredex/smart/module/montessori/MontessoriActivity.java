/*
 * Shows the Montessori menu of six area entries and opens the matching area page when one is
 * tapped. Each listener builds a MontessoriModel for one ModelType, packs it with
 * MontessoriModelFragment.buildBundle, and asks SingleBackActivity to host the MONTESSORI_MODEL
 * page with that bundle. The toolbar is white with a divider and has a back button and the
 * title_montessori text.
 */
package com.cyredex.smart.module.montessori;

import android.os.Bundle;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityMontessoriBinding;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;
import com.cyredex.smart.ui.base.XFragmentActivity;

public class MontessoriActivity extends XFragmentActivity<ActivityMontessoriBinding> {
    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_montessori;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_montessori;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Entry n opens the type whose value is n minus 1: model1 is 0 (language and intercourse),
        // model2 is 1 (cognition and art), and so on up to model6, which is 5 (sense). The model
        // itself supplies the title, tips and abilities, so each listener passes only the type.
        viewBinding.activityMontessoriModel1.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_LANGUAGE_AND_INTERCOURSE)));
        });
        viewBinding.activityMontessoriModel2.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_COGNITION_AND_ART)));
        });
        viewBinding.activityMontessoriModel3.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_MATH_AND_THINKING)));
        });
        viewBinding.activityMontessoriModel4.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_SPORTS)));
        });
        viewBinding.activityMontessoriModel5.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_LIVING_AND_HABIT)));
        });
        viewBinding.activityMontessoriModel6.setOnClickListener(v -> {
            SingleBackActivity.showSimpleBack(MontessoriActivity.this, SingleBackPage.MONTESSORI_MODEL, MontessoriModelFragment.buildBundle(new MontessoriModel(MontessoriModel.ModelType.MONTESSORI_SENSE)));
        });
    }
}
