/*
 * Configures an AlertDialog builder with the stored message and a positive button with the stored
 * label. Clicking that button dismisses the dialog through ShowErrorMessageDismissListener.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.appbase.extensions.addPositiveButton

class ShowErrorMessageDialog(
    private val message: String,
    private val buttonLabel: String,
): Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder): Unit= builder.run{
        setMessage(message)
        addPositiveButton(buttonLabel, ShowErrorMessageDismissListener)
    }
}
