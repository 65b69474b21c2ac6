package app.threat;

/**
 * The app's threat source, bound by AppComponent to ThreatManagerImpl.
 */
public interface ThreatManager extends ThreatSource {
}
