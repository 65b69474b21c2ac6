package app.threat;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Contract for any source that supplies threats.
 */
public interface ThreatSource {

    /**
     * @param owner the owner passed to this source.
     */
    void observe(LifecycleOwner owner);

    /**
     * @return the threat state.
     */
    LiveData<Resource<Threat>> getThreatState();
}
