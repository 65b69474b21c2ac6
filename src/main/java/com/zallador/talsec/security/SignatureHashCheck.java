package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.lifecycle.f_2;

import common.Randoms;

import app.device.security.BitFlagStore;
import app.device.security.EventReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import strings.StringDecoder;
import tasks.CheckTask;

/**
 * Check over the application signing certificate hash.
 */
public final class SignatureHashCheck extends ValueCheck {

    public static final int DEFAULT_MODE;

    public final ThreatConfig resultSink;
    public final IndicatorMarkers reporter2;

    static {
        DEFAULT_MODE = 0;
    }

    // ── Check lifecycle ───────────────────────────────────────────────────

    @Override
    public final void start(Context context) {
        // Task id 4 is this check's.
        f_2 result = measure(new CheckTask(this, context, 4));
        recordResult(StringDecoder.decode(StringDecoder.parse("3F0DEE26EA1E1474792CE338")), result);
        if (result.b()) {
            submit(StringDecoder.decode(StringDecoder.parse("3F0DEE26EA1E1474792CE338")),
                    ((CheckContext.CheckResults) ((BroadcastSink) this.sink).resultHolder).hasHooks());
        }
        if (result.a()) {
            BroadcastSink broadcastSink = (BroadcastSink) this.sink;
            // dispatch broadcasts on a null or 1 header and drops on 0, so the hook reaction value
            // decides whether a broadcast is sent.
            broadcastSink.dispatch(((CheckContext.CheckResults) broadcastSink.resultHolder).hasHooks(),
                    StringDecoder.decode(StringDecoder.parse("2A79CD025D9D")));
        }
    }

    /**
     * Computes a hash of the given signature.
     *
     * @param signature the APK signing certificate.
     * @return the Base-64 encoded hash.
     * @throws ThreatException if the digest algorithm is not available.
     */
    public final String computeSignatureHash(Signature signature) throws ThreatException {
        byte[] signatureBytes = signature.toByteArray();
        byte[] digest;
        try {
            // A missing digest algorithm is rethrown as ThreatException, so callers never receive
            // a partial hash.
            digest = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.parse("0D50E15F0ADA00")))
                    .digest(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new ThreatException(
                    StringDecoder.decode(StringDecoder.parse("1B6AD21D4ACF412EA3863468F8074960B9D7A5642DD40D2D08")), e);
        }
        // Encoded before the buffer is overwritten, so the returned string keeps the real hash.
        String result = Base64.encodeToString(digest, Base64.NO_WRAP);
        Random random = Randoms.random;
        // Overwrite the digest buffer with random bytes
        if (digest != null) {
            // Scrubs the raw digest from this array; the Base64 string already built is
            // unaffected.
            Randoms.random.nextBytes(digest);
        }
        return result;
    }

    /**
     * Creates a new signature-hash check with the specified dependencies.
     *
     * @param eventReporter the emitter for reporting check results.
     * @param reporter      the flag store to record detection results.
     * @param sink          the threat sink to forward detection events.
     * @param resultSink    the application information.
     * @param reporter2     the indicator markers.
     */
    public SignatureHashCheck(EventReporter eventReporter,
                              BitFlagStore reporter,
                              CheckSink sink,
                              ThreatConfig resultSink,
                              IndicatorMarkers reporter2) {
        super(eventReporter, reporter, sink);
        this.resultSink = resultSink;
        this.reporter2 = reporter2;
    }

}
