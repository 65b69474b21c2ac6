/*
 * Copies three strings out of a ProbeSource once at construction. The source must be a j0_2, and
 * its a(), c() and b() fill primary, secondary and tertiary in that order. The static block's
 * decoded values are discarded.
 */
package app.device.security;

import com.zallador.talsec.security.j0_2;

import strings.StringDecoder;

public final class ProbeResult {
    public final String primary;
    public final String secondary;
    public final String tertiary;

    static {
        StringDecoder.decode(StringDecoder.unpack("3F76C4005786520FAE"));
        StringDecoder.decode(StringDecoder.unpack("337DC41B59AB442B"));
        StringDecoder.decode(StringDecoder.unpack("3871CE155D9D4634A384251EA3"));
    }

    public ProbeResult(ProbeSource result) {
        j0_2 response = (j0_2) result;
        this.primary = response.a();
        this.secondary = response.c();
        this.tertiary = response.b();
    }
}
