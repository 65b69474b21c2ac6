package injection;

/** Hilt entry point through which the fragment component injects NotificationErrorFragment. */
public interface NotificationErrorFragment_GeneratedInjector {
    void injectNotificationErrorFragment();
}
