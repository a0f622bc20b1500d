/*
 * Binds each Album to the adapter_album row: its title, its intro, a rounded cover loaded from a
 * URL built from the album id, a fee mark label and an optional trailing arrow. Inside convert the
 * mark's text and visibility are written several times, and only the last write of each takes
 * effect.
 */
package com.cyredex.smart.module.recomm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.loader.GlideImageLoader;

public class RecommendRVAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    /**
     * Read on every bind, so a change applies to rows bound afterwards; it defaults to showing the
     * arrow.
     */
    private boolean showRightArrow = true;

    public RecommendRVAdapter() {
        super(R.layout.adapter_album);

    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        helper.setText(R.id.adapter_album_title, item.getName());
        helper.setText(R.id.adapter_album_introduce, item.getIntro());
        helper.setText(R.id.adapter_album_tv_mark, Fee.getFeeString(item.getFree()));
        helper.setGone(R.id.adapter_album_tv_mark, Fee.showFee(item.getFree()));

        GlideImageLoader.loadRoundCircleImage(mContext, SmartApiHelper.coverUrl(item.getId()), helper.getView(R.id.adapter_album_cover), 8, R.drawable.ic_placeholder);
        // These two calls replace the mark state set above, so the mark shows only for albums that
        // are not free, with the boutique text as its default.
        helper.setGone(R.id.adapter_album_tv_mark, !item.isFree());
        helper.setText(R.id.adapter_album_tv_mark, mContext.getString(R.string.list_books_bean_boutique));

        // Picks the final mark text; for example VIP_FREE gives the vip label, while a fee
        // matching neither case keeps the boutique text set just above.
        switch (item.getFee()) {
            case Fee.ALL_PAY:
                helper.setText(R.id.adapter_album_tv_mark, mContext.getString(R.string.list_books_bean_boutique));
                break;
            case Fee.VIP_FREE:
                helper.setText(R.id.adapter_album_tv_mark, mContext.getString(R.string.list_books_bean_vip));
                break;
        }
        helper.setVisible(R.id.adapter_album_go, showRightArrow);

    }

}
