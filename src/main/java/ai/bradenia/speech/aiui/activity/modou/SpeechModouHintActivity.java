/*
 * Briefly shows the recognized text while a spinning icon marks listening, then passes the result
 * on to SpeechModouActivity. A wake broadcast restarts the spin, or closes the screen when the
 * wake timed out. An understanding broadcast shows the ASR text and posts mWaitRunnable 2 seconds
 * later. That runnable just finishes for "apps" results, and otherwise starts the list screen with
 * the result under "mSpeechResult" and finishes. A new wake, a wake-flagged resume or destruction
 * cancels a pending handoff. Tapping the icon sends code 0 to AwakeClickManager's listener.
 */
package ai.bradenia.speech.aiui.activity.modou;

import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.activity.AwakeClickManager;
import ai.bradenia.speech.aiui.speech.SpeechResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cyredex.common.utils.LogUtils;

public class SpeechModouHintActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = SpeechModouHintActivity.class.getSimpleName();

    private TextView tvAsr;
    private ImageView wakeImg;
    private Animation animation;

    private Handler mHandler;
    /**
     * The latest understood result; it is cleared on each wake and read by mWaitRunnable when the
     * handoff runs.
     */
    private SpeechResult speechResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_modou_hint);
        mHandler = new Handler();

        initView();
        registerReceiver();
    }

    private void initView() {
        tvAsr = findViewById(R.id.speech_modou_hint_content);
        wakeImg = findViewById(R.id.speech_modou_hint_icon);
        wakeImg.setOnClickListener(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotating);
        // A linear interpolator keeps the rotation at a constant speed.
        animation.setInterpolator(new LinearInterpolator());
        if (animation != null) {
            wakeImg.setAnimation(animation);
            wakeImg.startAnimation(animation);
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ai.bradenia.smart.aiui.wakeup");
        filter.addAction("ai.bradenia.smart.aiui.upload_analysis");
        filter.addAction("ai.bradenia.smart.aiui.understander");
        registerReceiver(mAwakeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isWakeUp = getIntent().getBooleanExtra("wake_up", false);
        LogUtils.e(TAG, "isWakeUp = " + isWakeUp);
        if (isWakeUp) {
            // A resume with the wake flag drops any pending handoff and restarts the spin; without
            // the flag, the spin stops.
            mHandler.removeCallbacks(mWaitRunnable);
            if (animation != null) {
                wakeImg.startAnimation(animation);
            }
        } else {
            wakeImg.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending handoff so it cannot start the list screen after this activity is
        // gone.
        mHandler.removeCallbacks(mWaitRunnable);
        unregisterReceiver(mAwakeReceiver);
        wakeImg.clearAnimation();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.speech_modou_hint_icon) {
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(0);
            }
        }
    }

    BroadcastReceiver mAwakeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("ai.bradenia.smart.aiui.wakeup", action)) {//被唤醒
                speechResult = null;
                // A new wake replaces any earlier result, so its pending handoff is cancelled.
                mHandler.removeCallbacks(mWaitRunnable);
                boolean isTimeOut = intent.getBooleanExtra("wake_up_time_out", false);
                if(isTimeOut){
                    wakeImg.clearAnimation();
                    finish();
                }else{
                    if(animation!=null)
                        wakeImg.startAnimation(animation);
                }
            } else if (TextUtils.equals("ai.bradenia.smart.aiui.upload_analysis", action)) {//准备解析
            } else if (TextUtils.equals("ai.bradenia.smart.aiui.understander", action)) {//解析返回
                speechResult = (SpeechResult) intent.getSerializableExtra("under_stander");
                if (speechResult!=null) {
                    tvAsr.setText(speechResult.getAsr());
                    LogUtils.e(TAG, "result = " + speechResult.toString());

                    // Keeps the recognized text on screen for 2000 ms before the handoff.
                    mHandler.postDelayed(mWaitRunnable, 2000);
                }
            }
        }
    };

    private Runnable mWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // "apps" results end here without opening the list screen.
            if (TextUtils.equals("apps", speechResult.getProperty())) {
                finish();
                return;
            }
            Intent intent = new Intent(SpeechModouHintActivity.this, SpeechModouActivity.class);
            // SpeechModouActivity reads this extra in onResume and appends it to its list.
            intent.putExtra("mSpeechResult",speechResult);
            startActivity(intent);
            finish();
        }
    };
}
