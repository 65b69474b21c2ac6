package introslider;

/** Hilt entry point through which the fragment component injects IntroSliderPagerFragment. */
public interface IntroSliderPagerFragment_GeneratedInjector {
    void injectIntroSliderPagerFragment();
}
