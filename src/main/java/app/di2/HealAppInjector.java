package app.di2;

/**
 * The application's entry point into the singleton graph: InjectableApplication.onCreate casts its
 * component to this type and asks it to inject the application once.
 */
public interface HealAppInjector {
    void injectHealApp();
}
