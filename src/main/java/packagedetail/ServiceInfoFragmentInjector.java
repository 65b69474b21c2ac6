package packagedetail;

/**
 * The fragment component's injector for the sale package's service info tab
 * (belmedex.detail.ServiceInfoFragment); its Hilt base calls it once, on first attach.
 */
public interface ServiceInfoFragmentInjector {
    void injectServiceInfoFragment();
}
