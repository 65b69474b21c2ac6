package com.zallador.talsec.security;

import app.device.security.EventReporter;

import strings.StringDecoder;

/**
 * Base for checks enabled by the debugger reaction setting.
 */
public abstract class ProviderCheck extends EventCollector {

    public final CheckSink sink;

    static {
        StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3"));
    }

    @Override
    public final boolean isEnabled() {
        // Enabled state follows the debugger reaction value; the sink must be a BroadcastSink
        // holding CheckResults or the casts throw.
        return isActive(((CheckContext.CheckResults) ((BroadcastSink) sink).resultHolder).hasDebugger());
    }

    /**
     * Creates a new check with the specified dependencies.
     *
     * @param eventReporter the emitter for reporting check results.
     * @param sink          the threat sink to forward detection events.
     */
    public ProviderCheck(EventReporter eventReporter,
                         CheckSink sink) {
        super(eventReporter);
        this.sink = sink;
    }

}
