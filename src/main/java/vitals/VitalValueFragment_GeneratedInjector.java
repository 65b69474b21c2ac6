package vitals;

// Entry point through which Hilt injects the members of VitalValueFragment.
public interface VitalValueFragment_GeneratedInjector {
    void injectVitalValueFragment();
}
