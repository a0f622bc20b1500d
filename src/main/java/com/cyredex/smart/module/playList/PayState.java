/*
 * Works out which pay status bar an album page should show from the album's fee flags, the user's
 * VIP info and the server time, and reports changes to one StateChanged listener. initState stores
 * the inputs and recomputes; setState calls the listener only when the value actually changes. The
 * same listener also gets payment results: setOnStateListener subscribes the given object to
 * PayEvent on RxBus, and unRegisterStateListener must receive that same object to drop it.
 */
package com.cyredex.smart.module.playList;

import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.module.pay.PayEvent;

public class PayState {
    private static final String TAG = "PayState";
    public Fee album;
    private StateChanged onStateListener;
    /**
     * Starts at UNKNOWN, so an initState that also yields UNKNOWN fires no callback.
     */
    private State state = State.UNKNOWN;
    public long serverTime;

    public enum State {
        NONE("不展示底部状态栏"),
        UNKNOWN("出错"),
        TASATE("有体验资格"),
        VIP_FREE("VIP免费"),
        ALL_PAY_VIP("精品VIP"),
        ALL_PAY_NORMAL("精品普通用户");


        public final String desc;

        State(String desc) {
            this.desc = desc;
        }
    }

    public void initState(Album album,long serverTime) {
        this.album = album;
        this.serverTime = serverTime;
        setState(init());
    }

    public interface StateChanged {
        void onStateChanged(State state);

        void onPayResult(boolean success);
    }

    public void setOnStateListener(StateChanged onStateChanged, Object object) {
        this.onStateListener = onStateChanged;
        RxBus.getDefault().subscribe(object, new RxBus.Callback<PayEvent>() {
            @Override
            public void onEvent(PayEvent data) {
                if (onStateListener != null) {
                    onStateListener.onPayResult(data.isSuccess());
                }
            }
        });
    }

    public void unRegisterStateListener(Object object) {
        RxBus.getDefault().unregister(object);
    }

    public void setState(State state) {
        if (this.state != state) {
            this.state = state;
            if (onStateListener != null) {
                onStateListener.onStateChanged(state);
            }
        }
    }

    private State init() {
        VipInfo vipInfo = DataSource.providerVipDataSource().getVipInfo();
        if (album == null || vipInfo == null)
            return State.UNKNOWN;
        // Free, zero-price or already paid albums need no bar, whatever the VIP status.
        if (album.getPrice() == 0 || album.isFree() || album.isPay()) {
            return State.NONE; //无费用
        }
        Log.e(TAG, "VipInfo:" + vipInfo.toString());
        // VIP validity is judged against the server's time, not the device clock.
        boolean isVip = vipInfo.isVipVaild(serverTime);
        if (album.isFree()) {
            if (isVip) {
                return State.NONE;
            }
        } else if (album.isVipFree()) {
            if (isVip) {
                return State.NONE;
            }
            // The field is public and typed Fee, so this check limits the trial state to Album
            // values.
            if (album instanceof Album && vipInfo.isHasTasate()) {
                return State.TASATE;
            }
            return State.VIP_FREE;//VIP免费
        } else if (album.isAllPay()) {
            if (isVip) {
                return State.ALL_PAY_VIP;
            } else {
                return State.ALL_PAY_NORMAL;
            }
        }
        // Any fee that matches none of the branches ends here.
        return State.UNKNOWN;
    }
}
