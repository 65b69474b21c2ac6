package app.pusher2;

/**
 * Callback for connection state changes and errors; both arrive through these two methods.
 */
public interface ConnectionStateListener {
    /**
     * Receives a change of the connection state.
     *
     * @param stateChange The new {@link ConnectionStateChange}
     */
    void onStateChanged(ConnectionStateChange stateChange);

    /**
     * Receives an error.
     *
     * @param message A description of the error
     * @param code    The error code
     * @param e       The cause of the error
     */
    void onError(String message, String code, Exception e);
}
