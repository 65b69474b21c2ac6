package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

import strings.StringDecoder;

/** Base for checks that keep a flag store and a sink and are gated without a reaction value. */
public abstract class NullCheck extends EventCollector {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    static {
        StringDecoder.decode(StringDecoder.parse("2C77CF06"));
        StringDecoder.decode(StringDecoder.parse("2EC49A4353D517AC43EEAAB5693F8ACE"));
    }

    @Override
    public final boolean isEnabled() {
        // Null is passed as the reaction value, so enablement depends only on how isActive treats
        // null.
        return isActive(null);
    }

    /**
     * Creates a new check with the specified dependencies.
     *
     * @param eventReporter the emitter for reporting check results.
     * @param reporter      the flag store to record detection results.
     * @param sink          the threat sink to forward detection events.
     */
    public NullCheck(EventReporter eventReporter, BitFlagStore reporter, CheckSink sink) {
        super(eventReporter);
        this.reporter = reporter;
        this.sink = sink;
    }
}
