package referral;

// Entry point through which Hilt injects the members of RefereeListFragment.
public interface RefereeListFragmentInjector {
    void injectRefereeListFragment();
}
