/*
 * Binds `Membership` items to cards showing the name, cover and price. `hasVip` chooses the price:
 * members see `vipPrice` with the struck-through original price hidden. Non-members see
 * `delPrice`, or `price` when `delPrice` is 0. The flag is read only during `convert`, so after
 * `setHasVip` rows change only when they are rebound.
 */
package com.cyredex.smart.module.vip;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Membership;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.loader.GlideImageLoader;

public class VipGoodAdapter extends BaseQuickAdapter<Membership, BaseViewHolder> {
    private boolean hasVip = false;

    public VipGoodAdapter() {
        super(R.layout.layout_vip_album);
    }

    public boolean isHasVip() {
        return hasVip;
    }

    public void setHasVip(boolean hasVip) {
        this.hasVip = hasVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, Membership membership) {
        helper.setText(R.id.tv_album_name, membership.getName());
        // `setGone` hides the original-price view when `hasVip` is true and shows it otherwise.
        helper.setGone(R.id.tv_good_origin_price, hasVip);
        // If `delPrice` is 0 and `price` is 30, a non-member sees 30; if `delPrice` is 50, they
        // see 50.
        helper.setText(R.id.tv_album_price,
                hasVip ? CommonUtils.formatPrice(membership.getVipPrice(), R.string.normal_price)
                        : CommonUtils.formatPrice(membership.getDelPrice() == 0 ? membership.getPrice() : membership.getDelPrice(), R.string.normal_price));
        // The cover URL is built from the membership id, with `ic_placeholder` shown until it
        // loads.
        GlideImageLoader.loadRoundCircleImage(mContext,
                SmartApiHelper.coverUrl(membership.getId()),
                helper.getView(R.id.img_content),
                10, 0, R.drawable.ic_placeholder);

        TextView tvOriginPrice = helper.getView(R.id.tv_good_origin_price);
        // This uses the same fallback rule as the non-member price, so for non-members both views
        // show the same value.
        tvOriginPrice.setText(CommonUtils.formatPrice(membership.getDelPrice() == 0 ? membership.getPrice() : membership.getDelPrice(), R.string.normal_price));
        // Strike-through is added to the existing paint flags.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
