/*
 * Runs a timed CheckTask with code 5 and records its outcome under one name. It then uses the
 * debugger reaction value from the sink's result holder both to report the event and as the
 * broadcast header. The sink must be a BroadcastSink whose holder is a CheckContext.CheckResults,
 * or the casts fail.
 */
package com.zallador.talsec.security;

import android.content.Context;

import androidx.lifecycle.f_2;

import app.device.security.EventReporter;

import strings.StringDecoder;
import tasks.CheckTask;

/**
 * Check driven by the debugger reaction setting.
 */
public final class ExtraCheck extends ProviderCheck {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    // ── Check lifecycle ───────────────────────────────────────────────────

    @Override
    public final void start(Context context) {
        f_2 result = measure(new CheckTask(this, context, 5));
        recordResult(StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")), result);
        // b() and a() are tested independently, so a single result can both report and broadcast.
        if (result.b()) {
            report(StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")),
                    ((CheckContext.CheckResults) ((BroadcastSink) this.sink).resultHolder).hasDebugger());
        }
        if (result.a()) {
            BroadcastSink broadcastSink = (BroadcastSink) this.sink;
            broadcastSink.dispatch(((CheckContext.CheckResults) broadcastSink.resultHolder).hasDebugger(),
                    StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")));
        }
    }

    public ExtraCheck(EventReporter eventReporter, CheckSink sink) {
        super(eventReporter, sink);
    }

}
