package com.zallador.talsec.security;

import app.device.security.BitFlagStore;
import app.device.security.Feature;

import strings.StringDecoder;
import util.ObjectUtils;

/**
 * Base for checks that write their result to a flag and notify the sink on detection.
 */
public abstract class SinkCheck implements Feature {

    public final BitFlagStore reporter;

    public final CheckSink sink;

    static {
        ObjectUtils.note("2E79D3015B80522395893929", "2E80A4B83D1D52A3E810C39EC3986BB3");
    }

    /**
     * Writes the detection outcome to the reporter and, on detection,
     * dispatches it to the sink.
     *
     * @param outcome whether the condition was detected.
     * @return the same {@code outcome} value.
     */
    public final boolean reportResult(boolean outcome) {
        // The bit is written for both outcomes, so a clean run clears an earlier detection.
        reporter.setBit(CheckFlag.SINK_CHECK, outcome);
        if (outcome) {
            CheckSink target = sink;
            // Header 0 makes BroadcastSink drop the message, so a detection reaches the sink but
            // sends no broadcast.
            Integer code = 0;
            String message = StringDecoder.decode(StringDecoder.parse("2E80A4B83D1D52A3E810C39EC3986BB3"));
            ((BroadcastSink) target).dispatch(code, message);
        }
        // Returns outcome unchanged so a caller can use the call directly as a condition.
        return outcome;
    }

    /**
     * Creates a new sink check with the specified reporter and sink.
     *
     * @param reporter the flag store to record detection results.
     * @param sink     the threat sink to forward detection events.
     */
    public SinkCheck(BitFlagStore reporter, CheckSink sink) {
        this.reporter = reporter;
        this.sink = sink;
    }
}
