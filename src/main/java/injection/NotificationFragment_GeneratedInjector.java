package injection;

/** Hilt entry point through which the fragment component injects NotificationFragment. */
public interface NotificationFragment_GeneratedInjector {
    void injectNotificationFragment();
}
