package dev.quatavel.heal.features.advertisement

import android.content.Intent

internal class OpenIntentBlock(
    private val value: Any?,
    private val fragment: AdsSplashScreenFragment
) {
    // Starts the given intent as a new task and closes the current activity stack.
    fun run() {

        // A non-Intent value throws ClassCastException; null does nothing.
        value as Intent?
        value?.let {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            fragment.startActivity(it)
            // Closes the splash activity and others sharing its affinity.
            fragment.requireActivity().finishAffinity()
        }
    }

}
