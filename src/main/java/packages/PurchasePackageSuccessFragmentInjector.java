package packages;

/** The fragment component's injector for the sale graph's PurchasePackageSuccessFragment. */
public interface PurchasePackageSuccessFragmentInjector {
    void injectPurchasePackageSuccessFragment();
}
