// Stand-in for the RASP library (not served here): base of the emulator check, keeping its flag store and sink (the project's f_2.java is its scrambled copy).
package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

public abstract class DebuggerCheck extends EventCollector {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    public DebuggerCheck(EventReporter eventReporter, BitFlagStore reporter, CheckSink sink) {
        super(eventReporter);
        this.reporter = reporter;
        this.sink = sink;
    }

    /** Follows the emulator reaction level of the sink's settings. */
    @Override
    public final boolean isEnabled() {
        return isActive(((c0_2.c) ((BroadcastSink) sink).resultHolder).d());
    }
}
