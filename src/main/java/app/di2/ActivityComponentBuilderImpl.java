package app.di2;

/**
 * Keeps only the app component it was created with.
 */
public final class ActivityComponentBuilderImpl implements bc.b_2 {
    public final AppComponent singletonCImpl;

    public ActivityComponentBuilderImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
