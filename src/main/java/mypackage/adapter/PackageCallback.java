package mypackage.adapter;

/**
 * Single no-argument hook with no result.
 */
public interface PackageCallback {
    void onRefresh();
}
