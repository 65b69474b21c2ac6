package toast

import androidx.fragment.app.Fragment
import dev.quatavel.heal.appbase.extensions.showToast

/** Shows message in a short toast over the fragment's screen. */
fun Fragment.toastShort(message: String) = requireContext().showToast(message)
