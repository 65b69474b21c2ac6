/*
 * Read-only view of a device's display name and optional class code.
 */
package app.bluetooth;

public interface BluetoothDeviceInfo {
    public abstract Integer getDeviceClass();

    public abstract String getName();
}
