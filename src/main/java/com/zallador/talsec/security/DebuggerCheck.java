/*
 * Abstract base for a check built on EventCollector. It keeps a BitFlagStore and a CheckSink, and
 * derives isEnabled from the sink's result holder.
 */
package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;
import strings.StringDecoder;

public abstract class DebuggerCheck extends EventCollector {
    public final BitFlagStore reporter;
    public final CheckSink sink;

    static {
        // Runs once, when the class is initialised; both results are discarded.
        StringDecoder.decode(StringDecoder.parse("3B75D51E599B5934"));
        StringDecoder.decode(StringDecoder.parse("2D9B95B6167FCCAF88"));
    }

    /**
     * Needs sink to be a BroadcastSink whose resultHolder is a c0_2.c; any other type throws a
     * ClassCastException.
     */
    @Override
    public final boolean isEnabled() {
        // Same rule as a_2.a(), but reads level d() from the bridge.
        return isActive(((c0_2.c) ((BroadcastSink) sink).resultHolder).d());
    }

    /**
     * The EventReporter goes to the superclass, while the field named reporter holds the
     * BitFlagStore.
     */
    public DebuggerCheck(EventReporter reporter, BitFlagStore f, CheckSink g) {
        super(reporter);
        this.reporter = f;
        this.sink = g;
    }
}
