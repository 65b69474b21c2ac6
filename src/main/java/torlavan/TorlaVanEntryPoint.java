package torlavan;

/**
 * What Hilt_TorlaVanFragment casts the fragment component to; the screen has no injected fields.
 */
public interface TorlaVanEntryPoint {
    void injectTorlaVanFragment();
}
