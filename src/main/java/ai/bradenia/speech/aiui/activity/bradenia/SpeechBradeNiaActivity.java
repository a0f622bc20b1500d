/*
 * Runs a chat-style voice-assistant screen in which broadcasts from the speech and music services
 * drive the wake icon, a timing readout, the list of recognized results and a small player bar.
 * onCreate builds the views, attaches the adapter, registers the receiver and, when
 * SpeechUtils.isInsertData() is true, loads stored records through an RxJava query run on an io
 * thread and delivered on the main thread. The receiver keeps per-exchange timestamps and the last
 * result in fields, so later broadcasts depend on earlier ones. Button taps and onStop/onRestart
 * are forwarded as numeric codes 0 to 5 to whatever listener AwakeClickManager holds.
 */
package ai.bradenia.speech.aiui.activity.bradenia;

import ai.bradenia.music.entitys.Mp3Info;
import ai.bradenia.speech.aiui.R;
import ai.bradenia.speech.aiui.activity.ActivityUtils;
import ai.bradenia.speech.aiui.activity.AwakeClickManager;
import ai.bradenia.speech.aiui.activity.MarqueeTextView;
import ai.bradenia.speech.aiui.activity.adapter.SpeechAdapter;
import ai.bradenia.speech.aiui.service.SpeechUtils;
import ai.bradenia.speech.aiui.speech.SpeechResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.aiui.SpeechEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpeechBradeNiaActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = SpeechBradeNiaActivity.class.getSimpleName();

    private ImageView wakeImg, playImg, pauseImg, stopImg;

    private RecyclerView mRecyclerView;
    private SpeechAdapter mAdapter;
    private List<SpeechResult> mDatas;

    private Handler mHandler;
    private AnimationDrawable animationDrawable;

    private RelativeLayout playLayout;
    private MarqueeTextView tvPlay;
    private String playTitle;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private TextView tvTime;
    /**
     * Millisecond timestamps from System.currentTimeMillis for one exchange; a wake broadcast sets
     * wakeUp and zeroes the rest, and getResponse left at 0 marks that no upload_getResponse
     * arrived.
     */
    private long wakeUp, startPush, endPush, getResponse;

    /**
     * Last result from an understander broadcast; the music-start branch reads its property to
     * decide whether the player bar appears.
     */
    private SpeechResult speechResult;

    /**
     * Delay in ms for closing the screen automatically; when nonzero, every handled broadcast and
     * every onResume restarts the timer, and 0 schedules nothing.
     */
    private int FINISH_TIME = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_bradenia);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Created on the main thread in onCreate, so the delayed scrolls and mRunnable run on the
        // UI thread.
        mHandler = new Handler();
        initView();
        // Must follow initView, because it uses mRecyclerView.
        initData();
        registerReceiver();
        if (SpeechUtils.isInsertData()) {
            getAllData();
        }
    }

    private void initView() {
        findViewById(R.id.speech_bradenia_title_back).setOnClickListener(this);
        playLayout = findViewById(R.id.speech_bradenia_layout_play);
        // Hidden until a music broadcast with a music property shows it.
        playLayout.setVisibility(View.GONE);
        tvTime = findViewById(R.id.speech_bradenia_time);
        tvPlay = findViewById(R.id.speech_bradenia_play_info);
        wakeImg = findViewById(R.id.speech_bradenia_img_voice);
        wakeImg.setOnClickListener(this);
        playImg = findViewById(R.id.speech_bradenia_img_play);
        playImg.setOnClickListener(this);
        pauseImg = findViewById(R.id.speech_bradenia_img_pause);
        pauseImg.setOnClickListener(this);
        stopImg = findViewById(R.id.speech_bradenia_img_stop);
        stopImg.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.speech_bradenia_recyclerview);
    }

    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpeechAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("upload_getResponse");
        filter.addAction("ai.bradenia.smart.aiui.wakeup");
        filter.addAction("ai.bradenia.smart.aiui.upload_analysis");
        filter.addAction("ai.bradenia.smart.aiui.understander");
        filter.addAction("ai.smart.player.ACTION_MUSIC_START");
        filter.addAction("ai.smart.player.ACTION_MUSIC_CURRENT");
        filter.addAction("ai.smart.player.ACTION_MUSIC_STOP");
        registerReceiver(mAwakeReceiver, filter);
        // Gives animationDrawable a non-null value so the timeout and understander branches can
        // call stop() before any successful wake has replaced it.
        animationDrawable = new AnimationDrawable();
    }


    BroadcastReceiver mAwakeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A new wake clears the later timestamps so the readout for this exchange does not
            // reuse values from the previous one.
            if (TextUtils.equals("ai.bradenia.smart.aiui.wakeup", action)) {
                wakeUp = System.currentTimeMillis();
                startPush = 0;
                getResponse = 0;
                endPush = 0;
                if (intent.getBooleanExtra("wake_up_time_out", false)) {//唤醒超时
                    animationDrawable.stop();
                    wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
                } else {//唤醒成功
                    wakeImg.setImageResource(R.drawable.bradenia_speech_img_wake_anim);
                    // The cast holds only while the wake resource is an animation drawable; the
                    // reference is kept so other branches and onDestroy can stop it.
                    animationDrawable = (AnimationDrawable) wakeImg.getDrawable();
                    animationDrawable.start();
                }
            } else if (TextUtils.equals("ai.bradenia.smart.aiui.upload_analysis", action)) {
                startPush = System.currentTimeMillis();
                // Opens a bracket with ms from wake to upload; wake at 1000 and upload at 1450
                // append "[450-".
                tvTime.append(String.format("[%d-", startPush - wakeUp));

            } else if (TextUtils.equals("upload_getResponse", action)) {
                getResponse = System.currentTimeMillis();
                tvTime.append(String.format("%d-", getResponse - startPush));
            } else if (TextUtils.equals("ai.bradenia.smart.aiui.understander", action)) {
                endPush = System.currentTimeMillis();
                // Closes the bracket with ms since the response, or since the upload if no
                // response came; with response at 2050 and understander at 2300 the readout
                // becomes "[450-600-250]", and without a response "[450-850]". timeLog rebuilds
                // the same text for the log.
                String endLog = getResponse == 0 ? String.format("%d]", endPush - startPush) : String.format("%d]", endPush - getResponse);
                tvTime.append(endLog);

                String timeLog = getResponse == 0 ? String.format("[%d-%d]", startPush - wakeUp, endPush - startPush) : String.format("[%d-%d-%d]", startPush - wakeUp, getResponse - startPush, endPush - getResponse);
                LogUtils.v(TAG,"timeLog : " + timeLog);

                //解析聊天结果
                speechResult = (SpeechResult) intent.getSerializableExtra("under_stander");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the wake animation, restores the idle icon, appends the result and
                        // scrolls to the last row.
                        animationDrawable.stop();
                        wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
                        mAdapter.addData(speechResult);
                        smoothMoveToPosition(mAdapter.getItemCount() - 1);
                    }
                });
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_START", action)) {//开始播放音乐
                // If the bar is already visible, or no result exists, or the result is not music,
                // the bar is hidden only when a non-music result exists and the bar is showing;
                // otherwise the bar is hidden and the result is music, so it is shown.
                if (playLayout.getVisibility() == View.VISIBLE || speechResult == null || !isShowPlayLayout(speechResult.getProperty())) {
                    if (speechResult != null && !isShowPlayLayout(speechResult.getProperty()) && playLayout.getVisibility() != View.GONE) {
                        playLayout.setVisibility(View.GONE);
                    }
                } else {//音乐播放界面隐藏，需要显示
                    if (speechResult != null && isShowPlayLayout(speechResult.getProperty())) {
                        playLayout.setVisibility(View.VISIBLE);
                        // Scrolls to the last item 300 ms after the bar is shown.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smoothMoveToPosition(mAdapter.getItemCount() - 1);
                            }
                        }, 300);
                    }

                }
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_CURRENT", action)) {
                Mp3Info mp3Info = (Mp3Info) intent.getSerializableExtra("position");
                // A missing track returns early, which also skips the FINISH_TIME restart at the
                // end.
                if (mp3Info == null) return;
                if (playLayout.getVisibility() != View.VISIBLE) {
                    // Here the track's own property decides whether the bar appears, not
                    // speechResult.
                    if (isShowPlayLayout(mp3Info.getProperty())) {
                        playLayout.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smoothMoveToPosition(mAdapter.getItemCount() - 1);
                            }
                        }, 300);
                    }
                }
                boolean status = intent.getBooleanExtra("status", false);//是否正在播放
                // The status extra keeps the play and pause buttons in step with the player.
                playBtn(status);

                // Text and marquee are reset only when the title changes, so repeated progress
                // broadcasts for one track do not restart the scroll.
                if (!TextUtils.equals(mp3Info.getTitle(), playTitle)) {
                    playTitle = mp3Info.getTitle();
                    tvPlay.setText(mp3Info.getTitle());
                    tvPlay.startScroll();
                }
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_STOP", action)) {
                if (playLayout.getVisibility() != View.GONE)
                    playLayout.setVisibility(View.GONE);
            }
            // Any handled broadcast pushes the auto-finish back by FINISH_TIME ms.
            if (FINISH_TIME != 0) {
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, FINISH_TIME);
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (FINISH_TIME != 0) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, FINISH_TIME);
        }
        // Reads the wake_up extra of the launching intent, so each resume shows the wake animation
        // again if the screen was opened while awake.
        boolean isWakeUp = getIntent().getBooleanExtra("wake_up", false);
        LogUtils.e(TAG, "isWakeUp = " + isWakeUp);//isWakeUp = true，表示已被唤醒
        if (isWakeUp) {
            wakeImg.setImageResource(R.drawable.bradenia_speech_img_wake_anim);
            animationDrawable = (AnimationDrawable) wakeImg.getDrawable();
            animationDrawable.start();
        } else {
            wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Pairs with the registration made in onCreate.
        unregisterReceiver(mAwakeReceiver);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // Disposes a history query still in flight so its callback cannot touch views after
        // destruction.
        mCompositeDisposable.clear();
    }

    @Override
    public void onClick(View v) {
        // Codes sent to the listener are 0 for voice, 1 for play, 2 for pause and 3 for stop; play
        // and pause switch the buttons before the listener runs, so with no listener only the
        // buttons change.
        int id = v.getId();
        if (id == R.id.speech_bradenia_title_back) {
            finish();
        } else if (id == R.id.speech_bradenia_img_voice) {//语音识别
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(0);
        } else if (id == R.id.speech_bradenia_img_play) {//播放
            playBtn(true);
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(1);
        } else if (id == R.id.speech_bradenia_img_pause) {//暂停
            playBtn(false);
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(2);
        } else if (id == R.id.speech_bradenia_img_stop) {//停止播放
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(3);
        }
    }

    private boolean isShowPlayLayout(String property) {
        // Both "music" and "musicl" count as music.
        return TextUtils.equals("music", property) || TextUtils.equals("musicl", property);
    }

    private void playBtn(boolean isPlay) {
        // Playing shows pause and hides play, and not playing does the reverse; the checks skip
        // setVisibility when the state already matches.
        if (isPlay) {
            if (playImg.getVisibility() != View.GONE)
                playImg.setVisibility(View.GONE);
            if (pauseImg.getVisibility() != View.VISIBLE)
                pauseImg.setVisibility(View.VISIBLE);
        } else {
            if (playImg.getVisibility() != View.VISIBLE)
                playImg.setVisibility(View.VISIBLE);
            if (pauseImg.getVisibility() != View.GONE)
                pauseImg.setVisibility(View.GONE);
        }
    }

    /**
     * 读取记录
     */
    private void getAllData() {
        // Requests up to 100 of the most recent records; each entity is copied field by field into
        // a SpeechResult and added in the order received.
        mCompositeDisposable.add(DataSource.provideSpeechSource().getDataLastLimit(100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SpeechEntity>>() {
                    @Override
                    public void accept(List<SpeechEntity> datas) throws Exception {
                        // A null list is logged and ends the load without scrolling.
                        if (datas == null) {
                            LogUtils.e(TAG, "getDataLastLimit datas = null");
                            return;
                        }
                        LogUtils.e(TAG, "getDataLastLimit datas = " + datas.size());
                        for (SpeechEntity entity : datas) {
                            SpeechResult speechResult = new SpeechResult();
                            speechResult.setProperty(entity.getProperty());
                            speechResult.setAsr(entity.getAsr());
                            speechResult.setResourceId(entity.getResourceId());
                            speechResult.setContent(entity.getContent());
                            speechResult.setContentTitle(entity.getContentTitle());
                            speechResult.setContentAnswer(entity.getContentAnswer());
                            speechResult.setImg(entity.getImg());
                            speechResult.setIntent(entity.getIntent());
                            speechResult.setResultJson(entity.getResultJson());
                            mAdapter.addData(speechResult);
                        }
                        smoothMoveToPosition(mAdapter.getItemCount() - 1);
                        // Clears the composite once the history is shown, which disposes this
                        // finished subscription.
                        mCompositeDisposable.clear();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));

    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    private void smoothMoveToPosition(int n) {

        // Layout positions of the first and last attached children define the visible range.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));      //然后区分情况
        // For visible rows 5 to 9: n = 3 scrolls smoothly up to it; n = 7 gives movePosition 2 and
        // scrolls by that child's top so it sits at the top; n = 12 jumps without animation.
        if (n < firstItem) {          //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {   //当要置顶的项已经在屏幕上显示时
            int movePosition = n - firstItem;
            // Guards getChildAt against an offset outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {                      //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Code 4 is sent only when ActivityUtils.isAppForeground reports the app is not in the
        // foreground.
        if (!ActivityUtils.isAppForeground(getApplicationContext())) {
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(4);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Code 5 is sent on every restart, with no foreground check.
        if (AwakeClickManager.getInstance().getAwakeClickListener() != null)
            AwakeClickManager.getInstance().getAwakeClickListener().onClick(5);
    }
}
