package referralinject;

// Entry point through which Hilt injects the members of FriendReferralFragment.
public interface FriendReferralFragmentInjector {
    void injectFriendReferralFragment();
}
