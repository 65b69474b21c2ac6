/*
 * Storage contract offering clear, a session id getter, and a string lookup by string argument.
 */
package app.storage2;

public interface KeyValueStore {
    public abstract void clear();

    public abstract String getSessionId();

    public abstract String read(String str);
}
