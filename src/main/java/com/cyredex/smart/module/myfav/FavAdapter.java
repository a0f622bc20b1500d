/*
 * Binds favourite Music items to list rows and keeps a check state per position for edit mode. The
 * state lives in a SparseIntArray keyed by adapter position: 0 means untouched, which is also what
 * get returns for a missing key, 1 means checked and 2 means unchecked. The selectAll flag lets
 * untouched rows draw as checked. The owning screen sets the edit flag and the states, then calls
 * notify. A full bind draws the title, number, cover, fee badge and playing indicator, while a
 * bind with a payload only refreshes the checkbox.
 */
package com.cyredex.smart.module.myfav;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.player.LocalPlayer;

import java.util.ArrayList;
import java.util.List;

public class FavAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    // 0: untouched, 1: checked, 2: unchecked
    private SparseIntArray mSelectedPositions = new SparseIntArray();
    private boolean edit = false;
    private boolean selectAll = false;

    public FavAdapter(List<Music> data) {
        super(R.layout.adapter_fav_list, data);
    }

    /**
     * Only rows whose state is exactly 1 are returned; untouched rows are left out even while
     * selectAll is set.
     */
    public ArrayList<Music> getSelectedItem() {
        final ArrayList<Music> selectedItems = new ArrayList<>();
        for (int position = 0; position < mData.size(); position++) {
            if (getItemChecked(position) == 1) {
                selectedItems.add(mData.get(position));
            }
        }
        return selectedItems;
    }

    public ArrayList<Music> getUnSelectedItem() {
        final ArrayList<Music> unselectedItems = new ArrayList<>();
        for (int position = 0; position < mData.size(); position++) {
            if (getItemChecked(position) == 2) {
                unselectedItems.add(mData.get(position));
            }
        }
        return unselectedItems;
    }

    /**
     * True only when every position holds 1; an empty list returns true because the loop never
     * runs.
     */
    public boolean isItemAllCheck(){
        for (int position = 0; position < mData.size(); position++) {
            if(mSelectedPositions.get(position) != 1){
                return false;
            }
        }
        return true;
    }

    public void openEdit(){
        edit = true;
    }

    public void closeEdit(){
        edit = false;
    }

    public boolean isEdit(){
        return edit;
    }

    public void setItemChecked(final int position, final boolean checked) {
        Log.e(TAG, "setItemChecked position:" + position);
        mSelectedPositions.put(position, checked ? 1 : 2);
    }

    /**
     * 设置全部选择
     */
    public void setItemCheckedAll() {
        // Also switches edit mode on, since checkboxes only show in edit mode.
        edit = true;
        selectAll = true;
        for (int position = 0; position < mData.size(); position++) {
            mSelectedPositions.put(position, 1);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置全部不选择
     */
    public void setItemUnCheckedAll() {
        selectAll = false;
        // Resets to 0 rather than 2, so rows go back to untouched, and with selectAll false they
        // draw unchecked.
        for (int position = 0; position < mData.size(); position++) {
            mSelectedPositions.put(position, 0);
        }
        notifyDataSetChanged();
    }

    public void clearDataSet() {
        mSelectedPositions.clear();
    }
    /**
     * A position that was never set returns 0, the SparseIntArray default.
     */
    public int getItemChecked(final int position) {
        return mSelectedPositions.get(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Music item) {
        final int position = holder.getPosition();
        holder.addOnClickListener(R.id.rv_album_detail);
        holder.addOnClickListener(R.id.rv_delete);
        holder.setText(R.id.item_tv_title, item.getName());
        // The shown number is one-based, so the first row shows 1.
        holder.setText(R.id.item_tv_num, String.valueOf(position + 1));
        GlideImageLoader.loadRoundCircleImage(mContext, item.getAlbumCover(),
                holder.getView(R.id.img_content), 5, 0, R.drawable.ic_placeholder);
        // The animation is set on every row but only started for the item LocalPlayer reports as
        // playing.
        AnimationDrawable mAnim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_fav_playing_anim);
        holder.setImageDrawable(R.id.item_iv_playing, mAnim);
        // The badge is hidden for free items; its text depends on the fee, and other fee values
        // leave the text as it was.
        holder.setGone(R.id.img_vip, !item.isFree());
        if (item.getFee() == Fee.VIP_FREE) {
            holder.setText(R.id.img_vip, mContext.getString(R.string.list_books_bean_vip));
        } else if (item.getFee() == Fee.ALL_PAY) {
            holder.setText(R.id.img_vip, mContext.getString(R.string.list_books_bean_boutique));
        }

        // The playing row gets a highlighted title and the animation in place of its number; other
        // rows grey out deleted items.
        if (LocalPlayer.isLocalPlaying(item)) {
            holder.setTextColor(R.id.item_tv_title, mContext.getResources().getColor(R.color.app_color_origin));
            holder.setVisible(R.id.item_tv_num, false);
            holder.setGone(R.id.item_iv_playing, true);
            mAnim.start();
        } else {
            holder.setTextColor(R.id.item_tv_title, item.isDelete() ? mContext.getResources().getColor(R.color.color_cccccc) : mContext.getResources().getColor(R.color.black));
            holder.setVisible(R.id.item_tv_num, true);
            holder.setGone(R.id.item_iv_playing, false);
            if (mAnim.isRunning()) {
                mAnim.stop();
            }
        }

        CheckBox view = holder.getView(R.id.cb);
        // Example: after select all, selectAll is true, so an untouched row (0) draws checked, a
        // row toggled to 2 draws unchecked, and a row at 1 is always checked.
        view.setChecked((selectAll && getItemChecked(position) != 2 )|| getItemChecked(position) == 1);
        view.setVisibility(edit? View.VISIBLE : View.GONE);
        // The detail and delete buttons show only outside edit mode, the opposite of the checkbox.
        holder.setGone(R.id.rv_album_detail, !edit);
        holder.setGone(R.id.rv_delete, !edit);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A payload, such as the "update" sent when a row is tapped in edit mode, skips convert
        // and only sets the checkbox, so the cover and animation are not reloaded.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            holder.setChecked(R.id.cb, (selectAll && getItemChecked(position) != 2 )|| getItemChecked(position) == 1);
        }

    }

}
