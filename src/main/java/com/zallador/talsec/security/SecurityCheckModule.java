/*
 * Runs the device checks with this module as their failure collector and turns the three-flag
 * result into a stored bit, a recorded result, optional extra reporting and an optional dispatch.
 * stringContains is a null-tolerant substring helper used by the telephony checks.
 */
package com.zallador.talsec.security;

import android.content.Context;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;
import strings.StringDecoder;

public final class SecurityCheckModule extends DebuggerCheck {
    @Override
    public final void start2(Context context) {
        androidx.lifecycle.f_2 result = measure(new DeviceCheckTask(this, context));
        boolean firstResult = result.a();
        // The EMULATOR bit takes the same a() value that later gates the dispatch.
        reporter.setBit(CheckFlag.EMULATOR, firstResult);
        recordResult(StringDecoder.decode(StringDecoder.fromHex("2D71CD07548E4229B8")), result);
        // recordResult always runs first; the extra state is stored only when b() is true.
        if (result.b()) {
            report(StringDecoder.decode(StringDecoder.fromHex("2D71CD07548E4229B8")), ((c0_2.c) ((BroadcastSink) this.sink).resultHolder).d());
        }
        // Dispatch happens only after the bit and the recorded result are stored.
        if (result.a()) {
            BroadcastSink sink = (BroadcastSink) this.sink;
            sink.dispatch(((c0_2.c) sink.resultHolder).d(), StringDecoder.decode(StringDecoder.fromHex("3B75D51E599B5934")));
        }
    }

    public SecurityCheckModule(EventReporter reporter, BitFlagStore flagStore, CheckSink sink) {
        super(reporter, flagStore, sink);
    }

    /**
     * Returns false for a null value instead of throwing; a null part still throws
     * NullPointerException from String.contains.
     */
    public final boolean stringContains(String value, String part) {
        if (value == null) {
            return false;
        }
        return value.contains(part);
    }
}
