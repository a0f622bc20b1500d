/*
 * Runs the app's family-group features end to end under Robolectric, with the real screens, the IM
 * and call clients, and HTTP calls to the backend. Each test logs the app in through AppHost and
 * usually binds the device so that its family group appears. It then acts through views and checks
 * the local database, the IM history, notifications and backend replies. Helpers come in three
 * groups: the user's actions in the app, the device's side through the IM client, and other phones
 * that call the backend directly. The view helpers lay each list out at a fixed size before
 * reading rows, because a list that has not been laid out has no child views to find.
 */
package com.cyredex.smart.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.ui.ChatGroupInfoActivity;
import com.cyredex.smart.chat.ui.ChatUserInfoActivity;
import com.cyredex.smart.chat.ui.ConversationActivity;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * J21: the family group of a device: its chat, calls and members, the backend's family commands and
 * the IM notifications. Each test has a backend of its own; other family members use the backend as
 * their phones' apps do.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyChatJobTest {

    /**
     * The serial number that logInWith binds; SCREEN is the id of the family group expected for
     * that device, used both as the IM group target id and as familyId in backend calls.
     */
    private static final String SCREEN_SN = "SC0000000001";
    private static final long SCREEN = 900001;
    /**
     * Other family members' phones, logged in through login(); they differ from AppHost.PHONE, the
     * phone the app itself logs in as.
     */
    private static final String PHONE_B = "13900139000";
    private static final String PHONE_C = "13700137000";

    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void chatWithTheFamilyOfADevice() throws Exception {
        MainActivity main = logInWithScreen();
        // the camera of the device in the drawer opens the family groups
        tapInRow(main.findViewById(R.id.rv_device), 0, R.id.iv_device_camera);
        // The family group list lives in the main activity, so it is read from main and not from a
        // new screen.
        RecyclerView groups = main.findViewById(R.id.group_chat_list);
        assertTrue(groups.isShown());
        // row() lays the list out before it looks up position 0, so the first group's name can be
        // read right after the tap.
        assertEquals("智能屏", text(row(groups, 0), R.id.tv_group_chat_name));

        // the device writes: a notification, and the group shows unread news
        sendFromDevice("你好");
        // Takes the first notification posted in this test, which is the one from the device's
        // message.
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("智能屏", shadowOf(notification).getContentTitle().toString());
        assertTrue(row(groups, 0).findViewById(R.id.iv_new_msg_not_read).isShown());

        tapInRow(groups, 0, R.id.iv_chat_icon);
        // nextResolved is used because it also copes with an intent that carries only data and no
        // class name.
        Activity chat = nextResolved(main);
        assertEquals(ConversationActivity.class, chat.getClass());
        // The hold of 1100 ms is just over a second, so the recorded voice message has a duration
        // of at least 1, as checked below.
        holdToTalk(chat.findViewById(R.id.id_recorder_button), 1100);
        // The conversation's message list is found by searching the view tree under rong_content
        // for its first RecyclerView.
        RecyclerView messages = recycler(chat.findViewById(R.id.rong_content));
        assertEquals("你好", messageText(messages, 0));
        assertTrue(messageText(messages, 1).startsWith("[语音]"));
        // History index 1 is the voice message and index 0 the device's text, the same order as
        // the rows checked above.
        Message voice = history(SCREEN).get(1);
        assertEquals(Message.OBJECT_VOICE, voice.getObjectName());
        assertTrue(voice.getDuration() >= 1);
        // Once the conversation has been opened, the unread mark on the group's row is hidden.
        assertFalse(row(groups, 0).findViewById(R.id.iv_new_msg_not_read).isShown());

        // the family's members, and a new one invited by phone
        logInPhone(PHONE_B);
        chat.findViewById(R.id.toolbar_right).performClick();
        Activity info = AppHost.next(chat);
        assertEquals(ChatGroupInfoActivity.class, info.getClass());
        // This second toolbar button opens the edit dialog that save() fills with B's phone
        // number.
        info.findViewById(R.id.toolbar_right).performClick();
        save(PHONE_B);
        assertEquals(info.getString(R.string.chat_group_invite_success), ShadowToast.getTextOfLatestToast());
        RecyclerView members = info.findViewById(R.id.rv_family);
        layout(members);
        // Two members are listed, this user and the invited B; B is in row 1.
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals(PHONE_B, text(row(members, 1), R.id.item_family_name));

        // a tap on the notification opens the conversation
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(SCREEN), open.getData().getQueryParameter("targetId"));
    }

    @Test
    public void aVoiceMessageIsSentAfterACancelledOne() throws Exception {
        MainActivity main = logInWithScreen();
        main.showGroup();
        ShadowLooper.idleMainLooper();
        tapInRow(main.findViewById(R.id.group_chat_list), 0, R.id.iv_chat_icon);
        Activity chat = nextResolved(main);
        View button = chat.findViewById(R.id.id_recorder_button);
        // the first is let go far above the button, so it is cancelled
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -500, 0));
        ShadowLooper.idleMainLooper();
        // Thread.sleep lets wall-clock time pass, which idling the looper does not, so the press
        // lasts about a second on both clocks.
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -500, 0));
        AppHost.idle();
        assertTrue(history(SCREEN).isEmpty());
        // the next, held still, is sent
        holdToTalk(button, 1100);
        assertEquals(1, history(SCREEN).size());
        assertEquals(Message.OBJECT_VOICE, history(SCREEN).get(0).getObjectName());
        // the conversation closes
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(chat);
        system.callActivityOnStop(chat);
        system.callActivityOnDestroy(chat);
    }

    @Test
    public void aMemberWithAShortNumberShows() throws Exception {
        MainActivity main = logInWithScreen();
        // The member's passport has only five digits, shorter than the phone numbers used
        // elsewhere; the page must show it exactly as CommonUtils.getDisplayNumber formats it.
        GroupUser member = new GroupUser();
        member.setFamilyId(SCREEN);
        member.setUserId(7770009);
        member.setPassport("12345");
        ChatUserInfoActivity.start(main, member, SCREEN);
        Activity page = AppHost.next(main);
        assertEquals(CommonUtils.getDisplayNumber("12345"), text(page.getWindow().getDecorView(), R.id.tv_phone_number));
    }

    @Test
    public void callsAndMonitorWithTheDevice() throws Exception {
        MainActivity main = logInWithScreen();
        // These permissions are granted before any call option is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.showGroup();
        ShadowLooper.idleMainLooper();
        int[] options = {R.id.tv_video_chat, R.id.tv_audio_chat, R.id.tv_monitor};
        // expected[i] belongs to options[i] as {isVideo, isMonitor}: video chat rings a video
        // call, audio chat a call without video, and monitor a video call marked as monitor.
        boolean[][] expected = {{true, false}, {false, false}, {true, true}};
        // Each pass reopens the dialog from the group row and checks that all four options show.
        // It taps one option, then checks that the dialog is closed and that a call to the
        // device's id is ringing.
        for (int i = 0; i < options.length; i++) {
            tapInRow(main.findViewById(R.id.group_chat_list), 0, R.id.iv_group_chat_camera);
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int option : new int[]{R.id.tv_video_chat, R.id.tv_monitor, R.id.tv_audio_chat, R.id.tv_take_photo}) {
                assertTrue(dialog.findViewById(option).isShown());
            }
            dialog.findViewById(options[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            RongCallSession call = RongCallClient.getInstance().getCallSession();
            assertEquals(String.valueOf(SCREEN), call.getTargetId());
            assertEquals(expected[i][0], call.isVideo());
            assertEquals(expected[i][1], call.isMonitor());
            assertEquals(RongCallSession.STATE_RINGING, call.getState());
        }
        // the robot takes no photo on request yet
        tapInRow(main.findViewById(R.id.group_chat_list), 0, R.id.iv_group_chat_camera);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        assertEquals("暂无拍照功能，敬请期待哦...", ShadowToast.getTextOfLatestToast());
        // unanswered, the call ends
        ShadowLooper.idleMainLooper(RongCallClient.RING_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        assertEquals(RongCallSession.STATE_ENDED, RongCallClient.getInstance().getCallSession().getState());

        // the device calls: the notification answers
        RongCallClient.getInstance().deliverCall(new RongCallSession(String.valueOf(SpExUtils.getUserId()),
                String.valueOf(SCREEN), true, false));
        ShadowLooper.idleMainLooper();
        Notification ring = shadowOf(notifications()).getNotification(1000);
        assertEquals("智能屏", shadowOf(ring).getContentTitle().toString());
        assertEquals("接听", ring.actions[0].title.toString());
        // Sending the first action's intent answers the call: the session becomes connected and
        // the notification with id 1000 is removed.
        ring.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(RongCallSession.STATE_CONNECTED, RongCallClient.getInstance().getCallSession().getState());
        assertNull(shadowOf(notifications()).getNotification(1000));
    }

    @Test
    public void onlyTheAdminRenamesRemovesAndHandsOver() throws Exception {
        MainActivity main = logInWithScreen();
        // me is the app user's token. This user bound the device, so the backend calls made with
        // it act as the family admin.
        String me = SpExUtils.getToken();
        long b = logInPhone(PHONE_B);
        long c = logInPhone(PHONE_C);
        // The invites go over HTTP. syncGroupUsers and the idle then bring the new members into
        // the local database, so the info page lists them.
        call(me, "im/family/invite", "{\"familyId\":" + SCREEN + ",\"passport\":\"" + PHONE_B + "\"}");
        call(me, "im/family/invite", "{\"familyId\":" + SCREEN + ",\"passport\":\"" + PHONE_C + "\"}");
        SyncDataManager.syncGroupUsers(SCREEN);
        AppHost.idle();

        ChatGroupInfoActivity.start(main, SCREEN);
        Activity info = AppHost.next(main);
        // the admin renames the family
        View rename = info.findViewById(R.id.iv_edit_family_name);
        // The rename icon is visible only to the admin, who is viewing here.
        assertEquals(View.VISIBLE, rename.getVisibility());
        rename.performClick();
        save("我们家");
        assertEquals("我们家", text(info.getWindow().getDecorView(), R.id.et_my_family_name));
        assertEquals("我们家", DbManager.getInstance().getGroupDao().getGroup(SCREEN).getNickname());

        // and removes a member
        Activity page = openMember(info, c);
        TextView leave = page.findViewById(R.id.tv_leave_family);
        assertEquals(page.getString(R.string.chat_group_remove), leave.getText().toString());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_transfer_manager).getVisibility());
        leave.performClick();
        AppHost.idle();
        assertTrue(page.isFinishing());
        // After the removal, C's row is gone from the local database as well as from the screen.
        assertNull(DbManager.getInstance().getGroupUserDao().getGroupUser(SCREEN, c));

        // each member names themselves in the family
        page = openMember(info, SpExUtils.getUserId());
        page.findViewById(R.id.img_edit).performClick();
        save("爸爸");
        assertEquals("爸爸", text(page.getWindow().getDecorView(), R.id.tv_appellation_name));
        assertEquals("爸爸", DbManager.getInstance().getGroupUserDao().getGroupUser(SCREEN, SpExUtils.getUserId()).getName());

        // the admin hands the role over from the own page
        page.findViewById(R.id.tv_transfer_manager).performClick();
        AppHost.idle();
        // The hand-over dialog is the DialogFragment tagged "transfer"; its views are reached
        // through the dialog's decor view.
        ViewGroup dialog = (ViewGroup) ((DialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("transfer")).getDialog().getWindow().getDecorView();
        RecyclerView others = dialog.findViewById(R.id.rv_family_transfer_admin);
        layout(others);
        // Only B is offered: C has been removed and the admin is not a candidate, so there is one
        // item.
        assertEquals(1, others.getAdapter().getItemCount());
        others.getChildAt(0).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_transfer_manager).getVisibility());
        // The roles read back from the local database show the change: the former admin now has 0
        // and B has 1.
        assertEquals(0, DbManager.getInstance().getGroupUserDao().getGroupUser(SCREEN, SpExUtils.getUserId()).getRole());
        assertEquals(1, DbManager.getInstance().getGroupUserDao().getGroupUser(SCREEN, b).getRole());

        // a member may neither remove nor hand over, only leave
        Activity other = openMember(info, b);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.tv_leave_family).getVisibility());
        page = openMember(info, SpExUtils.getUserId());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_transfer_manager).getVisibility());
        TextView mine = page.findViewById(R.id.tv_leave_family);
        assertEquals(page.getString(R.string.chat_group_leave), mine.getText().toString());
        // Leaving sends the user back to MainActivity on tab 2, and afterwards the backend lists
        // no groups for this user.
        mine.performClick();
        AppHost.idle();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra(MainActivity.BUNDLE_TAB_ITME, 0));
        assertEquals(0, call(me, "im/groups", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void familyCommandsUpdateTheScreens() throws Exception {
        // logIn binds nothing, so this user starts outside any family. B binds the device and then
        // acts on this user through the family endpoints.
        MainActivity main = logIn();
        main.showGroup();
        String owner = token(PHONE_B);
        call(owner, "device/bind", "{\"sn\":\"" + SCREEN_SN + "\"}");
        String invite = "{\"familyId\":" + SCREEN + ",\"passport\":\"" + AppHost.PHONE + "\"}";

        // 506: invited into a family
        call(owner, "im/family/invite", invite);
        AppHost.idle();
        assertEquals("你已加入「智能屏」的家庭", dialogText(R.id.tv_family_dialog_title));
        RecyclerView groups = main.findViewById(R.id.group_chat_list);
        layout(groups);
        assertTrue(groups.isShown());
        // After the invite the group list shows and holds exactly the one family.
        assertEquals(1, groups.getAdapter().getItemCount());
        sendFromDevice("有人吗");
        assertFalse(history(SCREEN).isEmpty());
        tapInRow(groups, 0, R.id.iv_chat_icon);
        Activity chat = nextResolved(main);

        // 507: removed from it
        call(owner, "im/family/remove", "{\"familyId\":" + SCREEN + ",\"userId\":" + SpExUtils.getUserId() + "}");
        AppHost.idle();
        // A removal that arrives while the conversation is open finishes that conversation.
        assertTrue(chat.isFinishing());
        // the closed conversation goes, and the main screen shows the notice when it is back in front
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(chat);
        system.callActivityOnStop(chat);
        system.callActivityOnDestroy(chat);
        // The removal notice is checked only after the main activity is resumed. The group's local
        // history must also be empty by then.
        system.callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
        assertEquals("你已被移出「智能屏」的家庭", dialogText(R.id.tv_family_dialog_title));
        assertFalse(groups.isShown());
        assertEquals(0, history(SCREEN).size());

        // 505: made the admin of the family
        call(owner, "im/family/invite", invite);
        AppHost.idle();
        call(owner, "im/family/admin", "{\"familyId\":" + SCREEN + ",\"userId\":" + SpExUtils.getUserId() + "}");
        AppHost.idle();
        assertEquals("你已成为「智能屏」家庭的管理员", dialogText(R.id.tv_family_dialog_title));
        assertEquals(1, DbManager.getInstance().getGroupUserDao().getGroupUser(SCREEN, SpExUtils.getUserId()).getRole());
    }

    @Test
    public void aRefusedGroupSyncKeepsTheGroupsOnThePhone() throws Exception {
        logInWithScreen();
        // the same account logs in on another phone, so the server refuses this phone's token
        login(AppHost.PHONE);
        SyncDataManager.syncGroupAndUser();
        AppHost.idle();
        assertEquals("智能屏", DbManager.getInstance().getGroupDao().getGroup(SCREEN).getNickname());
    }

    // ------------------------------------------------------------------ the user's part

    /** Logs in on a fresh install: no messages are kept on the phone yet. */
    private static MainActivity logIn() {
        MainActivity main = (MainActivity) AppHost.logIn();
        // Clearing the group's messages with no callback leaves history() reporting only what this
        // test delivers.
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, String.valueOf(SCREEN), null);
        return main;
    }

    private static MainActivity logInWithScreen() throws Exception {
        return logInWith(SCREEN_SN);
    }

    /** Logs in as a user who bound the device with this serial number before (as the bind screen leaves it). */
    public static MainActivity logInWith(String sn) throws Exception {
        MainActivity main = logIn();
        // The device is bound over HTTP with the app's own token. The device and group lists are
        // then synced into the app, and the test idles until the sync is done.
        call(SpExUtils.getToken(), "device/bind", "{\"sn\":\"" + sn + "\"}");
        SyncDataManager.syncDeviceAndGroupChatList();
        AppHost.idle();
        return main;
    }

    /** Types into the open edit dialog and saves. */
    private static void save(String text) {
        // save works on the latest dialog, so it must be called right after the click that opened
        // the edit dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ett_nickname)).setText(text);
        dialog.findViewById(R.id.tv_save).performClick();
        AppHost.idle();
    }

    private static Activity openMember(Activity info, long userId) {
        RecyclerView members = info.findViewById(R.id.rv_family);
        layout(members);
        // Only rows that are laid out are searched. If the member's row is not among them after
        // layout, the method throws an AssertionError.
        for (int i = 0; i < members.getChildCount(); i++) {
            int position = members.getChildAdapterPosition(members.getChildAt(i));
            // The adapter position maps each child back to its GroupUser, so a member is matched
            // by user id and not by row order.
            GroupUser user = ((GroupInfoAdapter) members.getAdapter()).getItem(position);
            if (user.getUserId() == userId) {
                members.getChildAt(i).performClick();
                return AppHost.next(info);
            }
        }
        throw new AssertionError("no member " + userId);
    }

    /** Presses the hold-to-talk button for about the given time. */
    private static void holdToTalk(View button, long millis) throws InterruptedException {
        // The touch goes down, the looper idles 400 ms, real time passes for the hold, and the
        // looper idles 1000 ms more. The release then comes with a fresh timestamp at the same
        // point.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.idle();
    }

    // ------------------------------------------------------------------ the device's and IM's part

    private static NotificationManager notifications() {
        // The system NotificationManager, which shadowOf wraps to list the notifications posted
        // and to look them up by id.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void sendFromDevice(String text) {
        // Both the target and the sender are the device's id, so the message arrives as written by
        // the device. deliver plays it to the app as incoming.
        Message message = Message.obtain(String.valueOf(SCREEN), Conversation.ConversationType.GROUP,
                Message.OBJECT_TEXT, text);
        message.setSenderUserId(String.valueOf(SCREEN));
        RongIMClient.getInstance().deliver(message);
        ShadowLooper.idleMainLooper();
    }

    private static List<Message> history(long group) {
        List<Message> out = new ArrayList<>();
        // out is returned right after the call, so it holds only what onSuccess added before the
        // call returned; an error leaves it empty.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, String.valueOf(group),
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return out;
    }

    // ------------------------------------------------------------------ other phones

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls the backend as the app of the user with this token does; answers the whole reply. */
    public static JsonObject call(String token, String path, String json) throws Exception {
        // The request is a POST of the JSON body to the backend's base URL plus path. The Bearer
        // header is added only when a token is given; captcha and login pass null.
        Request.Builder request = new Request.Builder().url(AppHost.backend.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response. The whole body is parsed as one JSON object, so
        // a body that is not an object throws.
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs another phone in; answers its token. */
    private static String token(String phone) throws Exception {
        // Reads "token" from the login's data object; logInPhone below reads "userId" from the
        // same object.
        return login(phone).get("token").getAsString();
    }

    /** Logs another phone in; answers its user id. */
    private static long logInPhone(String phone) throws Exception {
        return login(phone).get("userId").getAsLong();
    }

    /** Logs a phone in, as another phone of that user or a new one; answers the session. */
    public static JsonObject login(String phone) throws Exception {
        // A captcha is requested first, so that the backend records an SMS code for the phone.
        // Login then sends lastSmsCode and returns the reply's "data" object.
        call(null, "user/captcha", "{\"phone\":\"" + phone + "\"}");
        return call(null, "user/login", "{\"phone\":\"" + phone + "\",\"code\":\""
                + AppHost.backend.lastSmsCode(phone) + "\"}").getAsJsonObject("data");
    }

    // ------------------------------------------------------------------ views

    /** Starts the screen the activity asked for last; an intent naming no class is resolved as Android does. */
    private static Activity nextResolved(Activity from) {
        // Peeking leaves the intent queued for AppHost.next.
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next.getComponent() == null) {
            // For an intent without a component, the PackageManager resolves it, and its package
            // and class are set on the intent before AppHost.next starts the screen.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return AppHost.next(from);
    }

    public static void layout(View view) {
        // Measuring and laying out at exactly 1080 by 1920 lets a list create and place its rows
        // without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        // findViewByPosition returns null for a position that has no laid-out row, so callers must
        // pick positions that fit on the screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tapInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String messageText(RecyclerView messages, int position) {
        // All visible texts under the message's rc_content are joined and then trimmed, so the
        // checks match a message's text or prefix and not a single view.
        return texts(row(messages, position).findViewById(R.id.rc_content)).trim();
    }

    private static String dialogText(int id) {
        // Reads from the latest dialog only, so it sees the family notice only while no other
        // dialog has opened after it.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static RecyclerView recycler(View view) {
        // The search is depth-first in child order and returns the first RecyclerView, or null
        // when the tree has none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Subtrees that are invisible or gone are skipped, and so are empty TextViews. For
        // example, a row showing only "你好" gives "你好\n", which messageText trims to "你好".
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
