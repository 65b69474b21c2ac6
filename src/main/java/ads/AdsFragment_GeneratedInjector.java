package ads;

/** Hilt entry point through which the fragment component injects AdsFragment. */
public interface AdsFragment_GeneratedInjector {
    void injectAdsFragment();
}
