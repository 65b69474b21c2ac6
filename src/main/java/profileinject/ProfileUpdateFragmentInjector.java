package profileinject;

// Entry point through which Hilt injects the members of ProfileUpdateFragment (it has none of its
// own to inject: its view model comes from the default factory).
public interface ProfileUpdateFragmentInjector {
    void injectProfileUpdateFragment();
}
