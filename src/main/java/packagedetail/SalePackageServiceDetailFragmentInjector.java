package packagedetail;

/**
 * The fragment component's injector for the sale package's service detail
 * (BelmeDexServiceDetailFragment); its Hilt base calls it once, on first attach.
 */
public interface SalePackageServiceDetailFragmentInjector {
    void injectBelmeDexServiceDetailFragment();
}
