package injection;

/** Hilt entry point through which the fragment component injects AddFamilyMemberFourFragment. */
public interface AddFamilyMemberFourFragment_GeneratedInjector {
    void injectAddFamilyMemberFourFragment();
}
