/*
 * Immutable record of a connection moving from one Pusher ConnectionState to another, with
 * equality on both states.
 */
package app.pusher2;

import com.pusher.client.connection.ConnectionState;

import java.util.logging.Logger;

public final class ConnectionStateChange {

    public static final Logger LOGGER = Logger.getLogger(ConnectionStateChange.class.getName());

    /**
     * The previous {@link ConnectionState}
     */
    public final ConnectionState previousState;

    /**
     * The current {@link ConnectionState}
     */
    public final ConnectionState currentState;

    public ConnectionStateChange(ConnectionState _previousState, ConnectionState _currentState) {
        // A change to the same state is still built; it is only logged at FINE level.
        if (_previousState == _currentState) {
            LOGGER.fine("Attempted to create an connection state update where both previous and current state are: " + _currentState);
        }
        this.previousState = _previousState;
        this.currentState = _currentState;
    }

    @Override
    public boolean equals(Object _other) {
        if (_other instanceof ConnectionStateChange) {
            ConnectionStateChange other = (ConnectionStateChange) _other;
            return this.currentState == other.currentState && this.previousState == other.previousState;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Summing makes the hash ignore order, so a swapped pair hashes alike yet is not equal; a
        // null state throws NullPointerException here.
        return previousState.hashCode() + currentState.hashCode();
    }
}
