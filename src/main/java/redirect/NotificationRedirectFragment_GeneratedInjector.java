package redirect;

/** Hilt entry point through which the fragment component injects NotificationRedirectFragment. */
public interface NotificationRedirectFragment_GeneratedInjector {
    void injectNotificationRedirectFragment();
}
