package com.cyredex.smart;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ai.bradenia.speech.aiui.service.SmartSpeechService;

import com.cyredex.backend.BackendServer;
import com.cyredex.smart.databinding.ActivityLoginBinding;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.PlayService;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.speechcloud.SpeechCloudServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Does the host's part for runs and tests: the backend and speech cloud stand-ins on loopback with the app's
 * settings pointed at them, the app's services bound as Android would bind them, and screens started the way
 * the app starts them.
 */
public final class AppHost {
    public static BackendServer backend;
    public static SpeechCloudServer speechCloud;

    private AppHost() {
    }

    private static int backendPort;
    private static int speechPort;

    /**
     * Starts the stand-ins once per test class and points the app's settings at them. Every class of a run gets
     * the same ports, since the app keeps some addresses it made in static fields.
     */
    public static void startServers() throws java.io.IOException {
        backend = BackendServer.start(backendPort);
        speechCloud = SpeechCloudServer.start(speechPort);
        backendPort = android.net.Uri.parse(backend.baseUrl()).getPort();
        speechPort = android.net.Uri.parse(speechCloud.baseUrl()).getPort();
        System.setProperty("api_base_url", backend.baseUrl());
        System.setProperty("speech.base.url", speechCloud.baseUrl());
    }

    public static void stopServers() {
        backend.stop();
        speechCloud.stop();
    }

    /** Robolectric connects bound services only when told which binder each one returns. */
    public static void bindServices() {
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent play = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(play, play.getComponent(),
                Robolectric.setupService(PlayService.class).onBind(play));
        Intent speech = new Intent(app, SmartSpeechService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(speech, speech.getComponent(),
                Robolectric.setupService(SmartSpeechService.class).onBind(speech));
    }

    /** The phone number runs and tests log in with. */
    public static final String PHONE = "13800138000";

    /**
     * Logs in as a user does on a first run that has passed the guide: types the phone number, asks for the SMS
     * code, types the code the backend sent and logs in. Returns the screen the log-in opens (the main screen).
     */
    public static Activity logIn() {
        bindServices();
        com.cyredex.common.utils.SpExUtils.firstIn(false);
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ActivityLoginBinding views = ActivityLoginBinding.bind(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        views.etPhone.setText(PHONE);
        views.btnFetchCode.performClick();
        idle();
        views.etCode.setText(backend.lastSmsCode(PHONE));
        idle();
        views.btnLogin.performClick();
        idle();
        return next(login);
    }

    /**
     * Each test starts a new application, but the app's singletons live on in the JVM: forget what an earlier test
     * left in them, as a new process would.
     */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", -ClickUtils.MIN_CLICK_DELAY);
        LocalPlayer local = LocalPlayer.getInstance();
        ((List<?>) ReflectionHelpers.getField(local, "listeners")).clear();
        local.getPlayList().reload(null);
        ReflectionHelpers.setField(local, "currentMusic", null);
        ReflectionHelpers.setField(local, "status", LocalPlayer.Status.Idle);
        local.setPlayMode(LocalPlayer.PlayMode.LOOP);
        RobotPlayer robot = RobotPlayer.getInstance();
        ((List<?>) ReflectionHelpers.getField(robot, "listeners")).clear();
        robot.getPlayList().reload(null);
        robot.setCurrentMusic(null);
        robot.setPlayState(RobotPlayer.Status.Idle);
    }

    /**
     * Starts the screen an intent names, as the system would. The host runs as a test device does, with animations
     * off, and draws a frame in a millisecond, so that the screens' frames do not move on the clock tracks play by.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ValueAnimator.setDurationScale(0f);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the screen the given screen asked for last, or null if it asked for none. */
    public static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread run what is due, waiting briefly for answers from the stand-ins. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts a user sees on a screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
