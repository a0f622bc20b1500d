/*
 * Binds one paid Kugou membership per row, showing its name, formatted price and an optional
 * struck-through original price. It also shows the nickname of the current device, looked up on
 * every bind, so all rows show the same robot.
 */
package com.cyredex.smart.module.kougou;

import android.graphics.Paint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.databinding.KgAdapterOrderBinding;

/**
 * Kugou goods of the pay screen: name, price, struck-through original price and the robot the
 * goods are bought for (the current device).
 */
public class KGOrderAdapter extends BaseQuickAdapter<Membership, BaseViewHolder> {

    public KGOrderAdapter() {
        super(R.layout.kg_adapter_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Membership item) {
        // Binds the existing row view on each call; no binding is cached on the holder.
        KgAdapterOrderBinding binding = KgAdapterOrderBinding.bind(helper.itemView);
        binding.tvAlbumName.setText(item.getName());
        binding.tvAlbumPrice.setText(CommonUtils.formatPrice(item.getPrice(), R.string.normal_price));
        // A delPrice of 0 means no struck-through price.
        if (item.getDelPrice() == 0) {
            // Rows are recycled, so the original price must be hidden explicitly or a previous
            // item's price would stay visible.
            binding.tvGoodOriginPrice.setVisibility(View.GONE);
        } else {
            binding.tvGoodOriginPrice.setVisibility(View.VISIBLE);
            binding.tvGoodOriginPrice.setText(CommonUtils.formatPrice(item.getDelPrice(), R.string.normal_price));
            // ORs the strike-through flag into the existing paint flags so the other flags stay
            // set.
            binding.tvGoodOriginPrice.getPaint().setFlags(binding.tvGoodOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Looked up again for every row; a device switch shows up on the next bind.
        DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(SpExUtils.getCurrentDeviceId());
        // With no stored info for the current device, the name is blank instead of null.
        binding.tvRobotName.setText(deviceInfo == null ? "" : deviceInfo.nickname);
    }
}
