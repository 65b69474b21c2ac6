// Stand-in for the RASP library (not served here): the check configuration built from the app's ThreatConfig.
package h2;

public final class b_2 {
    /** The expected signing-certificate hash. */
    public final String a;
    /** All expected signing-certificate hashes. */
    public final String[] b;
    /** Trusted installer packages; null for none. */
    public final String[] d;
    /** True: the checks report every finding through the sink. */
    public final boolean e;

    public b_2(String[] signingCertificateHashes) {
        this.a = signingCertificateHashes[0];
        this.b = signingCertificateHashes;
        this.d = null;
        this.e = true;
    }
}
