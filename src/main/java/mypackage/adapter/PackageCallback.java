package mypackage.adapter;

/**
 * Single no-argument hook with no result.
 */
public interface PackageCallback {
    void onRefresh();

    /** The fragment component's injector for MyPackageFragment; Hilt_MyPackageFragment calls it on first attach. */
    void injectMyPackageFragment();
}
