/*
 * Binds music rows for the album list and keeps each row's check state for multi-select, keyed by
 * position. States are 0 for untouched or cleared, 1 for checked and 2 for unchecked by the user;
 * a checkbox shows checked when it is 1, or when selectAll is on and it is not 2. The edit flag
 * controls checkbox visibility and whether the index or the playing animation shows. Binds that
 * carry a payload refresh only the checkbox.
 */
package com.cyredex.smart.module.playList;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.view.widget.recycler.BaseQuickAdapter2;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter2<Music, BaseViewHolder> {

    /**
     * Position to state; SparseIntArray.get returns 0 for positions never stored.
     */
    private SparseIntArray mSelectedPositions = new SparseIntArray();
    private boolean edit = false;
    private boolean selectAll = false;

    public PlayListAdapter(Context context) {
        super(context, R.layout.item_play_list_view);
    }

    public ArrayList<Music> getSelectedItem() {
        ArrayList<Music> selected = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (getItemChecked(i) == 1) {
                selected.add(mData.get(i));
            }
        }
        return selected;
    }

    /**
     * Returns only rows stored as 2, so rows at 0 appear in neither this list nor getSelectedItem.
     */
    public ArrayList<Music> getUnSelectedItem() {
        ArrayList<Music> unSelected = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (getItemChecked(i) == 2) {
                unSelected.add(mData.get(i));
            }
        }
        return unSelected;
    }

    public void setItemChecked(int position, boolean isChecked) {
        Log.e(TAG, "setItemChecked position:" + position);
        mSelectedPositions.put(position, isChecked ? 1 : 2);
    }

    /**
     * True only if every data position is 1; an empty list gives true.
     */
    public boolean isItemAllCheck() {
        for (int i = 0; i < mData.size(); i++) {
            if (mSelectedPositions.get(i) != 1) {
                return false;
            }
        }
        return true;
    }

    public void openEdit() {
        this.edit = true;
    }

    public void closeEdit() {
        this.edit = false;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Also turns edit on; while selectAll holds, rows appended later show as checked, but
     * getSelectedItem returns them only after this is called again.
     */
    public void setItemCheckedAll() {
        edit = true;
        selectAll = true;
        for (int i = 0; i < mData.size(); i++) {
            mSelectedPositions.put(i, 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Writes 0, not 2, so rows go back to untouched rather than user-unchecked.
     */
    public void setItemUnCheckedAll() {
        selectAll = false;
        for (int i = 0; i < mData.size(); i++) {
            mSelectedPositions.put(i, 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every stored state; selectAll and edit keep their values.
     */
    public void clearDataSet() {
        mSelectedPositions.clear();
    }

    public int getItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        int position = helper.getPosition();
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.duration());
        // The index shown to the user is 1-based.
        helper.setText(R.id.tv_index, String.valueOf(helper.getPosition() + 1));
        helper.setText(R.id.tv_nums, CommonUtils.getFormatNum(item.getPlayCount(), 1));

        CheckBox cb = helper.getView(R.id.cb);
        // Example: with selectAll on, a row at 0 shows checked and a row at 2 does not; with it
        // off, only rows at 1 show checked.
        cb.setChecked(selectAll && getItemChecked(position) != 2 || getItemChecked(position) == 1);
        cb.setVisibility(edit ? View.VISIBLE : View.GONE);

        // A drawable is fetched on each bind and started only on the playing row.
        AnimationDrawable drawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_fav_playing_anim);
        helper.setImageDrawable(R.id.item_iv_playing, drawable);
        // The setGone flag is the visible state: the playing row hides its index and shows the
        // animation outside edit mode, while other rows hide the animation and show the index only
        // outside edit mode.
        if (LocalPlayer.isLocalPlaying(item)) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_color_origin));
            helper.setGone(R.id.tv_index, false);
            helper.setGone(R.id.item_iv_playing, !edit);
            drawable.start();
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_color_black));
            helper.setGone(R.id.tv_index, !edit);
            helper.setGone(R.id.item_iv_playing, false);
            if (drawable.isRunning()) {
                drawable.stop();
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        // A non-empty payload, such as the fragment's "update", touches only the checkbox, so the
        // row's text and playing animation are not rebound.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads);
        } else {
            CheckBox cb = helper.getView(R.id.cb);
            cb.setChecked(selectAll && getItemChecked(position) != 2 || getItemChecked(position) == 1);
        }
    }
}
