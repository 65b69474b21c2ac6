package prescription;

// Entry point through which Hilt injects the members of PrescriptionFragment.
public interface PrescriptionFragment_GeneratedInjector {
    void injectPrescriptionFragment();
}
