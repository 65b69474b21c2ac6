package profileswitch;

/**
 * A single abstract method, so callers can pass a lambda.
 */
public interface DismissCallback {
    void onDismiss();
}
