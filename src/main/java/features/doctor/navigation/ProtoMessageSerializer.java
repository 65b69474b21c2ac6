package features.doctor.navigation;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;

import androidx.datastore.core.Serializer;
import profile.UserProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Serializer part stores a UserProfile. The touch callbacks and t0 came from interfaces merged
 * into this class that are not part of this build; both touch callbacks do nothing.
 */
public final class ProtoMessageSerializer implements Serializer<UserProfile> {
    public static final ProtoMessageSerializer serializer = new ProtoMessageSerializer();
    public static final ProtoMessageSerializer altSerializer = new ProtoMessageSerializer();

    public void onTouchStarted() {
    }

    public void onTouchEnded() {
    }

    @Override
    public UserProfile getDefaultValue() {
        // Returned when no stored profile exists yet.
        return UserProfile.getDefaultInstance();
    }

    @Override
    public Object readFrom(InputStream input, Continuation<? super UserProfile> continuation) {
        // Protobuf parse failures are rethrown as CorruptionException, so a damaged file is
        // reported as corruption rather than as a plain I/O error.
        try {
            return UserProfile.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            throw ProtoMessageSerializer.<RuntimeException>rethrow(new CorruptionException("Cannot read the stored profile.", e));
        }
    }

    @Override
    public Object writeTo(UserProfile profile, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            profile.writeTo(output);
        } catch (IOException e) {
            throw ProtoMessageSerializer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Serializer's methods are Kotlin suspend functions that declare no checked exceptions; this
     * passes an IOException on to DataStore unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    public Object t0() {
        return new ArrayList<>();
    }
}
