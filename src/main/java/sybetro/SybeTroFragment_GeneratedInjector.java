package sybetro;

// Entry point through which Hilt injects the members of SybeTroFragment.
public interface SybeTroFragment_GeneratedInjector {
    void injectSybeTroFragment();
}
