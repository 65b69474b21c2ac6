package helpers;

import timber.log.Timber;

/** Logging steps that screens run before building a longer log line. */
public final class LogSupport {
    private LogSupport() {
    }

    /**
     * Logs message with args on logger, sets tag for the next line and returns a builder that
     * starts with start, for the caller to finish and log.
     */
    public static StringBuilder logAndStartMessage(Timber.Forest logger, String message, Object[] args, String tag,
            String start) {
        logger.d(message, args);
        logger.tag(tag);
        return new StringBuilder(start);
    }
}
