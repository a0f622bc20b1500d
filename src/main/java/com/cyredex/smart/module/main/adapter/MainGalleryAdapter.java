/*
 * Binds gallery tiles that show only a rounded cover, with the tile's root layout handling taps.
 * The tap dispatch follows the shared action codes, with album detail receiving the constructor's
 * typeName and 0. It also adds code 11, which needs a positive category id and a bound device.
 * Unlike the other cards, unknown codes fall to a default that does nothing.
 */
package com.cyredex.smart.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainGalleryAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {


    /**
     * Set once by the constructor; this adapter has no setter, so it is fixed for the adapter's
     * lifetime.
     */
    private String typeName;

    public MainGalleryAdapter(List<ListenBooksBean.ItemsBean> data, String typeName) {
        super(R.layout.adapter_main_gallery, data);
        this.typeName = typeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), helper.getView(R.id.ivw_icon), 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        // A fresh lambda is attached on every bind, so it captures the item now shown in this
        // recycled tile.
        helper.getView(R.id.rlayout_root).setOnClickListener(v -> {
            if(!NetworkUtils.isConnected()){
                ToastUtils.showNetError();
                return;
            }
            //快速重复点击时不响应
            if (ClickUtils.isFastClick()) {
                return;
            }
            //1:单曲 2:专辑 3:H5页面 8:蒙氏 9:子曰行 10:课程 11:酷狗专区
            switch (item.getAction()) {
                case 1:
                    LocalPlayer.playSingleMusic(item.forMateMusic());
                    break;
                case 2:
                    // Album ids of 0 or below, or ones failing the empty check, show the server
                    // error instead of navigating.
                    if (EmptyUtils.isNotEmpty(item.getAlbumId()) && item.getAlbumId() > 0) {
                        Navigator.navigateToAlbumDetail(mContext, item.getAlbumId(), typeName,0);
                    } else {
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                    }
                    break;
                case 3:
                    if (EmptyUtils.isNotEmpty(item.getUrl())) {
                        Navigator.navigateToH5ArticleDetails(mContext, item.getUrl(),"");
                    } else {
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                    }
                    break;
                case 10:
                    // Courses reuse the album id and require it to be above 0.
                    if (EmptyUtils.isNotEmpty(item.getAlbumId())&&item.getAlbumId()>0) {
                        Navigator.navigateToCourseDetails(mContext,item.getAlbumId());
                    }else {
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                    }
                    break;
                case 9:
                    Navigator.navigateToZiYueXingDetails(mContext);
                    break;
                case 8:
                    Navigator.gotoMontessoriActivity(mContext);
                    break;
                case 11:
                    // Order matters here: a category id of 0 or below shows the server error
                    // before the bind state is checked. Only with a valid id does an unbound
                    // device get the no-device toast, while a bound one opens the special area
                    // with the whole item.
                    if(item.getCategoryId() <= 0){
                        ToastUtils.showToast(mContext.getString(R.string.error_server));
                    }else if(SyncDataManager.isBind()){
                        Navigator.navigateToKuGouSpecialArea(mContext,item);
                    }else{
                        ToastUtils.showToast(mContext.getString(R.string.error_no_device_bind));
                    }
                    break;
                // Unknown codes, for example 4, are ignored without any toast.
                default:
                    break;
            }
        });
    }


}
