/*
 * Handles the server reply to pushing a song to the robot. On success it shows a toast and
 * restyles the owning fragment's robot button and label. On code "701" it shows the fragment's
 * RobotNetworkDialog. Any other reply shows the add-song error toast.
 */
package com.cyredex.smart.module.play.local;

import androidx.core.content.ContextCompat;

import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.RobotNetworkDialog;

import io.reactivex.functions.Consumer;

class RobotEnqueueConsumer  implements Consumer<Resp> {

    final MusicPlayerFragment owner;

    RobotEnqueueConsumer(MusicPlayerFragment owner)
    {
        this.owner = owner;
    }
    @Override
    public void accept(Resp resp) throws Exception {
        if (resp.isSuccess()) {
            //加入成功，给出提示
            ToastUtils.showEnqueueToRobotPlayListSuccess();
            owner.viewBinding.buttonRobotToggle.setBackground(ContextCompat.getDrawable(owner.getContext(),R.drawable.ic_collected_bg));
            owner.viewBinding.tvRobot.setTextColor(ContextCompat.getColor(owner.getContext(),R.color.colorOrginText));
        }else if("701".equals(resp.getCode())){
            // The dialog is created once and cached in the owner, so repeated "701" replies reuse
            // one instance.
            if (owner.mBaseDialog == null) {
                owner.mBaseDialog = new RobotNetworkDialog(owner.mBaseActivity);
            }
            owner.mBaseDialog.show();
        } else {
            ToastUtils.showAddSongError();

        }
    }
}
