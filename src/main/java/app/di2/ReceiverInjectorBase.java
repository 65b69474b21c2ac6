/*
 * Abstract base gathering singleton-level entry points. Because it includes HealAppInjector, a
 * component extending it can satisfy the cast in InjectableApplication.onCreate().
 */
package app.di2;

import dev.quatavel.heal.notification.PushyNotificationReceiver_GeneratedInjector;

public abstract class ReceiverInjectorBase
        implements
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        app.function.ComponentEntry,
        HealAppInjector,
        PushyNotificationReceiver_GeneratedInjector {
}
