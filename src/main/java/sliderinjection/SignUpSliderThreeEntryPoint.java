package sliderinjection;

/** Hilt entry point through which the fragment component injects SignUpSliderThreeFragment. */
public interface SignUpSliderThreeEntryPoint {
    void injectSignUpSliderThreeFragment();
}
