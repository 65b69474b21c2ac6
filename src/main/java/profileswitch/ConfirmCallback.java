package profileswitch;

/**
 * One abstract method; a lambda or method reference implements it.
 */
public interface ConfirmCallback {
    void onConfirm();
}
