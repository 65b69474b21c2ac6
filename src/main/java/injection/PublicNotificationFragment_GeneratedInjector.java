package injection;

/** Hilt entry point through which the fragment component injects PublicNotificationFragment. */
public interface PublicNotificationFragment_GeneratedInjector {
    void injectPublicNotificationFragment();
}
