/*
 * Builds a fragment component from the parents it was made with; fragment() records the fragment
 * and returns this builder so calls chain, and build() makes a FragmentComponentImpl2.
 */
package app.di2;

import androidx.fragment.app.Fragment;

/**
 * Holds its three parent components. fragment stays null after construction.
 */
public final class FragmentComponentBuilderImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ActivityComponentImpl activityCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final AppComponent singletonCImpl;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponentImpl2 build() {
        // The retained component and the recorded fragment are not passed on, so the built
        // component can't reach either through this builder.
        return new FragmentComponentImpl2(singletonCImpl, activityCImpl);
    }
}
