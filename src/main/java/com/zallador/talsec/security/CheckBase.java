package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.Feature;

import strings.StringDecoder;

/**
 * Abstract base for checks holding a flag store and a threat sink.
 */
public abstract class CheckBase implements Feature {

    /** Bit-field destination for the check result. */
    public final BitFlagStore reporter;

    /** Threat sink that receives threat events. */
    public final CheckSink sink;

    static {
        // The decoded value is discarded; only the decoding call runs at class load.
        StringDecoder.decode(StringDecoder.parse("164FFF10598C5D23AEB53A2DE9154E67A2DC"));
    }

    /**
     * Creates a new check base with the given reporter and sink.
     *
     * @param reporter the bit-field store where results are recorded.
     * @param sink     the sink that receives threat events.
     */
    public CheckBase(BitFlagStore reporter, CheckSink sink) {
        this.reporter = reporter;
        this.sink = sink;
    }

    /**
     * Final and always false, so no subclass can enable itself through this base.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
