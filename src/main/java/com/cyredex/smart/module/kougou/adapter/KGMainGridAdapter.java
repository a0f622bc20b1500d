/*
 * Fills each grid cell from one entry: its cover is loaded rounded with a placeholder, then its
 * name and intro are set. The constructor installs a tap handler that looks up the tapped entry
 * and sends it to openAlbum together with the current musicType. An entry with no usable album id
 * gets an error toast instead of navigation.
 */
package com.cyredex.smart.module.kougou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.KugouMusicItemDefaultBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * Grid cells of a Kugou section: cover, name and intro. A tap opens the entry's album with the
 * music type set here, unless the caller sets its own item click listener.
 */
public class KGMainGridAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    /**
     * Read only when a cell is tapped, so a later setMusicType call applies to later taps. It
     * stays 0 until set.
     */
    private int musicType;

    public KGMainGridAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.kugou_music_item_default, data);
        // The position is resolved at tap time, and openAlbum copes with a null item.
        setOnItemClickListener((adapter, view, position) -> openAlbum(getItem(position)));
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        KugouMusicItemDefaultBinding binding = KugouMusicItemDefaultBinding.bind(helper.itemView);
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), binding.kugouMusicItemImg, 10, R.drawable.ic_placeholder);
        binding.kugouMusicItemName.setText(item.getName());
        binding.kugouMusicItemTv.setText(item.getIntro());
    }

    private void openAlbum(ListenBooksBean.ItemsBean item) {
        // An albumId of 0 or below counts as missing, so an entry with albumId 0 shows the toast
        // and does not navigate.
        if (item != null && item.getAlbumId() > 0) {
            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), item.getName(), musicType);
        } else {
            ToastUtils.showToast(mContext.getString(R.string.error_server));
        }
    }
}
