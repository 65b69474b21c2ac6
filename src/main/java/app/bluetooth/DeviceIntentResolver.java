/*
 * Contract for turning a received Intent into device details.
 */
package app.bluetooth;

import android.content.Intent;

public interface DeviceIntentResolver {
    public abstract BluetoothDeviceInfo parseDeviceInfo(Intent intent);
}
