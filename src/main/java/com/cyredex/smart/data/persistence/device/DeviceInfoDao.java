/*
 * Declares device storage: Flowable streams for watching the device list and the current device,
 * synchronous reads and lookups by id, plus updates, inserts and deletes of DeviceInfo entries.
 */
package com.cyredex.smart.data.persistence.device;

import io.reactivex.Flowable;

import java.util.List;

public interface DeviceInfoDao {

    Flowable<List<DeviceInfo>> observeDeviceList();

    List<DeviceInfo> getDeviceList();

    List<Long> getDeviceIds();

    Flowable<List<DeviceInfo>> observeCurrentDevice();

    DeviceInfo getDeviceInfo(long deviceId);

    void updateDeviceInfo(DeviceInfo deviceInfo);

    void updateCurrentDevice(long deviceId,int currentDevice);

    void insertDeviceInfo(DeviceInfo deviceInfo);

    void insertDeviceInfos(List<DeviceInfo> deviceInfos);

    void delete(DeviceInfo source);

    void deleteAll();
}
