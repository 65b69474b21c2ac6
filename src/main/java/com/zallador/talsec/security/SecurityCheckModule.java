package com.zallador.talsec.security;

import android.content.Context;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;
import strings.StringDecoder;

/**
 * Runs DeviceCheckTask through measure and publishes the returned flags to the reporter, the
 * result store and the broadcast sink.
 */
public final class SecurityCheckModule extends DebuggerCheck {
    @Override
    public final void performCheck(Context context) {
        androidx.lifecycle.f_2 result = measure(new DeviceCheckTask(this, context));
        // The same a() value is recorded with the reporter and also decides the dispatch below.
        boolean firstResult = result.a();
        reporter.record(Threats.Kind.DEVICE, firstResult);
        storeResult(StringDecoder.decode(StringDecoder.fromHex("2D71CD07548E4229B8")), result);
        // storeResult always runs first; the extra state is stored only when b() is true.
        if (result.b()) {
            storeState(StringDecoder.decode(StringDecoder.fromHex("2D71CD07548E4229B8")), ((StatusSource.Holder) ((BroadcastSink) this.state).current).hasEmulator());
        }
        if (result.a()) {
            BroadcastSink sink = (BroadcastSink) this.state;
            sink.dispatch(((StatusSource.Holder) sink.current).hasEmulator(), StringDecoder.decode(StringDecoder.fromHex("3B75D51E599B5934")));
        }
    }

    public SecurityCheckModule(EventReporter reporter, BitFlagStore flagStore, CheckSink sink) {
        super(reporter, flagStore, sink);
    }

    /**
     * A null value returns false. A null part with a non-null value throws NullPointerException
     * from String.contains.
     */
    public final boolean stringContains(String value, String part) {
        if (value == null) {
            return false;
        }
        return value.contains(part);
    }
}
