package app.service;

/**
 * Entry point of the activity-retained component for the app's services; the app has no injected
 * service, so it has no members.
 */
public interface ServiceEntry {
}
