/*
 * Binds each Membership to a row of the given layout: its name, its formatted price, a
 * struck-through original price when delPrice is non-zero, and a divider on every row but the
 * last. The last row is found after subtracting the header count: with one header and 3
 * memberships, adapter position 3 is data index 2, so that row has no divider.
 */
package com.cyredex.smart.module.vip;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.databinding.ItemBuyVipBinding;

/**
 * VIP price list of the VIP screen. The pay button of a row reports through the adapter's
 * OnItemChildClickListener.
 */
public class VipAdapter extends BaseQuickAdapter<Membership, BaseViewHolder> {

    public VipAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Membership item) {
        ItemBuyVipBinding binding = ItemBuyVipBinding.bind(helper.itemView);
        binding.tvVipDesc.setText(item.getName());
        binding.tvVipPrice.setText(CommonUtils.formatPrice(item.getPrice(), R.string.normal_price));
        // A delPrice of 0 means no struck-through price.
        if (item.getDelPrice() == 0) {
            binding.tvVipOriginPrice.setVisibility(View.GONE);
        } else {
            binding.tvVipOriginPrice.setVisibility(View.VISIBLE);
            binding.tvVipOriginPrice.setText(CommonUtils.formatPrice(item.getDelPrice(), R.string.normal_price));
            // The strike flag is added to the paint's existing flags. Rows without a delPrice hide
            // the view rather than clearing the flag.
            binding.tvVipOriginPrice.getPaint().setFlags(binding.tvVipOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // No divider under the last row.
        binding.viewDivide.setVisibility(
                helper.getAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        // Registered on every bind, so taps on the pay button reach the adapter's
        // OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.btn_pay);
    }
}
