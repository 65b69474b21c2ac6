package app.di2;

import android.app.Activity;

public final class ActivityBinder implements bc.a_2 {

    public final AppComponent navigator;
    public final ActivityRetainedComponentImpl resolver;
    /**
     * Left null by the constructor. This is the only field here that can change after
     * construction.
     */
    public Activity activity;

    public ActivityBinder(AppComponent navigator, ActivityRetainedComponentImpl resolver) {
        this.navigator = navigator;
        this.resolver = resolver;
    }
}
