package call

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The call centre's numbers (the backend's contact phones) to choose from; the chosen one opens in the dialer
 * (DialogChoiceListener's case 0).
 */
fun Context.createGetHelpDialog(phones: Array<String>) {
    AlertDialog.Builder(this).setItems(phones, DialogChoiceListener(phones, this, 0)).show()
}
