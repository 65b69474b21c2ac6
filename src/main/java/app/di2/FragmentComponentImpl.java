package app.di2;

import androidx.fragment.app.Fragment;

/**
 * Holds its three parent components. fragment stays null after construction.
 */
public final class FragmentComponentImpl implements bc.c {
    public final ActivityComponentImpl activityCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final AppComponent singletonCImpl;

    public Fragment fragment;

    public FragmentComponentImpl(AppComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }
}
