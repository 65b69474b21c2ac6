package pharmacypickup;

// Entry point through which Hilt injects the members of PharmacyPickupFragment.
public interface PharmacyPickupFragmentInjector {
    void injectPharmacyPickupFragment();
}
