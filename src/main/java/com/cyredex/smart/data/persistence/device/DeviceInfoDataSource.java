package com.cyredex.smart.data.persistence.device;

import com.cyredex.common.utils.SpExUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The user's devices as last synced from the server; exactly one of them is marked current.
 */
public class DeviceInfoDataSource {

    private final DeviceInfoDao dao;

    public DeviceInfoDataSource(DeviceInfoDao dao) {
        this.dao = dao;
    }

    /**
     * All devices; re-emits whenever the table changes. Delivered on the main thread, as the
     * screens bind the list straight away.
     */
    public Flowable<List<DeviceInfo>> observeDeviceList() {
        return dao.observeDeviceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public List<DeviceInfo> getDeviceList() {
        return dao.getDeviceList();
    }

    public List<Long> getDeviceIds() {
        return dao.getDeviceIds();
    }

    /**
     * The current device as a list of at most one; empty when none is current. Delivered on the
     * main thread.
     */
    public Flowable<List<DeviceInfo>> observeCurrentDevice() {
        return dao.observeCurrentDevice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * null when the device is not stored.
     */
    public DeviceInfo getDeviceInfo(long deviceId) {
        return dao.getDeviceInfo(deviceId);
    }

    public void insertDeviceInfos(List<DeviceInfo> deviceInfos) {
        dao.insertDeviceInfos(deviceInfos);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Marks this device current and every other one not.
     */
    public void updateCurrentDevice(long deviceId) {
        for (Long id : dao.getDeviceIds()) {
            dao.updateCurrentDevice(id, id == deviceId ? 1 : 0);
        }
    }

    /**
     * Makes this device the current one, in the settings and in the table.
     */
    public void changeCurrentDevice(long deviceId) {
        SpExUtils.saveCurrentDeviceId(deviceId);
        updateCurrentDevice(deviceId);
    }

    /**
     * True unless the current device is stored and takes tracks pushed from the phone.
     */
    public boolean notSupportPushMusicToRobot() {
        DeviceInfo deviceInfo = getDeviceInfo(SpExUtils.getCurrentDeviceId());
        return deviceInfo == null || !DeviceInfo.ENABLE.equals(deviceInfo.songPush);
    }
}
