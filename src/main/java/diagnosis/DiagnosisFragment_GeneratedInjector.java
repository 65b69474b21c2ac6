package diagnosis;

// Entry point through which Hilt injects the members of DiagnosisFragment.
public interface DiagnosisFragment_GeneratedInjector {
    void injectDiagnosisFragment();
}
