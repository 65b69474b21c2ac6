package injection;

/** Hilt entry point through which the fragment component injects AddFamilyMemberOneFragment. */
public interface AddFamilyMemberOneFragment_GeneratedInjector {
    void injectAddFamilyMemberOneFragment();
}
