/*
 * Captures an Android BluetoothDevice's name and class code once, in the constructor, and exposes
 * them through BluetoothDeviceInfo. Equality, hashing and the text form all cover the device plus
 * both captured values. Two wrappers of the same device taken at different times can therefore
 * compare unequal if the name or class changed in between.
 */
package app.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceWrapper implements BluetoothDeviceInfo {
    public final BluetoothDevice device;
    public final String name;
    public final Integer deviceClass;

    @Override
    public final Integer getDeviceClass() {
        return this.deviceClass;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BluetoothDeviceWrapper) {
                BluetoothDeviceWrapper other = (BluetoothDeviceWrapper) o;
                if (Intrinsics.areEqual(this.device, other.device) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.deviceClass, other.deviceClass)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BluetoothDevice device = this.device;
        // Null-tolerant hash with multiplier 31 over device, name and class in that order, the
        // same three fields equals compares.
        int hashCode = (device != null ? device.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        Integer deviceClass = this.deviceClass;
        return hashCode2 + (deviceClass != null ? deviceClass.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder p = ObjectUtils.newBuilder("BluetoothDeviceWrapperImpl(device=");
        p.append(this.device);
        p.append(", name=");
        p.append(this.name);
        p.append(", deviceClass=");
        p.append(this.deviceClass);
        p.append(")");
        return p.toString();
    }

    public BluetoothDeviceWrapper(BluetoothDevice bluetoothDevice) {
        Integer num;
        // bluetoothDevice must be non-null because it is dereferenced here. getName() may return
        // null, which is replaced below so the stored name is never null.
        String name = bluetoothDevice.getName();
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        // Without a BluetoothClass the class code stays null rather than taking a default number.
        if (bluetoothClass != null) {
            num = Integer.valueOf(bluetoothClass.getDeviceClass());
        } else {
            num = null;
        }
        this.device = bluetoothDevice;
        if (name == null) {
            name = "Bluetooth";
        }
        this.name = name;
        this.deviceClass = num;
    }
}
