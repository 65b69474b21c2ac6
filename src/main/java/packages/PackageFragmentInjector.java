package packages;

/** The fragment component's injector for PackageFragment (the tabs screen has no injected fields). */
public interface PackageFragmentInjector {
    void injectPackageFragment();
}
