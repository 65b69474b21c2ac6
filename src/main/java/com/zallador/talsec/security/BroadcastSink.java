/*
 * Sends check events as local broadcasts inside the app process. dispatch decides from the header
 * whether a message is sent, and sendBroadcast wraps the message in an Intent and posts it through
 * the LocalBroadcastManager obtained in the constructor. The sink also carries the result holder,
 * which checks such as ExtraCheck and ValueCheck read by casting the sink to this class.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import strings.StringDecoder;

/**
 * Routes threat-check events as local broadcasts, depending on the message header.
 */
public final class BroadcastSink implements CheckSink {

    public final LocalBroadcastManager broadcastManager;

    /**
     * Checks cast this to CheckContext.CheckResults to read their reaction values, so it must be
     * that type when used by them.
     */
    public final IndicatorMarkers.ResultHolder resultHolder;

    static {
        StringDecoder.decode(StringDecoder.parse("0A59EC217DAC690F84AC1E"));
        StringDecoder.decode(StringDecoder.parse("171BEDE90B7AE09D00"));
    }

    /**
     * A null or 1 header broadcasts the message, 0 drops it.
     */
    public final void dispatch(Integer header, String errorMessage) {
        if (header == null) {
            sendBroadcast(errorMessage);
        } else {
            // Switching on the Integer unboxes it, so the null case above must be handled first or
            // it would throw NullPointerException.
            switch (header) {
                case 0:
                    break;
                case 1:
                    sendBroadcast(errorMessage);
                    break;
                // Any header other than null, 0 or 1 is never broadcast; it is only decoded.
                default:
                    StringDecoder.decode(StringDecoder.parse("386AC5176AAE6516"));
                    StringDecoder.decode(StringDecoder.parse("0B4AB15DCDFB3C2A2B944870CBB80C52F03D104A96ED"));
                    break;
            }
        }
    }

    public final void sendBroadcast(String errorMessage) {
        // The action and the extra key are built from the same two encoded strings as the static
        // block, so a receiver must register for this action and read this key.
        Intent intent = new Intent(StringDecoder.decode(StringDecoder.parse("0A59EC217DAC690F84AC1E")));
        intent.putExtra(StringDecoder.decode(StringDecoder.parse("171BEDE90B7AE09D00")), errorMessage);
        broadcastManager.sendBroadcast(intent);
    }

    public BroadcastSink(Context context, IndicatorMarkers.ResultHolder resultHolder) {
        // The manager comes from the shared per-process instance for this context, so all sinks
        // built here post to the same local bus.
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.resultHolder = resultHolder;
    }
}
