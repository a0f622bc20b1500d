/*
 * Shows a scrolling list of speech results, a wake indicator and a small music control bar, all
 * driven by this app's own broadcasts. onCreate builds the views, the list adapter and the
 * receiver, and can load the last 20 stored entries from the database off the main thread. The
 * receiver times each request from wake to understanding, appends each understood result to the
 * list and scrolls to it, and shows or hides the play bar from player broadcasts. Button taps and
 * lifecycle changes go as codes 0 to 5 to whatever listener AwakeClickManager holds. The launching
 * intent's "wake_up" and "mSpeechResult" extras are read in onResume.
 */
package ai.bradenia.speech.aiui.activity.modou;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.aiui.SpeechEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpeechModouActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = SpeechModouActivity.class.getSimpleName();

    private Handler mHandler;
    /**
     * Millisecond timestamps set by the receiver; their gaps are appended to tvTime as "[a-b]", so
     * a wake at 1000, an upload at 1600 and an understanding at 2400 give "[600-800]".
     */
    private long wakeUp, startPush, endPush;

    /**
     * Delay in milliseconds before mRunnable closes the screen; zero disables it, because onResume
     * and the receiver only reschedule mRunnable when this is nonzero.
     */
    private int FINISH_TIME = 0;

    private TextView tvTime;
    private MarqueeTextView tvPlay;
    private RelativeLayout playLayout;
    private ImageView wakeImg, playImg, pauseImg, stopImg;
    /**
     * Starts as an empty AnimationDrawable so the receiver's timeout branch can call stop() before
     * any wake animation exists; it is later replaced by the frame animation taken from wakeImg.
     */
    private AnimationDrawable animationDrawable;

    private RecyclerView mRecyclerView;
    private List<SpeechResult> mDatas;
    /**
     * mShouldScroll and mToPosition hold a pending second scroll pass, set when
     * smoothMoveToPosition targets an item below the visible range.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    private String playTitle;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private SpeechAdapter mAdapter;
    private SpeechResult speechResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_bradenia);
        // Runs mRunnable on the thread that created the activity, which is the main thread.
        mHandler = new Handler();

        initView();
        initData();
        registerReceiver();

        // History is loaded only when SpeechUtils reports that data insertion is enabled.
        if (SpeechUtils.isInsertData())
            getAllData();
    }

    private void initView() {
        findViewById(R.id.speech_bradenia_title_back).setOnClickListener(this);

        playLayout = findViewById(R.id.speech_bradenia_layout_play);
        // Stays hidden until a player broadcast arrives for a music result.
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
        if (mDatas == null)
            mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mDatas, so results added through addData end up in the list this
        // activity created.
        mAdapter = new SpeechAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a far jump has finished scrolling, the target is now on screen, so a second
                // smoothMoveToPosition call takes the visible branch and lines the item up with
                // the top.
                if(mShouldScroll&&newState==RecyclerView.SCROLL_STATE_IDLE){
                    mShouldScroll = false;
                    smoothMoveToPosition(mRecyclerView,mToPosition);
                }
            }
        });
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ai.bradenia.smart.aiui.wakeup");
        filter.addAction("ai.bradenia.smart.aiui.upload_analysis");
        filter.addAction("ai.bradenia.smart.aiui.understander");
        filter.addAction("ai.smart.player.ACTION_MUSIC_START");
        filter.addAction("ai.smart.player.ACTION_MUSIC_CURRENT");
        filter.addAction("ai.smart.player.ACTION_MUSIC_STOP");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to this receiver.
        registerReceiver(mAwakeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Placeholder so that stop() calls have a non-null object before the first wake animation
        // is started.
        animationDrawable = new AnimationDrawable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the inactivity countdown each time the screen comes back to the foreground.
        if (FINISH_TIME != 0) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, FINISH_TIME);
        }
        boolean isWakeUp = getIntent().getBooleanExtra("wake_up", false);
        LogUtils.e(TAG, "isWakeUp = " + isWakeUp);
        if (isWakeUp) {
            wakeImg.setImageResource(R.drawable.bradenia_speech_img_wake_anim);
            // The wake drawable is an animation list, so the image's current drawable must be cast
            // and started by hand.
            animationDrawable = (AnimationDrawable) wakeImg.getDrawable();
            animationDrawable.start();
        } else {
            wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
        }
        speechResult = (SpeechResult) getIntent().getSerializableExtra("mSpeechResult");
        if(speechResult!=null) {
            // getIntent keeps returning the same intent, so the extra is removed to stop the same
            // result from being added again on every later resume.
            getIntent().removeExtra("mSpeechResult");
            mAdapter.addData(speechResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mAwakeReceiver);
        // Disposes a pending history query so its callback cannot touch the list after
        // destruction.
        mCompositeDisposable.clear();
        if (animationDrawable != null && animationDrawable.isRunning())
            animationDrawable.stop();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.speech_bradenia_title_back) {
            finish();
        } else if (id == R.id.speech_bradenia_img_voice) {
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(0);
            }
        } else if (id == R.id.speech_bradenia_img_play) {
            // The buttons are swapped at once instead of waiting for the player's status
            // broadcast.
            playBtn(true);
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(1);
            }
        } else if (id == R.id.speech_bradenia_img_pause) {
            playBtn(false);
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(2);
            }
        } else if (id == R.id.speech_bradenia_img_stop) {
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(3);
            }
        }
    }

    private boolean isShowPlayLayout(String property) {
        // Only these two property values count as music for showing the play bar.
        return TextUtils.equals("music", property) || TextUtils.equals("musicl", property);
    }

    /**
     * true shows the pause button and hides play, false does the reverse; each visibility is set
     * only when it differs from the wanted value.
     */
    private void playBtn(boolean isPlaying) {
        if (isPlaying) {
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

    BroadcastReceiver mAwakeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("ai.bradenia.smart.aiui.wakeup", action)) {
                // A new wake starts a fresh timing cycle, so the upload and understanding gaps are
                // measured from this moment.
                wakeUp = System.currentTimeMillis();
                startPush = 0;
                endPush = 0;
                boolean isTimeOut = intent.getBooleanExtra("wake_up_time_out", false);
                // On a wake timeout the indicator goes back to the idle image; otherwise the
                // animated image is loaded and its animation started.
                if(isTimeOut){
                    animationDrawable.stop();
                    wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
                }else{
                    wakeImg.setImageResource(R.drawable.bradenia_speech_img_wake_anim);
                    animationDrawable = (AnimationDrawable) wakeImg.getDrawable();
                    animationDrawable.start();
                }

            } else if (TextUtils.equals("ai.bradenia.smart.aiui.upload_analysis", action)) {
                startPush = System.currentTimeMillis();
                // Opens a timing pair with the wake-to-upload gap, for example "[600-".
                tvTime.append(String.format("[%d-", (startPush - wakeUp)));
            } else if (TextUtils.equals("ai.bradenia.smart.aiui.understander", action)) {
                endPush = System.currentTimeMillis();
                // Closes the pair with the upload-to-understanding gap, for example "800]".
                tvTime.append(String.format("%d]", (endPush - startPush)));
                String timeLog = String.format("[%d-%d]", (startPush - wakeUp), (endPush - startPush));
                LogUtils.v(TAG, "timeLog : " + timeLog);

                speechResult = (SpeechResult) intent.getSerializableExtra("under_stander");
                if(speechResult!=null){
                    // An "apps" result closes this screen and is not added to the list.
                    if(TextUtils.equals("apps",speechResult.getProperty())){
                        finish();
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.stop();
                            wakeImg.setImageResource(R.drawable.bradenia_peech_img_unwake);
                            // The result is appended, and the list scrolls to the new last item at
                            // index count minus 1.
                            mAdapter.addData(speechResult);
                            smoothMoveToPosition(mRecyclerView,mAdapter.getItemCount()-1);
                        }
                    });
                }
            } else if(TextUtils.equals("ai.smart.player.ACTION_MUSIC_START",action)){//播放开始
                // The bar is shown only when the latest understood result is music and hidden when
                // it is not music; with no result yet, it is left as it is.
                if(playLayout.getVisibility()!= View.VISIBLE && speechResult!=null && isShowPlayLayout(speechResult.getProperty()))
                    playLayout.setVisibility(View.VISIBLE);
                else if(speechResult!=null && !isShowPlayLayout(speechResult.getProperty())){
                    if(playLayout.getVisibility() != View.GONE)
                        playLayout.setVisibility(View.GONE);
                }

            }else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_CURRENT",action)) {//播放条目改变或暂停、播放状态
                // The current track arrives under the "position" extra; without it the method
                // returns early and the countdown below is not reset.
                Mp3Info mMp3Info = (Mp3Info) intent.getSerializableExtra("position");
                if(mMp3Info==null)
                    return;
                if(playLayout.getVisibility() != View.VISIBLE && isShowPlayLayout(mMp3Info.getProperty())){
                    playLayout.setVisibility(View.VISIBLE);
                }
                boolean status = intent.getBooleanExtra("status", false);
                // The "status" extra picks the buttons, and its default of false shows the play
                // button.
                playBtn(status);
                // The marquee restarts only when the title changes, so repeated status broadcasts
                // for the same track leave the scrolling as it is.
                if(!TextUtils.equals(mMp3Info.getTitle(),playTitle)){
                    playTitle = mMp3Info.getTitle();
                    tvPlay.setText(mMp3Info.getTitle());
                    tvPlay.startScroll();
                }
            } else if (TextUtils.equals("ai.smart.player.ACTION_MUSIC_STOP",action)) {//播放停止
                if(playLayout.getVisibility()!=View.GONE)
                    playLayout.setVisibility(View.GONE);
            }
            // Any broadcast that reaches this point pushes the auto-finish deadline back by
            // FINISH_TIME.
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

    /**
     * 获取最近保存的20条数据
     */
    private void getAllData() {
        // Queries the 20 most recent stored entries on the IO scheduler and delivers them on the
        // main thread.
        mCompositeDisposable.add(DataSource.provideSpeechSource()
                .getDataLastLimit(20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SpeechEntity>>() {
                    @Override
                    public void accept(List<SpeechEntity> speechEntities) throws Exception {
                        if (speechEntities == null) {
                            LogUtils.e(TAG, "getDataLastLimit datas = null");
                            return;
                        }
                        LogUtils.e(TAG, "getDataLastLimit datas = " + speechEntities.size());
                        // Each entity is copied field by field into a new SpeechResult and
                        // appended in the order the query returned it.
                        for (SpeechEntity speechEntity : speechEntities) {
                            SpeechResult mSpeechResult = new SpeechResult();
                            mSpeechResult.setProperty(speechEntity.getProperty());
                            mSpeechResult.setAsr(speechEntity.getAsr());
                            mSpeechResult.setResourceId(speechEntity.getResourceId());
                            mSpeechResult.setContent(speechEntity.getContent());
                            mSpeechResult.setContentTitle(speechEntity.getContentTitle());
                            mSpeechResult.setContentAnswer(speechEntity.getContentAnswer());
                            mSpeechResult.setImg(speechEntity.getImg());
                            mSpeechResult.setIntent(speechEntity.getIntent());
                            mSpeechResult.setResultJson(speechEntity.getResultJson());
                            mAdapter.addData(mSpeechResult);
                        }
                        // Scrolls to the last entry once all rows are in.
                        smoothMoveToPosition(mRecyclerView,mAdapter.getItemCount()-1);
                        // Disposes this subscription after its one delivery, together with
                        // anything else held in the composite.
                        mCompositeDisposable.clear();
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so the list stays as it was before the query.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Chooses among three cases by comparing the target with the visible range; with items 3 to 8
     * visible, target 1 scrolls up directly, target 5 scrolls by the top of child 5-3=2, and
     * target 12 scrolls it into view and saves 12 for the idle listener.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps the child index inside the current child count before getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's top offset moves that item to the top edge of the list.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Code 4 is sent only when the whole app has gone to the background, not when another of
        // its own screens covers this one.
        if (!ActivityUtils.isAppForeground(getApplicationContext())) {//程序退到后台
            if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
                AwakeClickManager.getInstance().getAwakeClickListener().onClick(4);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Code 5 is sent each time the activity restarts after being stopped.
        if (AwakeClickManager.getInstance().getAwakeClickListener() != null) {
            AwakeClickManager.getInstance().getAwakeClickListener().onClick(5);
        }
    }
}
