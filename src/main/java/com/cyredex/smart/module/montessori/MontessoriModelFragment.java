/*
 * Shows one Montessori area inside SingleBackActivity: the area title in the toolbar, its tips
 * text and a list of its abilities. The model arrives as a Parcelable in the arguments built by
 * buildBundle. onCreate unpacks it and initView uses it, so the arguments must be set before the
 * fragment is created. Tapping an ability whose album id is positive opens that album's play list
 * through Navigator.
 */
package com.cyredex.smart.module.montessori;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.FragmentMontessoriModelBinding;
import com.cyredex.smart.ui.base.XFragmentActivity.ToolbarStyle;
import com.cyredex.smart.ui.fragment.SingleBackFragment;
import com.cyredex.smart.utils.Navigator;

public class MontessoriModelFragment extends SingleBackFragment<FragmentMontessoriModelBinding> {
    private AdapterMontessoriAbility mAdapter;
    private MontessoriModel montessoriModel;

    public static Bundle buildBundle(MontessoriModel montessoriModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MontessoriModel.BUNDLE_MONTESSORI_MODEL, montessoriModel);
        return bundle;
    }

    @Override
    protected int toolbarStyle() {
        return ToolbarStyle.WHITE_WITH_DIVIDE;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_montessori_model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null, and initView shows an empty list with no title
        // or tips set.
        if (getArguments() != null) {
            montessoriModel = getArguments().getParcelable(MontessoriModel.BUNDLE_MONTESSORI_MODEL);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mAdapter = new AdapterMontessoriAbility();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The instanceof check guards the cast, and entries whose album id is 0 or less do
            // nothing when tapped.
            if (adapter.getItem(position) instanceof MontessoriAbility && ((MontessoriAbility) adapter.getItem(position)).getAlbumId() > 0) {
                Navigator.navigateToPlayList(getContext(), ((MontessoriAbility) adapter.getItem(position)).getAlbumId());
            }
        });
        viewBinding.fragmentMontessoriModelAbilityList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.fragmentMontessoriModelAbilityList.setAdapter(mAdapter);
        if (montessoriModel != null) {
            setTitle(montessoriModel.getTitleResId());
            viewBinding.fragmentMontessoriModelTips.setText(montessoriModel.getTipsResId());
            // The null check covers a list that came back as null from the Parcel.
            if (montessoriModel.getAbilityList() != null) {
                mAdapter.setNewData(montessoriModel.getAbilityList());
            }
        }
    }
}
