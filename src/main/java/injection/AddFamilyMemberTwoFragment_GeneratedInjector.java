package injection;

/** Hilt entry point through which the fragment component injects AddFamilyMemberTwoFragment. */
public interface AddFamilyMemberTwoFragment_GeneratedInjector {
    void injectAddFamilyMemberTwoFragment();
}
