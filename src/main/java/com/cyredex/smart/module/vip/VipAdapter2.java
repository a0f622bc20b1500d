package com.cyredex.smart.module.vip;

import android.graphics.Paint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.databinding.ItemSelectedPayVipBinding;

/**
 * VIP choices on the pay screen; the row whose membership is marked isCheck shows checked.
 */
public class VipAdapter2 extends BaseQuickAdapter<Membership, BaseViewHolder> {

    public VipAdapter2() {
        super(R.layout.item_selected_pay_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, Membership item) {
        ItemSelectedPayVipBinding binding = ItemSelectedPayVipBinding.bind(helper.itemView);
        binding.tvName.setText(item.getName());
        binding.tvPrice.setText(CommonUtils.formatPrice(item.getPrice(), R.string.normal_price));
        // A delPrice of 0 means no struck-through price.
        if (item.getDelPrice() == 0) {
            binding.tvOriginPrice.setVisibility(View.GONE);
        } else {
            binding.tvOriginPrice.setVisibility(View.VISIBLE);
            binding.tvOriginPrice.setText(CommonUtils.formatPrice(item.getDelPrice(), R.string.normal_price));
            binding.tvOriginPrice.getPaint().setFlags(binding.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        helper.setChecked(R.id.checkbox, item.isCheck);
        // The row takes the tap (the screen's item click), not the box.
        binding.checkbox.setClickable(false);
    }
}
