package app.entry;

/**
 * The activity component's injector methods for the fragments hosted by the entry screens (they
 * have no injected fields).
 */
public interface ActivityEntry {
    void injectOnboardingFragment();

    void injectPaymentFragment();

    void injectServiceFragment();
}
