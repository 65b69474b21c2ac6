/*
 * Returns a callback that hides the progress indicator, then shows the given error text as a short
 * toast.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.ui2.hideGone
import android.widget.Toast

fun showErrorMessage(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): (error: kotlin.String) -> kotlin.Unit = { error ->
        activity.viewBinding.cpi.hideGone()
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
}
