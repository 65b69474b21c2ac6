package app.di2;

public final class ViewModelComponentImpl implements app.viewmodel.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public final AppComponent singletonImpl;

    /**
     * Starts null and the constructor never sets it, so any reader must expect null until
     * something assigns it.
     */
    public androidx.lifecycle.c0_2 lifecycle;

    public ViewModelComponentImpl(AppComponent singletonImpl,
                                         ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

}
