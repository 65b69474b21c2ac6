/*
 * Sets the message and a positive button labelled buttonText on the builder passed in, and the
 * button's handler calls dismiss on the dialog it receives.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

class ErrorDialogBuilder(private val message: String, private val buttonText: String): (AlertDialog.Builder) -> Unit{
    override fun invoke(p1: AlertDialog.Builder) {
        p1.apply{
            setMessage(message)
            addPositiveButton(buttonText){
                _, dialog -> dialog.dismiss()
            }
        }
    }

}
