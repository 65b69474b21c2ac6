package app.nav.medicalrecord;

// Entry point through which Hilt injects the members of MedicalRecordMainFragment.
public interface MedicalRecordMainFragment_GeneratedInjector {
    void injectMedicalRecordMainFragment();
}
