/*
 * Binds each GroupUser to a member row: a round avatar loaded from the user id and update time,
 * the name or the app's name when it is empty, and the passport value.
 */
package com.cyredex.smart.chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.loader.GlideImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 家庭成员列表：头像、称谓、手机号
 */
public class GroupInfoAdapter extends BaseQuickAdapter<GroupUser, BaseViewHolder> {

    /**
     * Starts with no rows; members are supplied to the adapter afterwards.
     */
    public GroupInfoAdapter() {
        super(R.layout.adapter_group_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        QMUIRadiusImageView iconView = helper.getView(R.id.item_family_icon);
        GlideImageLoader.loadCircleImage(mContext, item.getUserId(), item.getUpdatetime(), iconView);
        // the alias is the name the member has in this family
        helper.setText(R.id.item_family_alias, TextUtils.isEmpty(item.getName()) ?
                mContext.getString(R.string.app_name) : item.getName());
        // Shown as stored, with no fallback when empty.
        helper.setText(R.id.item_family_name, item.getPassport());
    }
}
