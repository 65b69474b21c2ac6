package features.doctor.navigation;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;

import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener;
import profile.UserProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import l5.g2_2;
import l5.h2_2;
import l5.i2_2;
import p0.Serializer;

/**
 * Implements several unrelated interfaces. The Serializer part stores a UserProfile, and both
 * touch callbacks do nothing.
 */
public final class ProtoMessageSerializer implements RecyclerviewTouchListener.TouchStateListener, Serializer, g2_2, o9.k_2 {
    public static final ProtoMessageSerializer serializer = new ProtoMessageSerializer();
    public static final ProtoMessageSerializer altSerializer = new ProtoMessageSerializer();

    @Override
    public void onTouchStarted() {
    }

    @Override
    public void onTouchEnded() {
    }

    @Override
    public Object a() {
        // Reading the static field makes sure its holder class is initialized first.
        h2_2 flags = i2_2.b;
        return com.google.android.gms.internal.measurement.l.u.a().m();
    }

    @Override
    public Object getDefaultValue() {
        // Returned when no stored profile exists yet.
        UserProfile defaultInstance = UserProfile.getDefaultInstance();
        return defaultInstance;
    }

    @Override
    public Object readFrom(InputStream input) throws CorruptionException {
        // Protobuf parse failures are rethrown as CorruptionException, so a damaged file is
        // reported as corruption rather than as a plain I/O error.
        try {
            return UserProfile.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException(e);
        }
    }

    @Override
    public void writeTo(Object value, OutputStream output) throws IOException {
        // The value must be a UserProfile, or this cast throws ClassCastException.
        UserProfile profile = (UserProfile) value;
        profile.i(output);
    }

    @Override
    public Object t0() {
        return new ArrayList<>();
    }
}
