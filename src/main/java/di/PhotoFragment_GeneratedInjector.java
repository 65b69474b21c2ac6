package di;

/**
 * The fragment component's injector for PhotoFragment, which Hilt_PhotoFragment calls once it is attached
 * (the fragment takes nothing but its view model).
 */
public interface PhotoFragment_GeneratedInjector {
    void injectPhotoFragment();
}
