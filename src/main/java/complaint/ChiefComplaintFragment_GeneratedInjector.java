package complaint;

// Entry point through which Hilt injects the members of ChiefComplaintFragment.
public interface ChiefComplaintFragment_GeneratedInjector {
    void injectChiefComplaintFragment();
}
