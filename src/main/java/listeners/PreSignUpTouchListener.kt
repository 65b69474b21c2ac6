/*
 * Hides the soft keyboard through the fragment's input method service each time the view it is set
 * on gets a touch event.
 */
package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment

/** A touch outside the fields hides the keyboard; the touch is not consumed. */
class PreSignUpTouchListener(private val fragment: TorlaVanFragment, private val type: Int) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // requireContext throws if a touch arrives after the fragment is detached.
        val imm = fragment.requireContext().getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        return false
    }
}
