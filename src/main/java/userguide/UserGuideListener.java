package userguide;

// Entry point through which Hilt injects the members of UserGuideFragment, once its context is ready.
public interface UserGuideListener {
    void onUserGuideReady();
}
