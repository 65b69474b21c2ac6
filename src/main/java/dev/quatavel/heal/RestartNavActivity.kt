/*
 * Restarts the app's navigation at a chosen destination. A caller builds an intent with a
 * destination id and label. When this activity is created, it passes the id on to NavHostActivity
 * and then closes itself and the activities beneath it.
 */
package dev.quatavel.heal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class RestartNavActivity: AppCompatActivity() {
    companion object {
        /**
         * create writes these keys and onCreate reads them, so both must use the same
         * strings.
         */
        private const val EXTRA_DESTINATION_NUMBER_TAG = "extra-destination-id-key"
        private const val EXTRA_DESTINATION_LABEL_TAG = "extra-destination-label-key"

        /**
         * Held in the companion so one factory instance serves every getIntent call.
         */
        val intentFactory = IntentFactory()

        fun getIntent(context: Context, destinationId: Int, destinationLabel: String): Intent =
            intentFactory.create(context, destinationId, destinationLabel)

        class IntentFactory {
            @Suppress("SameParameterValue")
            fun create(context: Context, destinationId: Int, destinationLabel: String): Intent {
                val intent = Intent(context, RestartNavActivity::class.java)
                intent.putExtra(EXTRA_DESTINATION_NUMBER_TAG, destinationId)
                intent.putExtra(EXTRA_DESTINATION_LABEL_TAG, destinationLabel)
                return intent
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id extra reads as 0; a missing label is null and is logged as "null".
        val destinationId = intent.getIntExtra(EXTRA_DESTINATION_NUMBER_TAG, 0)
        val destinationLabel = intent.getStringExtra(EXTRA_DESTINATION_LABEL_TAG)
        val navHostIntent = Intent(this, NavHostActivity::class.java)
        // Only the id goes on, under a different key; the label is used only in the Timber.d call.
        navHostIntent.putExtra("extra-destination-key", destinationId)
        Timber.d("Navigate to %d and %s", destinationId, destinationLabel)
        startActivity(navHostIntent)
        // finishAffinity also finishes the activities below this one in the task with the same
        // affinity, so the new NavHostActivity is left on top without them.
        finishAffinity()
    }
}
