/*
 * Finds a bonded Bluetooth device that reports itself connected and, only when one exists, asks
 * ScoProvider to open the SCO audio link. One shared instance is used, and initialization must run
 * before openSco or closeSco do anything, since both need the provider it creates.
 */
package ai.bradenia.speech.aiui.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.Set;

public class BtManager {
    private static BtManager instance;

    private String TAG = BtManager.class.getSimpleName();
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private ScoProvider mProvider;

    public static BtManager getInstance() {
        if (instance == null) {
            synchronized (BtManager.class) {
                if (instance == null) {
                    instance = new BtManager();
                }
            }
        }
        return instance;
    }

    public void initialization(Context context) {
        mContext = context;
        mProvider = new ScoProvider(mContext);
    }

    private boolean isAvailable() {
        // Re-reads the default adapter on every call, so the field holds the latest lookup; null
        // means the device has no Bluetooth adapter.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null;
    }

    public boolean isBleEnabled() {
        if (isAvailable()) {
            return mBluetoothAdapter.isEnabled();
        }
        return false;
    }

    public Set<BluetoothDevice> getBondedDevices() {
        // Uses the adapter stored by isAvailable, so isAvailable or isBleEnabled must run first;
        // getConnectionDevice does that through isBleEnabled.
        return mBluetoothAdapter.getBondedDevices();
    }

    public boolean getConnectionState(BluetoothDevice device) {
        boolean state = false;
        try {
            Class<BluetoothAdapter> clazz = BluetoothAdapter.class;
            Method method = clazz.getDeclaredMethod("getConnectionState", (Class[]) null);
            method.setAccessible(true);
            // Calls BluetoothDevice.isConnected through reflection; any exception leaves the
            // result false.
            state = (Boolean) BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null).invoke(device, (Object[]) null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return state;
    }

    public BluetoothDevice getConnectionDevice() {
        if (isBleEnabled()) {
            Set<BluetoothDevice> devices = getBondedDevices();
            // Returns the first bonded device that reports connected, or null if Bluetooth is off
            // or none is connected.
            for (BluetoothDevice device : devices) {
                if (getConnectionState(device)) {
                    return device;
                }
            }
        }
        return null;
    }


    public void openSco() {
        BluetoothDevice connectedDevice = getConnectionDevice();
        if (mProvider != null && connectedDevice != null) {
            mProvider.openSco();
        }
    }

    public void closeSco() {
        if (mProvider != null) {
            mProvider.closeSco();
        }
    }

    public void release() {
        closeSco();
    }


}
