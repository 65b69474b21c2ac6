/*
 * Captures two storage environment variables once, during class initialisation, as constants that
 * are empty strings rather than null when unset.
 */
package app.storage;

public final class StorageEnvironment {
    public static final StorageEnvironment INSTANCE = new StorageEnvironment();
    public static final String secondaryStorage;
    public static final String emulatedStorageTarget;

    static {
        // Read but not kept.
        System.getenv("EXTERNAL_STORAGE");
        String secondary = System.getenv("SECONDARY_STORAGE");
        secondaryStorage = secondary == null ? "" : secondary;
        String emulated = System.getenv("EMULATED_STORAGE_TARGET");
        emulatedStorageTarget = emulated == null ? "" : emulated;
    }
}
