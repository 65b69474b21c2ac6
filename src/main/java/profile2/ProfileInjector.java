package profile2;

/**
 * What Hilt_ProfileFragment casts the fragment component to; the profile screen has no injected
 * fields.
 */
public interface ProfileInjector {
    void injectProfileFragment();
}
