package app.datastore;

import com.google.android.gms.internal.measurement.l;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

import app.proto.PinRequest;

import kotlin.jvm.internal.Intrinsics;

import l5.g2_2;
import l5.h2_2;
import l5.i2_2;

import o9.k_2;

import p0.h_2;

import q5.g_2;

/**
 * Shared implementation of several library callbacks; the stream methods read and write {@link PinRequest}.
 */
public final class MessageCodec implements h_2, g2_2, k_2, q5.a_2 {
    /**
     * Second shared instance, built the same way as instance; the two are distinct objects.
     */
    public static final MessageCodec fallbackInstance;
    public static final MessageCodec instance;

    static {
        instance = new MessageCodec();
        fallbackInstance = new MessageCodec();
    }

    @Override
    public Object a() {
        h2_2 holder = i2_2.b;
        return l.u.a().e();
    }

    /**
     * obj must be a PinRequest, or the cast throws ClassCastException before anything is written.
     */
    @Override
    public void Z(Object obj, OutputStream outputStream) throws IOException {
        ((PinRequest) obj).i(outputStream);
    }

    @Override
    public Object q() {
        PinRequest newMessage = PinRequest.newMessage();
        // Fails fast with a NullPointerException if no default message comes back.
        Intrinsics.checkNotNullExpressionValue(newMessage, "getDefaultInstance()");
        return newMessage;
    }

    @Override
    public Object r0(g_2 map) {
        // Always returns null whatever map is passed.
        return null;
    }

    @Override
    public Object t0() {
        // A new empty deque on every call, so callers never share one.
        return new ArrayDeque();
    }

    @Override
    public Object v(InputStream inputStream) {
        return PinRequest.parseFrom(inputStream);
    }
}
