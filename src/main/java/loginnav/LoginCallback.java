package loginnav;

/**
 * Called once the login screen's fragment component has been attached.
 */
public interface LoginCallback {
    void onLoginReady();
}
