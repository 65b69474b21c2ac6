/*
 * Logging contract that accepts errors, plain messages or tagged messages.
 */
package app.bluetooth;

public interface Logger2 {
    public abstract void logError(Throwable th);

    public abstract void logMessage(String str);

    public abstract void logWithTag(String str, String str2);
}
