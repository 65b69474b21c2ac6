package packagedetail;

/**
 * The fragment component's injector for the sale package's detail screen
 * (belmedex.detail.PackageDetailFragment); its Hilt base calls it once, on first attach.
 */
public interface PackageDetailFragmentInjector {
    void injectPackageDetailFragment();
}
