package dev.quatavel.heal.notification;

// Entry point through which Hilt injects the members of PushyNotificationReceiver.
public interface PushyNotificationReceiver_GeneratedInjector {
    /**
     * Called from Hilt_PushyNotificationReceiver.inject, at most once per successful injection of
     * a receiver.
     */
    void injectPushyNotificationReceiver(PushyNotificationReceiver pushyNotificationReceiver);
}
