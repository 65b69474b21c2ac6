/*
 * Dagger factory that supplies a NotificationManager by handing a Context from its provider to
 * NotificationModule.Companion.provideNotificationManager. create and the constructor only store
 * the provider, and each get() call asks the provider for a Context and calls the module again.
 */
package dev.quatavel.heal.notification;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class NotificationModule_Companion_ProvideNotificationManagerFactory implements dagger.internal.Factory<NotificationManager> {
    private final Provider<Context> contextProvider;

    public NotificationModule_Companion_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationModule_Companion_ProvideNotificationManagerFactory create(Provider<Context> contextProvider) {
        return new NotificationModule_Companion_ProvideNotificationManagerFactory(contextProvider);
    }

    public static NotificationManager provideNotificationManager(Context context) {
        NotificationManager manager = NotificationModule.Companion.provideNotificationManager(context);
        // A null from the module becomes a NullPointerException with this message instead of being
        // handed to the code that requested it.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public NotificationManager get() {
        // The Context is fetched on every call rather than stored.
        return provideNotificationManager(contextProvider.get());
    }
}
