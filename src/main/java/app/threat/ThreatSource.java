package app.threat;

import androidx.lifecycle.q_2;
import androidx.lifecycle.u;

/**
 * Contract for any source that supplies threats.
 */
public interface ThreatSource {

    /**
     * @param owner the owner passed to this source.
     */
    void observe(q_2 owner);

    /**
     * @return the threat state.
     */
    u<Resource<Threat>> getThreatState();
}
