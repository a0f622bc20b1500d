package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for the RongCloud CallLib client. There is no media and no cloud: a call rings and,
 * unanswered, ends after {@link #RING_TIMEOUT_MS}; accepting connects it and hanging up ends it.
 * The backend stand-in rings the app with {@link #deliverCall(RongCallSession)}.
 */
public class RongCallClient {

    public static final long RING_TIMEOUT_MS = 60_000;

    private static final RongCallClient sInstance = new RongCallClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRingTimeout = this::hangUpCall;
    private RongCallSession mSession;
    private IRongReceivedCallListener mReceivedCallListener;

    public static RongCallClient getInstance() {
        return sInstance;
    }

    public void setReceivedCallListener(IRongReceivedCallListener listener) {
        mReceivedCallListener = listener;
    }

    /**
     * Calls the target as the current user; the call rings until it times out or is hung up.
     */
    public RongCallSession startCall(String targetId, boolean video, boolean monitor) {
        hangUpCall();
        mSession = new RongCallSession(targetId, RongIMClient.getInstance().getCurrentUserId(), video, monitor);
        ring(RongCallSession.STATE_RINGING);
        return mSession;
    }

    /**
     * An incoming call: the received-call listener hears of it while it rings.
     */
    public void deliverCall(final RongCallSession session) {
        mHandler.post(() -> {
            hangUpCall();
            mSession = session;
            ring(RongCallSession.STATE_INCOMING);
            if (mReceivedCallListener != null) {
                mReceivedCallListener.onReceivedCall(session);
            }
        });
    }

    /**
     * The current or last call, or null before the first one.
     */
    public RongCallSession getCallSession() {
        return mSession;
    }

    public void acceptCall() {
        if (mSession != null && mSession.getState() == RongCallSession.STATE_INCOMING) {
            mHandler.removeCallbacks(mRingTimeout);
            mSession.setState(RongCallSession.STATE_CONNECTED);
        }
    }

    public void hangUpCall() {
        mHandler.removeCallbacks(mRingTimeout);
        if (mSession != null) {
            mSession.setState(RongCallSession.STATE_ENDED);
        }
    }

    private void ring(int state) {
        mSession.setState(state);
        mHandler.postDelayed(mRingTimeout, RING_TIMEOUT_MS);
    }

    /**
     * Listener of incoming calls.
     */
    public interface IRongReceivedCallListener {
        void onReceivedCall(RongCallSession session);
    }
}
