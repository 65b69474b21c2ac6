package navigation

import timber.log.Timber

/** Log helpers of the signed-in session. */
object NavHelper {
    /** Marks the log lines that follow with the signed-in user's id. */
    fun logUserId(userId: String) {
        Timber.tag("user").i("user id %s", userId)
    }
}
