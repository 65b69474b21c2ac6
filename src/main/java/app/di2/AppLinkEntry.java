package app.di2;

/**
 * What AppLinkActivityInjector casts the activity component to.
 */
public interface AppLinkEntry {
    void injectAppLinkActivity();
}
