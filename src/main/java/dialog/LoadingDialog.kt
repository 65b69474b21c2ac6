package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import dev.quatavel.heal.appbase.extensions.createLoadingDialog

/** A loading dialog for this screen, not yet shown. */
fun Fragment.prepareLoadingDialog(): AlertDialog = createLoadingDialog()
