package dev.quatavel.heal.notification;

import xb.a_2;

/**
 * Sets the receiver's pushNotificationManager field from its provider.
 */
public final class PushyNotificationReceiver_MembersInjector implements a_2<PushyNotificationReceiver> {
    private final bo.a_2<PushNotificationManager> pushNotificationManagerProvider;

    public PushyNotificationReceiver_MembersInjector(bo.a_2<PushNotificationManager> pushNotificationManagerProvider) {
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    }

    public static a_2<PushyNotificationReceiver> create(bo.a_2<PushNotificationManager> pushNotificationManagerProvider) {
        return new PushyNotificationReceiver_MembersInjector(pushNotificationManagerProvider);
    }

    public static void injectPushNotificationManager(PushyNotificationReceiver instance, PushNotificationManager pushNotificationManager) {
        // Writes the field directly, so it must stay accessible from this package.
        instance.pushNotificationManager = pushNotificationManager;
    }

    public void injectMembers(PushyNotificationReceiver instance) {
        // Each call takes a new value from the provider; repeat calls overwrite the field.
        injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    }
}
