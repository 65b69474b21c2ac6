/*
 * Base receiver that performs Hilt member injection before the subclass handles a broadcast.
 * inject uses double-checked locking on a volatile flag, so injection runs at most once per
 * receiver instance even if broadcasts arrive on several threads. It finds the application's
 * generated component and calls its PushyNotificationReceiver injector method.
 */
package dev.quatavel.heal.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.Contexts;

/**
 * Hilt base class of {@link PushyNotificationReceiver}; injects its members on the first broadcast.
 */
public abstract class Hilt_PushyNotificationReceiver extends BroadcastReceiver {
    /**
     * volatile lets the unsynchronized first check see a true written by another thread inside the
     * lock.
     */
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    private final boolean onReceiveBytecodeInjectionMarker;

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // This is rechecked inside the lock because another thread may have finished
                // injecting while this one waited.
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    // The application must be a GeneratedComponentManager. Otherwise an
                    // IllegalArgumentException naming the application class is thrown.
                    if (application instanceof GeneratedComponentManager) {
                        ((PushyNotificationReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent()).injectPushyNotificationReceiver((PushyNotificationReceiver) this);
                    } else {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", application.getClass()));

                    }
                    // The flag is set only after injection returns. If injection throws, the flag
                    // stays false and the next call tries again.
                    injected = true;
                }
            }
        }
    }

    public Hilt_PushyNotificationReceiver() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
