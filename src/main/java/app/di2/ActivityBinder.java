/*
 * Collects the activity for a Hilt activity component: activity() stores it and returns this for
 * chaining, then build() passes it with the two parent components to ActivityComponentImpl, so
 * activity() must be called before build().
 */
package app.di2;

import android.app.Activity;

public final class ActivityBinder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent navigator;
    public final ActivityRetainedComponentImpl resolver;
    public Activity activity;

    public ActivityBinder(AppComponent navigator, ActivityRetainedComponentImpl resolver) {
        this.navigator = navigator;
        this.resolver = resolver;
    }

    @Override
    public ActivityBinder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(navigator, resolver, activity);
    }
}
