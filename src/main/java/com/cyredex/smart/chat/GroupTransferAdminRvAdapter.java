/*
 * Lists members with one check box each, at most one checked: a row's box is checked when the
 * member's index in the data equals checkedIndex. To move the check, setOldIndex must run before
 * setCheckedIndex so oldIndex still names the row to refresh; a refresh with a payload rebinds
 * only the box.
 */
package com.cyredex.smart.chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.loader.GlideImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 转让管理员：单选家庭成员列表
 */
public class GroupTransferAdminRvAdapter extends BaseQuickAdapter<GroupUser, BaseViewHolder> {

    /**
     * The checked row, -1 while none is.
     */
    private int checkedIndex = -1;
    /**
     * The row checked before the last change, so it can be unchecked on screen.
     */
    private int oldIndex = -1;

    public GroupTransferAdminRvAdapter() {
        super(R.layout.item_family_transfer_admin, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        QMUIRadiusImageView iconView = helper.getView(R.id.item_family_icon);
        GlideImageLoader.loadCircleImage(mContext, item.getUserId(), item.getUpdatetime(), iconView);
        helper.setText(R.id.item_family_name, TextUtils.isEmpty(item.getName()) ?
                mContext.getString(R.string.app_name) : item.getName());
        // the row's click checks it, not the box itself
        helper.getView(R.id.item_family_transfer_admin_check).setClickable(false);
        bindCheck(helper, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind through convert; any payload, such as one from
        // notifyItemChanged(oldIndex, payload), updates only the box without reloading the avatar.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            bindCheck(holder, getItem(position));
        }
    }

    private void bindCheck(BaseViewHolder helper, GroupUser item) {
        // indexOf compares by equals and returns the first match; a checkedIndex of -1 checks no
        // row.
        helper.setChecked(R.id.item_family_transfer_admin_check, getData().indexOf(item) == checkedIndex);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        // Not range-checked; -1 unchecks every row.
        this.checkedIndex = checkedIndex;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    /**
     * Remembers the row checked now, before another is checked.
     */
    public void setOldIndex() {
        this.oldIndex = checkedIndex;
    }
}
