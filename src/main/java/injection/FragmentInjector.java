package injection;

// Entry point through which Hilt injects the members of FamilyMemberProfileFragment.
public interface FragmentInjector {
    void injectFamilyMemberProfileFragment();
}
