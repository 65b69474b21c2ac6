package packagedetail;

/**
 * The fragment component's injector for the sale package's facility and payment screen
 * (belmedex.detail.PackageFacilityFragment); its Hilt base calls it once, on first attach.
 */
public interface PackageFacilityFragmentInjector {
    void injectPackageFacilityFragment();
}
