/*
 * Base for checks that keep a flag store and a sink. They are enabled according to the hooks
 * reaction value, which isActive reads from the sink's result holder. SignatureHashCheck builds on
 * it.
 */
package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

import util.ObjectUtils;

/** Base for checks enabled by the hook reaction setting. */
public abstract class ValueCheck extends EventCollector {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    static {
        ObjectUtils.note("2A79CD025D9D", "3F7C3C0B88F3379615D14E34");
    }

    @Override
    public final boolean isEnabled() {
        // The sink must be a BroadcastSink whose holder is a CheckContext.CheckResults, or this
        // throws ClassCastException.
        return isActive(((CheckContext.CheckResults) ((BroadcastSink) sink).resultHolder).hasHooks());
    }

    public ValueCheck(EventReporter eventReporter, BitFlagStore reporter, CheckSink sink) {
        super(eventReporter);
        this.reporter = reporter;
        this.sink = sink;
    }
}
