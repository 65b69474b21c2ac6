package util;

import timber.log.Timber;

/**
 * Shared steps of the data classes' toString and hashCode, and of the log lines built from a prefix.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** One hashCode step: (hash + hash of value) * multiplier; a null value counts as 0. */
    public static int hashString(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Sets the tag of the next log line and starts its message with prefix. */
    public static StringBuilder taggedBuilder(Timber.Forest logger, String tag, String prefix) {
        logger.tag(tag);
        return new StringBuilder(prefix);
    }
}
