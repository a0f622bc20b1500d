/*
 * Shows the add-song error toast when the robot push request fails, the same toast
 * RobotEnqueueConsumer uses for other codes.
 */
package com.cyredex.smart.module.play.local;

import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class RobotEnqueueErrorConsumer  implements Consumer<Throwable> {

    final MusicPlayerFragment owner;

    RobotEnqueueErrorConsumer(MusicPlayerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ToastUtils.showAddSongError();
    }
}
