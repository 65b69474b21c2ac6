package pharmacylisting;

// Entry point through which Hilt injects the members of PharmacyFragment.
public interface PharmacyFragmentInjector {
    void injectPharmacyFragment();
}
