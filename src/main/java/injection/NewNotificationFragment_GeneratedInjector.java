package injection;

/** Hilt entry point through which the fragment component injects NewNotificationFragment. */
public interface NewNotificationFragment_GeneratedInjector {
    void injectNewNotificationFragment();
}
