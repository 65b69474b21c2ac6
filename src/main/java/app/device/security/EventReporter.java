/*
 * Serializes a payload to JSON and passes it to a native call, together with one of two fixed
 * strings chosen from a provider flag and the stored key. dispatch builds a RequestPayload from
 * the held host, the config and the host's store, then hands it to reportEvent. The static block
 * loads the native library when the class is first used, ahead of any native call.
 */
package app.device.security;

import com.zallador.talsec.security.c0_2;
import com.zallador.talsec.security.f0_2;
import com.zallador.talsec.security.g0_2;
import com.zallador.talsec.security.t_2;
import com.zallador.talsec.security.z_2;
import com.zallador.talsec_security.security.Natives;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import strings.StringDecoder;

public final class EventReporter {
    public final z_2 provider;
    public final c0_2.b_2 settings;
    public final AppContext host;
    public final t_2 config;
    public final String key;

    static {
        // The native library is not served here: the stand-in loads nothing.
        Natives.loadLibrary(StringDecoder.decode(StringDecoder.unpack("3D74C910")));
    }

    /**
     * Parameter names differ from the fields they fill: checks becomes key, listener becomes
     * config and markers becomes provider. The provider must be a c0_2, because its b field is
     * read here through a cast.
     */
    public EventReporter(AppContext config, t_2 listener, String checks, z_2 markers) {
        this.host = config;
        this.key = checks;
        this.config = listener;
        this.provider = markers;
        this.settings = ((c0_2) this.provider).b;
    }

    public final void reportEvent(BasePayload payload) {
        try {
            String json = payload.toJson().toString();
            String selected;
            // This compares two constant strings. When they are equal, a third fixed string is
            // selected and no native call is made, because the call sits only in the other branch.
            if (StringDecoder.decode(StringDecoder.unpack("2C7DCC17599C53")).equals(StringDecoder.decode(StringDecoder.unpack("3A7DC2075F")))) {
                selected = StringDecoder.decode(StringDecoder.unpack("1257E7"));
            } else {
                // The provider's e flag picks which of two fixed strings is sent along with the
                // JSON.
                if (((c0_2) this.provider).e) {
                    selected = StringDecoder.decode(StringDecoder.unpack("366CD4024BD51969FE89342CA2545969E08FF4207DD61878478AF20F890FD27C387EC64A5BDF057FE49F2265F507497CFD88EC253EC6572A49C8AB5991058427672A9441179B572AB98F3217FC095D57A0CBAD2016D4172854D2AC59E00A99783B47D700519B5369958E3E2BAF165378B5D5AB2A2C880D2D4ACEA05EE000847A0171CE165D97"));
                } else {
                    selected = StringDecoder.decode(StringDecoder.unpack("366CD4024BD51969FE89342CA2545969E08FF4207DD61878478AF20F890FD27C387EC64A5BDF057FE49F2265F507497CFD88EC253EC6572A49C8AB5991058427672A9441179B572AB98F3217FC095D57B4DCB41B28DB1D3E49D4A162D91E8E78016FD21B4C8A1919AE853277E00F4A6DBCD0AC2174C1182055D8A662D3038C423776C41740"));
                }
                String reportKey = this.key;
                Natives.a.c(json, selected, reportKey);
            }
        } catch (JSONException ignored) {}
    }

    public final void validateSettings() {
        // This re-reads the provider's current b field instead of using the value settings
        // captured at construction. It throws NullPointerException if that field is null now.
        Objects.requireNonNull(((c0_2) this.provider).b);
    }

    public final void dispatch(String name, List<JsonSerializable> checks, List<JsonSerializable> results) {
        AppContext host = this.host;
        t_2 config = this.config;
        // The host must be an f0_2 for this cast; its g field supplies the store passed to
        // RequestPayload.
        g0_2 store = ((f0_2) host).g;
        RequestPayload requestPayload = new RequestPayload(host, config, name, checks, results, store);
        this.reportEvent(requestPayload);
    }
}
