package com.cyredex.smart.module.main;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.loader.GlideImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;
import java.util.Objects;

public class GroupChatRvAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    public GroupChatRvAdapter() {
        super(R.layout.item_group_chat_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {
        QMUIRadiusImageView iconView = helper.getView(R.id.iv_group_chat_avatar);
        GlideImageLoader.loadCircleImage(mContext, item.getHead(), iconView);
        helper.setText(R.id.tv_group_chat_name, TextUtils.isEmpty(item.getNickname()) ?
                mContext.getString(R.string.app_name) : item.getNickname());
        helper.addOnClickListener(R.id.iv_group_chat_camera);
        helper.addOnClickListener(R.id.iv_chat_icon);

        helper.setGone(R.id.iv_new_msg_not_read, !TextUtils.isEmpty(item.getIm()) &&
                item.getIm().equals("1") && item.getUnReadNum() > 0);
        helper.setGone(R.id.iv_chat_icon, !TextUtils.isEmpty(item.getIm()) && item.getIm().equals("1"));

        helper.setGone(R.id.iv_group_chat_camera, item.hasPhotograph() || item.hasMonitor() ||
                item.hasLiveVideo() || item.hasLiveAudio());
        if (item.multiFunctionCamera()) {
            helper.setImageResource(R.id.iv_group_chat_camera, R.drawable.chat_img_device_video_telephony);
        } else if (item.hasPhotograph()) {
            helper.setImageResource(R.id.iv_group_chat_camera, R.drawable.chat_img_device_photo);
        } else if (item.hasMonitor()) {
            helper.setImageResource(R.id.iv_group_chat_camera, R.drawable.chat_img_device_monitor);
        } else if (item.hasLiveVideo()) {
            helper.setImageResource(R.id.iv_group_chat_camera, R.drawable.chat_img_video_call);
        } else if (item.hasLiveAudio()) {
            helper.setImageResource(R.id.iv_group_chat_camera, R.drawable.chat_img_audio_call);
        } else {
            helper.setImageResource(R.id.iv_group_chat_camera, 0);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            Object o = getItem(position);
            Objects.requireNonNull(o);
            holder.setVisible(R.id.iv_new_msg_not_read, ((Group) o).getUnReadNum() > 0);
        }
    }


}
