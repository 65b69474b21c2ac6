package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

import util.ObjectUtils;

/**
 * Base for checks enabled by the root reaction setting.
 */
public abstract class SignedCheck extends EventCollector {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    static {
        ObjectUtils.note("2B76D4004D9C4223AEA33F3BE4075664B1CDAB2B27E6163954DEA0", "2B40444BB0CEEFE25F0CE6D65A3C8D");
    }

    @Override
    public final boolean isEnabled() {
        // Enabled state follows the root reaction value; the sink must be a BroadcastSink holding
        // CheckResults or these casts throw ClassCastException.
        return isActive(((CheckContext.CheckResults) ((BroadcastSink) sink).resultHolder).hasRoot());
    }

    /**
     * Creates a new check with the specified dependencies.
     *
     * @param eventReporter the emitter for reporting check results.
     * @param reporter      the flag store to record detection results.
     * @param sink          the threat sink to forward detection events.
     */
    public SignedCheck(EventReporter eventReporter,
                       BitFlagStore reporter,
                       CheckSink sink) {
        super(eventReporter);
        this.reporter = reporter;
        this.sink = sink;
    }

}
