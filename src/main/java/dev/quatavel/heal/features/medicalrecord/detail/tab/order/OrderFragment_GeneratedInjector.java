package dev.quatavel.heal.features.medicalrecord.detail.tab.order;

// Entry point through which Hilt injects the members of OrderFragment.
public interface OrderFragment_GeneratedInjector {
    void injectOrderFragment();
}
