package injectreview;

// Entry point through which Hilt injects the members of ReviewFragment.
public interface Refreshable_GeneratedInjector {
    void injectReviewFragment();
}
