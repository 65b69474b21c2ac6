/*
 * Abstract base for an activity-level component. Because it lists AppLinkEntry and
 * NavHostInjector, a component built on it can pass the casts made in AppLinkActivityInjector and
 * NavHostActivityInjector.
 */
package app.di2;

public abstract class FragmentInjectorBase
        implements
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        app.function.ComponentEntry,
        AppLinkEntry,
        NavHostInjector,
        app.velnorex.ActivityInjector,
        app.chat.ActivityInjector,
        app.mellaza.ActivityInjector,
        activitybase.Injectable,
        app.videocall.ActivityComponent,
        app.splash.SplashInjector,
        app.entry.ActivityEntry {
}
