/*
 * Exercises the app's local storage under Robolectric: the device list and its single current
 * device, the logged-in user's VIP record, the play history, course study records and the per-user
 * IM database. Reactive queries are collected into thread-safe lists and polled through await,
 * which runs the main looper between checks. Other reads are direct calls or blockingFirst on the
 * first emission. The user id saved through SpExUtils decides whose VIP record the VIP source
 * returns, so the VIP test switches ids to show the separation.
 */
package com.cyredex.smart.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.SmartDatabase;
import com.cyredex.smart.data.persistence.course.record.CourseRecord;
import com.cyredex.smart.data.persistence.course.record.CourseRecordDao;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.persistence.music.HistoryRecordMusic;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.music.MusicDataSource;
import com.cyredex.smart.data.persistence.vip.VipDataSource;
import com.cyredex.smart.data.persistence.vip.VipInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import io.reactivex.disposables.Disposable;

/** The app's database and the per-user IM database open under Robolectric and keep what the data sources write. */
@RunWith(RobolectricTestRunner.class)
public class DataSourcesTest {

    /**
     * One day in milliseconds, 86,400,000; the L suffix makes it a long, so multiples such as 8 *
     * DAY are computed in long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Builds an unsaved device row whose nickname is a fixed prefix followed by the id; the last
     * check of devicesKeepExactlyOneCurrent reads that nickname back from storage.
     */
    private static DeviceInfo device(long id, String songPush) {
        DeviceInfo device = new DeviceInfo();
        device.deviceId = id;
        device.nickname = "设备" + id;
        device.songPush = songPush;
        return device;
    }

    /**
     * Waits until a stream shows a value that passes the check: Room answers on its own threads, the app's chains on
     * the main one, and Room may emit once per write or once for several.
     */
    private static <T> T await(List<T> got, Predicate<T> shown) throws InterruptedException {
        // 200 rounds with a 10 ms sleep give the stream roughly two seconds; each round first runs
        // the main looper so deliveries posted there reach the list.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            // Every value seen so far is checked, not only the latest, because a coalesced or
            // repeated emission may sit anywhere in the list; the first match wins.
            for (T value : got) {
                if (shown.test(value)) {
                    return value;
                }
            }
            Thread.sleep(10);
        }
        // The message lists everything the stream did emit, to show how far it got.
        throw new AssertionError("the stream never showed the value; it showed " + got);
    }

    @Test
    public void devicesKeepExactlyOneCurrent() throws Exception {
        DeviceInfoDataSource devices = DataSource.provideDeviceInfoDataSource();
        // No device chosen yet: nothing is pushed to a robot.
        assertTrue(devices.notSupportPushMusicToRobot());

        // Two devices go in, the first with push enabled and the second disabled; neither is
        // current yet.
        devices.insertDeviceInfos(Arrays.asList(device(900001, DeviceInfo.ENABLE), device(900002, DeviceInfo.DISABLE)));
        // Room's threads add to this list while await iterates it on the test thread, hence a
        // copy-on-write list.
        List<List<DeviceInfo>> current = new CopyOnWriteArrayList<>();
        Disposable watching = devices.observeCurrentDevice().subscribe(current::add);
        // With no device chosen, the current-device query emits an empty list.
        await(current, List::isEmpty);

        // Choosing a device also saves its id in SpExUtils, and since 900001 is ENABLE the push
        // check turns false.
        devices.changeCurrentDevice(900001);
        assertEquals(900001, SpExUtils.getCurrentDeviceId());
        await(current, now -> now.size() == 1 && now.get(0).deviceId == 900001);
        assertFalse(devices.notSupportPushMusicToRobot());

        // Switching clears the flag on the old row and sets it on the new one, so exactly one row
        // is current; 900002 is DISABLE, so push is reported unsupported again.
        devices.changeCurrentDevice(900002);
        assertEquals(1, devices.getDeviceInfo(900002).currentDevice);
        assertEquals(0, devices.getDeviceInfo(900001).currentDevice);
        assertTrue(devices.notSupportPushMusicToRobot());
        // The subscription is disposed before the table is wiped, so no further emissions are
        // collected.
        watching.dispose();

        // A fresh sync replaces the list; the chosen device is gone with it.
        devices.deleteAll();
        // After deleteAll only the newly synced device is listed, and none of the stored rows is
        // current, so push stays unsupported even though 900003 is ENABLE.
        devices.insertDeviceInfos(Collections.singletonList(device(900003, DeviceInfo.ENABLE)));
        assertEquals(Collections.singletonList(900003L), devices.getDeviceIds());
        assertNull(devices.getDeviceInfo(900002));
        assertTrue(devices.notSupportPushMusicToRobot());
        // A freshly obtained source reads the same stored rows.
        assertEquals("设备900003", DataSource.provideDeviceInfoDataSource().getDeviceList().get(0).nickname);
    }

    @Test
    public void vipInfoIsTheLoggedInUsersAndIsWatched() throws Exception {
        // The VIP source reads the record of the user id saved here.
        SpExUtils.saveUserId(1001);
        VipDataSource vip = DataSource.providerVipDataSource();
        // With nothing stored, getVipInfo yields a non-VIP record carrying the current user's id
        // rather than null.
        assertTrue(vip.getVipInfo().isNoVip());
        assertEquals(1001, vip.getVipInfo().getId());

        List<VipInfo> seen = new CopyOnWriteArrayList<>();
        Disposable watching = vip.vipInfo().subscribe(seen::add);
        // The first emission is that default non-VIP record.
        await(seen, VipInfo::isNoVip);

        VipInfo member = new VipInfo(1001);
        member.setVipLevel(VipInfo.VIP);
        member.setInvitations(2);
        member.setVipEndTime(1_700_000_000_000L);
        vip.insertVip(member);
        // The stored record is taken from the stream once it shows the VIP level, proving the
        // insert reached observers.
        VipInfo stored = await(seen, shown -> shown.getVipLevel() == VipInfo.VIP);
        assertEquals(2, stored.getInvitations());
        // Validity is strict: one millisecond before the end time passes, the end time itself
        // fails.
        assertTrue(stored.isVipVaild(1_700_000_000_000L - 1));
        assertFalse(stored.isVipVaild(1_700_000_000_000L));
        watching.dispose();

        // Another user on this phone has no membership of the first one's.
        SpExUtils.saveUserId(1002);
        // User 1002 sees no VIP although 1001 has one.
        assertTrue(DataSource.providerVipDataSource().getVipInfo().isNoVip());
        // After clearAll, switching back to 1001 also shows no VIP, so the record inserted above
        // is no longer read.
        DataSource.clearAll();
        SpExUtils.saveUserId(1001);
        assertTrue(DataSource.providerVipDataSource().getVipInfo().isNoVip());
    }

    /**
     * A played track in album 10000001 with play count 3, converted to a history row; the last
     * check of playHistoryHoldsTheLastWeekLatestFirst expects that count kept.
     */
    private static HistoryRecordMusic played(long id, String name) {
        Music music = new Music();
        music.setId(id);
        music.setName(name);
        music.setAlbumId(10000001);
        music.setPlayCount(3);
        return HistoryRecordMusic.covertToHistoryRecordMusic(music);
    }

    @Test
    public void playHistoryHoldsTheLastWeekLatestFirst() throws Exception {
        MusicDataSource history = DataSource.provideMusicDataSource();
        HistoryRecordMusic old = played(20000001, "小星星");
        // Eight days back lies outside the "-7 days" window passed below, so this row must not be
        // listed.
        old.createDate = new Date(System.currentTimeMillis() - 8 * DAY);
        history.insertRecordMusic(old);
        HistoryRecordMusic first = played(20000002, "两只老虎");
        first.createDate = new Date(System.currentTimeMillis() - 2 * DAY);
        history.insertRecordMusic(first);
        // This record keeps the createDate the conversion gives it and is expected first, ahead of
        // the one from two days back.
        history.insertRecordMusic(played(20000003, "找朋友"));

        List<String> names = new ArrayList<>();
        // The window is passed as a relative string; blockingFirst waits for the query's first
        // result.
        for (HistoryRecordMusic music : history.getHistoryMusics("-7 days").blockingFirst()) {
            names.add(music.getName());
        }
        // Latest first, with the eight-day-old track dropped.
        assertEquals(Arrays.asList("找朋友", "两只老虎"), names);

        // Playing a track again moves it to the top, once.
        history.insertRecordMusic(played(20000002, "两只老虎"));
        // Re-inserting id 20000002 replaces its row instead of adding one: still two rows, with it
        // on top.
        List<HistoryRecordMusic> again = history.getHistoryMusics("-7 days").blockingFirst();
        assertEquals(2, again.size());
        assertEquals(20000002, again.get(0).getId());
        // The play count is the 3 set in played, not incremented by playing again.
        assertEquals(3, again.get(0).getPlayCount());
    }

    private static CourseRecord lesson(long lessonId, int type, long sync) {
        CourseRecord record = new CourseRecord();
        record.setLessonId(lessonId);
        record.setCourseId(40000001);
        record.setLessonName("第" + lessonId + "课");
        record.setType(type);
        record.setSync(sync);
        return record;
    }

    @Test
    public void courseRecordsAreKeptPerLessonByTypeLatestFirst() {
        CourseRecordDao records = SmartDatabase.getInstance().courseRecordDao();
        // Lesson 1 of type 2 goes in twice, with sync 100 and then 400.
        records.insert(lesson(1, 2, 100));
        records.insert(lesson(2, 2, 200));
        records.insert(lesson(3, 1, 300));
        records.insert(lesson(1, 2, 400));

        // Type 2 gives two rows, not three: the second insert for lesson 1 replaced the first, and
        // its sync of 400 puts it ahead of lesson 2 with 200.
        List<CourseRecord> videos = records.findAllCourseRecord(2);
        assertEquals(2, videos.size());
        assertEquals(1, videos.get(0).getLessonId());
        assertEquals(400, videos.get(0).getSync());
        assertEquals(2, videos.get(1).getLessonId());
        // The type filter keeps lesson 3, the only type 1 record, apart.
        assertEquals(1, records.findAllCourseRecord(1).size());
    }

    @Test
    public void eachUserHasAnImDatabaseOfItsOwn() throws Exception {
        DbManager im = DbManager.getInstance();
        // openDb selects the database for this user id; every later DAO call goes to whichever was
        // opened last.
        im.openDb("7770001");
        Group family = new Group();
        family.setDeviceId(900001);
        family.setNickname("我们家");
        im.getGroupDao().insertGroups(Collections.singletonList(family));
        GroupUser me = new GroupUser();
        me.setFamilyId(900001);
        me.setUserId(7770001);
        me.setName("爸爸");
        me.setRole(1);
        im.getGroupUserDao().insertGroupUsers(Collections.singletonList(me));
        assertEquals("爸爸", im.getGroupUserDao().getGroupUsers(900001).blockingFirst().get(0).getName());

        // The second user's database holds neither the group nor the member written for the first.
        im.openDb("7770002");
        assertNull(im.getGroupDao().getGroup(900001));
        assertNull(im.getGroupUserDao().getGroupUser(900001, 7770001));

        // Back to the first user: the file kept what was written.
        im.openDb("7770001");
        assertEquals("我们家", im.getGroupDao().getGroup(900001).getNickname());
        assertEquals(1, im.getGroupUserDao().getGroupUser(900001, 7770001).getRole());
    }
}
