/*
 * Dagger factory for NotifyBadge that needs no dependencies, so a single shared factory instance
 * serves every caller. Each get() calls NotificationModule.Companion.provideNotifyBadgeFlow and
 * rejects a null result.
 */
package dev.quatavel.heal.notification;

import javax.inject.Provider;

import java.util.Objects;

public final class NotificationModule_Companion_ProvideNotifyBadgeFlowFactory implements dagger.internal.Factory<NotifyBadge> {
    public static NotificationModule_Companion_ProvideNotifyBadgeFlowFactory create() {
        // The holder class is loaded on first use, which creates INSTANCE lazily, and the JVM's
        // class initialization makes that creation thread-safe.
        return NotificationModule_Companion_ProvideNotifyBadgeFlowFactory.InstanceHolder.INSTANCE;
    }

    public static NotifyBadge provideNotifyBadgeFlow() {
        NotifyBadge badge = NotificationModule.Companion.provideNotifyBadgeFlow();
        Objects.requireNonNull(badge, "Cannot return null from a non-@Nullable @Provides method");
        return badge;
    }

    @Override
    public NotifyBadge get() {
        // This factory keeps no NotifyBadge of its own. Whether repeated calls share one badge
        // depends on the module method.
        return provideNotifyBadgeFlow();
    }

    public static final class InstanceHolder {
        private static final NotificationModule_Companion_ProvideNotifyBadgeFlowFactory INSTANCE = new NotificationModule_Companion_ProvideNotifyBadgeFlowFactory();

        private InstanceHolder() {
        }
    }
}
