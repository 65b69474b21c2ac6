/*
 * Converts PinRequest messages to and from byte streams for an androidx DataStore. readFrom parses
 * the stored bytes, writeTo writes the current message, and getDefaultValue supplies the empty
 * message DataStore falls back on when nothing is stored yet. Both stream methods finish
 * synchronously and ignore their continuation, and any IOException leaves through rethrow.
 */
package app.datastore;

import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

import app.proto.PinRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several library callbacks; the stream methods read and write {@link PinRequest}.
 */
public final class MessageCodec implements Serializer<PinRequest> {
    /**
     * Two instances are built once, at class load. The class keeps no per-instance state, so they
     * behave identically.
     */
    public static final MessageCodec fallbackInstance;
    public static final MessageCodec instance;

    static {
        instance = new MessageCodec();
        fallbackInstance = new MessageCodec();
    }

    /**
     * Returns Unit.INSTANCE, the result a finished suspend call reports back to its Kotlin caller.
     */
    @Override
    public Object writeTo(PinRequest obj, OutputStream outputStream, Continuation<? super Unit> continuation) {
        try {
            obj.writeTo(outputStream);
        } catch (IOException e) {
            throw MessageCodec.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a new message on every call rather than caching one. The not-null check throws
     * NullPointerException at once if the factory returns null.
     */
    @Override
    public PinRequest getDefaultValue() {
        PinRequest newMessage = PinRequest.newMessage();
        Intrinsics.checkNotNullExpressionValue(newMessage, "getDefaultInstance()");
        return newMessage;
    }

    /**
     * Returns a new, empty ArrayDeque on each call, exposed only as Object.
     */
    public Object newArrayDeque() {
        return new ArrayDeque();
    }

    /**
     * Reads the stream until the message is complete. A read or parse failure arrives as
     * IOException and is passed on below.
     */
    @Override
    public Object readFrom(InputStream inputStream, Continuation<? super PinRequest> continuation) {
        try {
            return PinRequest.parseFrom(inputStream);
        } catch (IOException e) {
            throw MessageCodec.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Serializer's methods are Kotlin suspend functions that declare no checked exceptions; this
     * passes an IOException on to DataStore unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
