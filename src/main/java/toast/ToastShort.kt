package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows message in a short toast over the fragment's screen. */
fun Fragment.toastShort(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
