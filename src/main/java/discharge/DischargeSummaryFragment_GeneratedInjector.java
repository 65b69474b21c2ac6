package discharge;

// Entry point through which Hilt injects the members of DischargeSummaryFragment.
public interface DischargeSummaryFragment_GeneratedInjector {
    void injectDischargeSummaryFragment();
}
