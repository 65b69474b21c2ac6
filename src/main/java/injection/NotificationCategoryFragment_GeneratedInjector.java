package injection;

/** Hilt entry point through which the fragment component injects NotificationCategoryFragment. */
public interface NotificationCategoryFragment_GeneratedInjector {
    void injectNotificationCategoryFragment();
}
