/*
 * Forwards device events and selection commands to an AudioSwitch. Each callback sets the
 * AudioSwitch fields f or g directly and then calls its e method. Every callback passes null to e
 * except selectDevice, which passes the given name.
 */
package app.audio;

import app.device.DeviceEventListener;
import app.selection.DeviceSelectionListener;

import com.twilio.audioswitch.AudioSwitch;

public final class AudioSwitchAdapter implements DeviceEventListener, DeviceSelectionListener {

    public final AudioSwitch audioSwitch;

    @Override
    public void reset() {
        // f is cleared only when it holds a BluetoothDevice2; any other value is kept.
        if ( this.audioSwitch.f instanceof AudioDevice.BluetoothDevice2) {
            this.audioSwitch.f = null;
        }
        this.audioSwitch.e(null);
    }

    @Override
    public void lockSelection() {
        this.audioSwitch.g = true;
        this.audioSwitch.e(null);
    }

    @Override
    public void unlockSelection() {
        this.audioSwitch.g = false;
        this.audioSwitch.e(null);
    }

    @Override
    public void selectDevice(String name) {
        this.audioSwitch.e(name);
    }


    public AudioSwitchAdapter(AudioSwitch audioSwitch) {
        super();
        this.audioSwitch = audioSwitch;
    }
}
