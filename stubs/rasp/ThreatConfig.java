// Stand-in for the RASP library's configuration class (not served here): holds the expected signing-certificate hashes.
package rasp;

public final class ThreatConfig {

    public final String[] signingCertificateHashes;

    public ThreatConfig(String[] signingCertificateHashes) {
        this.signingCertificateHashes = signingCertificateHashes;
    }
}
