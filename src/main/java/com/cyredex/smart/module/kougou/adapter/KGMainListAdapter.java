/*
 * Fills each album row from one entry: its cover is loaded rounded with a placeholder, then its
 * title and intro are set. The constructor wires a tap on any row to openAlbum, which reads the
 * tapped entry and the musicType held here. Only an entry with a positive album id navigates to
 * its album detail; any other entry shows a server error toast.
 */
package com.cyredex.smart.module.kougou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.KugouMusicAlbumItemAdapterBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * List rows of Kugou albums: cover, title and intro. A tap opens the album with the music type
 * set here, unless the caller sets its own item click listener.
 */
public class KGMainListAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    /**
     * Read at tap time, not at bind time, so changing it takes effect without rebinding rows. It
     * defaults to 0.
     */
    private int musicType;

    public KGMainListAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.kugou_music_album_item_adapter, data);
        // The entry is fetched when the tap happens, and a null result is handled by openAlbum.
        setOnItemClickListener((adapter, view, position) -> openAlbum(getItem(position)));
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        KugouMusicAlbumItemAdapterBinding binding = KugouMusicAlbumItemAdapterBinding.bind(helper.itemView);
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), binding.adapterAlbumCover, 10, R.drawable.ic_placeholder);
        binding.adapterAlbumTitle.setText(item.getName());
        binding.adapterAlbumIntroduce.setText(item.getIntro());
    }

    private void openAlbum(ListenBooksBean.ItemsBean item) {
        // An item with albumId 0 fails this check and falls through to the toast.
        if (item != null && item.getAlbumId() > 0) {
            Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), item.getName(), musicType);
        } else {
            ToastUtils.showToast(mContext.getString(R.string.error_server));
        }
    }
}
