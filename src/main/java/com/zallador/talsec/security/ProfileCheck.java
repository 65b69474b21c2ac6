package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

import strings.StringDecoder;

/**
 * Base for checks that keep a flag store and a sink.
 */
public abstract class ProfileCheck extends EventCollector {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    static {
        // The decoded value is discarded; only the decoding call runs, once, when the class loads.
        StringDecoder.decode(StringDecoder.parse("3677CF194B"));
    }

    /**
     * Creates a new profile check with the specified reporter and sink.
     *
     * @param eventReporter the emitter for reporting check results.
     * @param reporter      the flag store to record detection results.
     * @param sink          the threat sink to forward detection events.
     */
    public ProfileCheck(EventReporter eventReporter,
                        BitFlagStore reporter,
                        CheckSink sink) {
        // Reporter and sink are stored as given, with no null check here.
        super(eventReporter);
        this.reporter = reporter;
        this.sink = sink;
    }

}
