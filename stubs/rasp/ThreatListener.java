// Stand-in for the RASP library's threat receiver (not served here): turns the detection broadcasts of BroadcastSink into callbacks.
package rasp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import strings.StringDecoder;

public final class ThreatListener extends BroadcastReceiver {

    public interface Callback {
        void onHookDetected();

        void onRootDetected();

        void onEmulatorDetected();

        void onDebuggerDetected();

        void onUntrustedInstallationSourceDetected();

        void onTamperDetected();

        void onObfuscationIssuesDetected();

        void onDeviceBindingDetected();
    }

    private final Callback callback;

    public ThreatListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Matches the message against the ones the checks send: RootDetector (root),
     * SecurityCheckModule (emulator), SignatureHashCheck (hooks) and ExtraCheck (debugger). No
     * check in the app's code sends the other kinds, so their callbacks are not reached from here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(StringDecoder.decode(StringDecoder.parse("171BEDE90B7AE09D00")));
        if (message == null) {
            return;
        }
        if (message.equals(StringDecoder.decode(StringDecoder.parse("2C77CF06")))) {
            callback.onRootDetected();
        } else if (message.equals(StringDecoder.decode(StringDecoder.parse("3B75D51E599B5934")))) {
            callback.onEmulatorDetected();
        } else if (message.equals(StringDecoder.decode(StringDecoder.parse("2A79CD025D9D")))) {
            callback.onHookDetected();
        } else if (message.equals(StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")))) {
            callback.onDebuggerDetected();
        }
    }
}
