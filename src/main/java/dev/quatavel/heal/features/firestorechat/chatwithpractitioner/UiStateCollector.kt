/*
 * Collects resource states for the chat screen and acts only on success, whose payload is read as
 * a message string. It closes the finding-doctor dialog, shows a no-staff dialog with that
 * message, and disables the start-conversation button. Loading, error, empty and other values
 * switch to the main thread and do nothing.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.punhlaing.healapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result2.Resource
import utils.disable

internal class UiStateCollector<T>(
    private val activity: ChatWithPractitionerActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Resource.Loading<*> -> withContext(Dispatchers.Main) {
            }

            is Resource.Success<*> -> withContext(Dispatchers.Main) {
                val description = (value as Resource.Success<String>).value
                ChatWithPractitionerActivity.getFindingDoctorDialog(activity).dismiss()
                // Tell the user that no staff member is available
                val dialogBuilder = AlertDialog.Builder(activity)
                val dialogLayout =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_no_staff, null)
                dialogLayout.findViewById<TextView>(R.id.tv_message).text = description
                dialogBuilder.setView(dialogLayout)
                val alertDialog = dialogBuilder.create()
                // The listener captures alertDialog, so the dialog must be created before the OK
                // button is wired.
                dialogLayout.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    alertDialog.dismiss()
                }
                alertDialog.show()
                // This collector never enables the start button again.
                activity.viewBinding.btnStartConversation.disable()
            }

            is Resource.Error<*> -> withContext(Dispatchers.Main) {
            }

            is Resource.Empty<*> -> withContext(Dispatchers.Main) {
            }

            else -> withContext(Dispatchers.Main) {
            }
        }
    }
}
