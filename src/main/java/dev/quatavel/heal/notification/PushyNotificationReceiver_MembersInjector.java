/*
 * Dagger members injector that fills PushyNotificationReceiver's pushNotificationManager field.
 * injectMembers takes one PushNotificationManager from the provider and hands it to the static
 * injector, which writes the field directly.
 */
package dev.quatavel.heal.notification;

import dagger.MembersInjector;

public final class PushyNotificationReceiver_MembersInjector implements MembersInjector<PushyNotificationReceiver> {
    private final javax.inject.Provider<PushNotificationManager> pushNotificationManagerProvider;

    public PushyNotificationReceiver_MembersInjector(javax.inject.Provider<PushNotificationManager> pushNotificationManagerProvider) {
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    }

    public static MembersInjector<PushyNotificationReceiver> create(javax.inject.Provider<PushNotificationManager> pushNotificationManagerProvider) {
        return new PushyNotificationReceiver_MembersInjector(pushNotificationManagerProvider);
    }

    public static void injectPushNotificationManager(PushyNotificationReceiver instance, PushNotificationManager pushNotificationManager) {
        // This is a plain field write, so the field must be accessible from this package, and any
        // value set earlier is overwritten.
        instance.pushNotificationManager = pushNotificationManager;
    }

    public void injectMembers(PushyNotificationReceiver instance) {
        // The provider is asked once on every injectMembers call, so injecting a receiver again
        // gives it a fresh value from the provider.
        injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    }
}
