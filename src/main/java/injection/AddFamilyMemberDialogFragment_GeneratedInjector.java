package injection;

/** Hilt entry point through which the fragment component injects AddFamilyMemberDialogFragment. */
public interface AddFamilyMemberDialogFragment_GeneratedInjector {
    void injectAddFamilyMemberDialogFragment();
}
