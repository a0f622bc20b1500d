package com.cyredex.smart.module.montessori;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.AdapterMontessoriAbilityBinding;

/**
 * Abilities of a Montessori model: the name and its age range marked on the rule view (ages 0 to
 * 6 are the rule's indices).
 */
public class AdapterMontessoriAbility extends BaseQuickAdapter<MontessoriAbility, BaseViewHolder> {

    public AdapterMontessoriAbility() {
        super(R.layout.adapter_montessori_ability);
    }

    @Override
    protected void convert(BaseViewHolder helper, MontessoriAbility item) {
        AdapterMontessoriAbilityBinding binding = AdapterMontessoriAbilityBinding.bind(helper.itemView);
        binding.adapterMontessoriAbilityTitle.setText(item.getNameResId());
        binding.adapterMontessoriAbilityRoleView.selectRule(item.getAgeStart(), item.getAgeEnd());
    }
}
