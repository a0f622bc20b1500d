package com.cyredex.smart.aiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.bradenia.music.entitys.Mp3Info;
import ai.bradenia.speech.aiui.activity.bradenia.SpeechBradeNiaActivity;
import ai.bradenia.speech.aiui.https.SpeechApiConstants;
import ai.bradenia.speech.aiui.https.bean.result.AiuiResultDTO;
import ai.bradenia.speech.aiui.speech.SpeechResult;
import ai.bradenia.speech.aiui.speech.UnderStanderManager;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.main.HomeJobTest;
import com.google.gson.Gson;
import com.melleLin.speech.AutoSpeechRecognizer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J25: wake the assistant, ask, and get the answer as a card, spoken, played or acted on; and the dispatch rules. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantJobTest {

    /** What the assistant's player told the screens, in order. */
    private final List<Intent> mPlayer = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /**
     * A fresh process: no assistant, listening engine or phone playback left by an earlier test
     * (they are app-wide); the phone plays what it is given and the user has allowed the microphone.
     */
    @Before
    public void hostParts() {
        freshProcess();
        AppHost.freshProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IntentFilter filter = new IntentFilter("ai.smart.player.ACTION_MUSIC_CURRENT");
        filter.addAction("ai.smart.player.ACTION_MUSIC_STOP");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPlayer.add(intent);
            }
        }, filter);
    }

    /** Leaves no listening engine behind for the tests that follow. */
    @After
    public void endProcess() {
        freshProcess();
    }

    private static void freshProcess() {
        List<AutoSpeechRecognizer> engines = ReflectionHelpers.getStaticField(AutoSpeechRecognizer.class, "sRecognizers");
        for (AutoSpeechRecognizer engine : engines) {
            engine.release();
        }
        ReflectionHelpers.setStaticField(AiuiControlProvider.class, "instance", null);
    }

    @Test
    public void wakeAskAndGetTheAnswer() {
        Activity main = AppHost.logIn();
        wait(2100);
        assertTrue(AiuiControlProvider.getInstance().isRecognizing());
        View entrance = main.findViewById(R.id.speech_entrance_layout);
        assertEquals(View.VISIBLE, entrance.getVisibility());

        // The home screen's button opens the dialog screen; its voice button wakes the assistant.
        HomeJobTest.tap(entrance);
        Activity speech = HomeJobTest.open(main);
        assertEquals(SpeechBradeNiaActivity.class, speech.getClass());
        onTop(speech);
        speech.findViewById(R.id.speech_bradenia_img_voice).performClick();
        ask("今天天气怎么样");
        String weather = "北京今天晴，14℃到26℃，现在22度，空气质量良。";
        assertTrue(lastCard(speech), lastCard(speech).startsWith("今天天气怎么样\n" + weather + "\n北京\n22\n26℃\n14℃\n良\n"));
        assertEquals(weather, playing().getTitle());
        assertEquals(SpeechApiConstants.getPlayUrl(), playing().getUrl());

        // The wake word: the screen on top stays; a song is played and shown in the player bar.
        assertTrue(AutoSpeechRecognizer.feedWakeup());
        AppHost.idle();
        assertNull(HomeJobTest.nextScreen(speech));
        ask("播放儿歌");
        assertEquals("播放儿歌\n为你播放小星星。\n", lastCard(speech));
        assertEquals("小星星", playing().getTitle());
        assertEquals(AppHost.speechCloud.baseUrl() + "speech/media/song-little-star", playing().getUrl());
        assertEquals(View.VISIBLE, speech.findViewById(R.id.speech_bradenia_layout_play).getVisibility());
        assertEquals("小星星", ((TextView) speech.findViewById(R.id.speech_bradenia_play_info)).getText().toString());

        // A question it has no skill for gets the cloud's plain answer, spoken.
        AutoSpeechRecognizer.feedWakeup();
        ask("火星上有外星人吗");
        assertEquals("火星上有外星人吗\n这个问题我还不会，我会继续学习的。\n", lastCard(speech));
        assertEquals("这个问题我还不会，我会继续学习的。", playing().getTitle());
        assertEquals(SpeechApiConstants.getPlayUrl(), playing().getUrl());
    }

    @Test
    public void callsPlayNothingAndAWakeUpCutsTheAnswerOrTimesOut() {
        Activity main = AppHost.logIn();
        wait(2100);
        AutoSpeechRecognizer.feedWakeup();
        AppHost.idle();
        Activity speech = HomeJobTest.open(main);
        onTop(speech);
        int cards = cardCount(speech);

        // A call opens the dialer with the contact's number and speaks nothing.
        ask("打电话给妈妈");
        assertEquals("打电话给妈妈\n正在为你拨打妈妈的电话。\n", lastCard(speech));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        assertTrue(mPlayer.isEmpty());

        // News is read out item by item; the card lists them; a new wake-up stops the reading.
        AutoSpeechRecognizer.feedWakeup();
        ask("讲讲新闻");
        assertEquals("讲讲新闻\n为你播报最新新闻：春季植树活动在各地展开。\n春季植树活动在各地展开\n多地博物馆推出儿童研学课程\n气象部门提醒注意早晚温差\n",
                lastCard(speech));
        assertEquals("春季植树活动在各地展开", playing().getTitle());
        speech.findViewById(R.id.speech_bradenia_img_pause).performClick();
        wait(1000);
        assertFalse(mPlayer.get(mPlayer.size() - 1).getBooleanExtra("status", true));
        speech.findViewById(R.id.speech_bradenia_img_play).performClick();
        wait(1000);
        assertEquals("春季植树活动在各地展开", playing().getTitle());
        AutoSpeechRecognizer.feedWakeup();
        AppHost.idle();
        assertEquals("ai.smart.player.ACTION_MUSIC_STOP", mPlayer.get(mPlayer.size() - 1).getAction());
        assertEquals(View.GONE, speech.findViewById(R.id.speech_bradenia_layout_play).getVisibility());

        // Nothing said within 5 s: the wake-up ends and later words are not sent.
        cards = cardCount(speech);
        wait(5100);
        AutoSpeechRecognizer.feedSpeech("今天天气怎么样");
        AppHost.idle();
        assertEquals(cards, cardCount(speech));

        // Without the cloud the answer says the network failed, and nothing is played.
        AutoSpeechRecognizer.feedWakeup();
        String cloud = System.getProperty(SpeechApiConstants.KEY_BASE_URL);
        System.setProperty(SpeechApiConstants.KEY_BASE_URL, cloud + "gone/");
        mPlayer.clear();
        ask("今天天气怎么样");
        System.setProperty(SpeechApiConstants.KEY_BASE_URL, cloud);
        assertEquals(speech.getString(R.string.speech_result_1) + "\n", lastCard(speech));
        assertTrue(mPlayer.isEmpty());
    }

    @Test
    public void aReadingCutByTheNetworkIsTriedAgain() {
        Activity main = AppHost.logIn();
        wait(2100);
        AutoSpeechRecognizer.feedWakeup();
        AppHost.idle();
        onTop(HomeJobTest.open(main));

        // The first news item's stream breaks off once, 1.5 s in: that item is played again, not
        // the next one.
        int[] sources = {0};
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
            if (sources[0]++ == 0) {
                info.scheduleErrorAtOffset(1500, MediaPlayer.MEDIA_ERROR_IO, 0);
            }
            return info;
        });
        ask("讲讲新闻");
        wait(2000);
        assertEquals(2, sources[0]);
        assertEquals("春季植树活动在各地展开", playing().getTitle());
    }

    @Test
    public void withoutTheMicrophoneTheAssistantDoesNotListen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Activity main = AppHost.logIn();
        wait(2100);
        assertTrue(AiuiControlProvider.getInstance().isSpeechRun());
        assertEquals(View.VISIBLE, main.findViewById(R.id.speech_entrance_layout).getVisibility());
        assertFalse(AiuiControlProvider.getInstance().isRecognizing());
        assertFalse(AutoSpeechRecognizer.feedWakeup());
    }

    @Test
    public void understandingFallsBackAndOpensTheAppsAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UnderStanderManager manager = new UnderStanderManager();
        manager.Initialization(app);

        // not heard, not understood, a skill the app lacks
        assertEquals(app.getString(R.string.speech_result_2), manager.getSmartResultDTO(dto("{iatText:''}")).getContent());
        assertEquals(app.getString(R.string.speech_result_3),
                manager.getSmartResultDTO(dto("{iatText:'嗯',showText:'嗯？',intent:''}")).getContent());
        SpeechResult joke = manager.getSmartResultDTO(dto("{iatText:'讲个笑话',showText:'好的',intent:'joke'}"));
        assertEquals(app.getString(R.string.speech_result_3), joke.getContent());
        assertEquals("", joke.getProperty());

        // songs: the first two, the first one played; news: the first seven, all of them played
        SpeechResult songs = manager.getSmartResultDTO(dto("{iatText:'儿歌',intent:'musicX',result:["
                + "{title:'a',url:'u1'},{title:'b',url:'u2'},{title:'c',url:'u3'}]}"));
        assertEquals("music", songs.getProperty());
        assertEquals(2, songs.getUrlList().size());
        assertEquals("u2", songs.getUrlList().get(1).getUrl());
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            news.append(i == 0 ? "" : ",").append("{title:'n").append(i).append("',url:'v").append(i).append("'}");
        }
        SpeechResult reading = manager.getSmartResultDTO(dto("{iatText:'新闻',intent:'news',result:[" + news + "]}"));
        assertEquals("musicl", reading.getProperty());
        assertEquals(7, reading.getUrlList().size());

        // a call without a number is answered in words; alarms open the clock
        assertEquals("text", manager.getSmartResultDTO(dto("{iatText:'打电话',intent:'telephone'}")).getProperty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("apps", manager.getSmartResultDTO(dto("{iatText:'闹钟',intent:'scheduleX'}")).getProperty());
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());

        // a route opens the first map app the phone has, in the app's order
        assertEquals("apps", manager.getSmartResultDTO(dto("{iatText:'导航',intent:'mapU'}")).getProperty());
        assertNull(shadowOf(app).getNextStartedActivity());
        installLauncher(app, "com.tencent.map");
        installLauncher(app, "com.baidu.BaiduMap");
        manager.getSmartResultDTO(dto("{iatText:'导航',intent:'mapU'}"));
        assertEquals("com.baidu.BaiduMap", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ host and user steps

    private static AiuiResultDTO dto(String json) {
        return new Gson().fromJson(json, AiuiResultDTO.class);
    }

    /** Installs an app with a launcher screen. */
    private static void installLauncher(Application app, String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    private static int cardCount(Activity speech) {
        return ((RecyclerView) speech.findViewById(R.id.speech_bradenia_recyclerview)).getAdapter().getItemCount();
    }

    /** Lets the main looper's clock run on. */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppHost.idle();
    }

    /** Says a question once the wake-up tone has played, then waits for the answer to start. */
    private static void ask(String question) {
        wait(200);
        assertTrue(AutoSpeechRecognizer.feedSpeech(question));
        AppHost.idle();
        wait(1100);
    }

    /** The system reports this screen as the top of the app's task. */
    private static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, activity.getClass());
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** The texts of the dialog's last card. */
    private static String lastCard(Activity speech) {
        RecyclerView list = speech.findViewById(R.id.speech_bradenia_recyclerview);
        HomeJobTest.layOut(list);
        return texts(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** What the assistant's player last said it plays, while it plays. */
    private Mp3Info playing() {
        Intent last = mPlayer.get(mPlayer.size() - 1);
        assertTrue(last.getBooleanExtra("status", false));
        return (Mp3Info) last.getSerializableExtra("position");
    }
}
