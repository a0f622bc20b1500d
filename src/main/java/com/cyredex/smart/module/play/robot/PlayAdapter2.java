/*
 * Binds each Music row of a list with its title, album, duration, play count, 1-based number and a
 * fee badge, and highlights at most one row, the one at curPlayPosition. setMusic moves the
 * highlight and asks for the old and new rows to be rebound, and convert reads curPlayPosition
 * during each bind to pick between the selected and normal look. Clicks on the row root, the
 * delete icon and the album-detail icon are registered so that the adapter's child-click listener
 * receives them.
 */
package com.cyredex.smart.module.play.robot;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.music.Music;

class PlayAdapter2 extends BaseQuickAdapter<Music, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted; convert compares
     * it with each holder's adapter position.
     */
    private int curPlayPosition = -1;

    /**
     * The old row is cleared before it is rebound so that its bind sees it as unselected; for
     * example, moving from 2 to 5 rebinds row 2 in the normal look and then row 5 as selected.
     */
    public void setMusic(int position) {
        if (curPlayPosition != -1) {
            //之前选中的去掉
            int previousPosition = curPlayPosition;
            curPlayPosition = -1;
            notifyItemChanged(previousPosition);
        }
        //设置当前选中
        curPlayPosition = position;
        notifyItemChanged(position);
    }

    PlayAdapter2(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        // This one position drives both the shown number (position + 1, so the first row reads 1)
        // and the selection check below.
        int adapterPosition = helper.getAdapterPosition();
        helper.addOnClickListener(R.id.adapter_robot_play_list_root);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_album_detail);
        setSign(helper, item);

        TextView musicName = helper.getView(R.id.item_tv_title);
        TextView musicNum = helper.getView(R.id.item_tv_num);
        TextView musicAlbum = helper.getView(R.id.item_tv_album);
        TextView musicDuration = helper.getView(R.id.item_tv_duration);
        ImageView musicPlay = helper.getView(R.id.item_iv_playing);
        TextView musicPlayCount = helper.getView(R.id.item_tv_playcount);

        ImageView iv_album_detail = helper.getView(R.id.iv_album_detail);
        ImageView iv_delete = helper.getView(R.id.iv_delete);

        // A drawable is fetched on every bind, but it is started only in the selected branch, so
        // normal rows keep it hidden and stopped.
        AnimationDrawable anim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_fav_playing_anim);
        helper.setImageDrawable(R.id.item_iv_playing, anim);
        musicPlayCount.setText(item.getCount());
        TimeUtils.formatDuration(item.getDuration());
        musicDuration.setText(item.duration());
        musicAlbum.setText(item.getAlbumName());
        musicName.setText(item.getName());
        musicNum.setText(String.valueOf(adapterPosition + 1));
        // In the selected row, the playing animation replaces the number, the text takes the
        // highlight colour, and both icons switch to their selected images; the else branch
        // restores every one of these, because holders are reused.
        if (curPlayPosition == adapterPosition) {
            musicName.setTextColor(mContext.getResources().getColor(R.color.app_color_text_origin));
            musicAlbum.setTextColor(mContext.getResources().getColor(R.color.app_color_text_origin));
            musicPlay.setVisibility(View.VISIBLE);
            anim.start();
            musicNum.setVisibility(View.GONE);
            iv_album_detail.setImageResource(R.drawable.icon_robot_play_list_album_select);
            iv_delete.setImageResource(R.drawable.ic_music_delete_select);
        } else {
            musicName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            musicAlbum.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            musicPlay.setVisibility(View.GONE);
            musicNum.setVisibility(View.VISIBLE);
            iv_album_detail.setImageResource(R.drawable.icon_robot_play_list_album);
            iv_delete.setImageResource(R.drawable.ic_music_delete);
        }
    }

    /**
     * Hides the badge view whenever getSign returns null, so a reused row never keeps a badge from
     * an earlier item.
     */
    private void setSign(BaseViewHolder helper, Music item) {
        Drawable sign = getSign(item.getFee());
        ImageView imageView = helper.getView(R.id.iv_sign);
        if (sign == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(sign);
        }
    }

    /**
     * Fee.VIP_FREE gives the VIP badge and Fee.ALL_PAY gives the pay badge; any other fee value
     * returns null, which means no badge.
     */
    public Drawable getSign(int fee) {
        Drawable drawable = null;

        if (fee == Fee.VIP_FREE) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_vip);
        } else if (fee == Fee.ALL_PAY) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pay);
        }
        return drawable;
    }

}
