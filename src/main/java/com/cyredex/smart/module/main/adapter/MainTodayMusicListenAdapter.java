/*
 * Binds each item into a row with its title, rounded cover, corner badge and a play or pause icon;
 * a tap starts that track and opens the player screen. The adapter registers with the LocalPlayer
 * singleton when it is constructed. Each player status change rebinds all rows, so every icon is
 * recomputed from the current track. The adapter's own ViewHolder looks up the row's views once,
 * and binds then read those fields.
 */
package com.cyredex.smart.module.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

public class MainTodayMusicListenAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, MainTodayMusicListenAdapter.ViewHolder> implements OnPlayEventListener {

    /**
     * Context for opening the music player screen after a tap.
     */
    private Activity mActivity;

    public MainTodayMusicListenAdapter(List<ListenBooksBean.ItemsBean> muc, Activity activity) {
        super(R.layout.item_main_adult_today_music_listen, muc);
        mActivity = activity;
        // Because registration happens in the constructor, status callbacks can arrive before the
        // first row is bound.
        LocalPlayer.getInstance().addPlayEventListener(this);
    }

    @Override
    protected void convert(final ViewHolder helper, final ListenBooksBean.ItemsBean item) {
        LocalPlayer.getInstance().getPlayList();

        // The title comes from the converted Music object rather than from the raw item name.
        helper.setText(R.id.title, item.forMateMusic().getName());
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon() + "1122", helper.img, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        // Type 1 with non-empty text shows that text. Type 0 maps fee 2 to VIP and fee 3 to
        // boutique, and hides the badge otherwise. Any other type hides it. Visibility is always
        // set, so recycled rows never keep a stale badge.
        if (1 == item.getCornerMarkType() && EmptyUtils.isNotEmpty(item.getCornerMark())) {
            helper.tvRemark.setVisibility(View.VISIBLE);
            helper.tvRemark.setText(item.getCornerMark());
        } else if (item.getCornerMarkType() == 0) {
            switch (item.getFee()) {
                case 2:
                    helper.tvRemark.setVisibility(View.VISIBLE);
                    helper.tvRemark.setText(R.string.list_books_bean_vip);
                    break;
                case 3:
                    helper.tvRemark.setVisibility(View.VISIBLE);
                    helper.tvRemark.setText(R.string.list_books_bean_boutique);
                    break;
                case 1:
                default:
                    helper.tvRemark.setVisibility(View.GONE);
            }
        } else {
            helper.tvRemark.setVisibility(View.GONE);
        }
        // The icon is chosen on each bind by asking the player whether this item's track is
        // playing; that is why a status change triggers a full rebind.
        helper.setImageResource(R.id.iv_play, LocalPlayer.isLocalPlaying(item.forMateMusic()) ? R.drawable.main_pause : R.drawable.main_play);
        helper.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetError();
                    return;
                }
                if (ClickUtils.isFastClick()) return;
                // Playback starts first, then the player screen opens with argument 0.
                LocalPlayer.playSingleMusic(item.forMateMusic());
                Navigator.navigateToMusicPlay(mActivity, 0);
            }
        });
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // Redraws every row so each play or pause icon matches the new status.
        notifyDataSetChanged();
    }

    /**
     * The remaining player events do not change anything the rows display, so these handlers are
     * left empty.
     */
    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {

    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String errorMsg) {

    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldPlayMode, LocalPlayer.PlayMode newPlayMode) {

    }

    @Override
    public void onProgressChanged(int progress) {
    }

    /**
     * Resolves the row's views once when the holder is created, so convert reads fields instead of
     * searching the layout on every bind.
     */
    static class ViewHolder extends BaseViewHolder {
        ImageView img;
        ImageView ivPlay;
        RelativeLayout root;
        TextView title;
        TextView tvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.qiv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
            root = itemView.findViewById(R.id.root);
            title = itemView.findViewById(R.id.title);
            tvRemark = itemView.findViewById(R.id.tv_mark);
        }
    }
}
