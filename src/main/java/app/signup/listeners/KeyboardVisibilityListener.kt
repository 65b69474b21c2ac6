/*
 * Watches layout changes on the sign-up fragment's root and infers whether the soft keyboard is
 * open. The result is stored in the shared BooleanRef and pushed to the fragment's loadingFlow.
 */
package app.signup.listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import dev.quatavel.heal.features.signup.NewSignUpFragment
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    private val fragment: NewSignUpFragment,
    private val keyboardShowing: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            val r = Rect()
            fragment.binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = fragment.binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // The keyboard counts as shown when the covered height exceeds 15% of the screen: with
            // a height of 2000 and r.bottom 1400 the gap is 600, above 300, so it is shown.
            if (keypadHeight > screenHeight * 0.15) {
                if (!keyboardShowing.element) {
                    keyboardShowing.element = true
                }
            } else {
                if (keyboardShowing.element) {
                    keyboardShowing.element = false
                }
            }

            // The value is pushed on every layout pass, even when it has not changed.
            fragment.loadingFlow.value = keyboardShowing.element

        } catch (e: Exception) {
            // On any failure both the ref and the flow fall back to hidden.
            keyboardShowing.element = false
            fragment.loadingFlow.value = false
        }
    }
}
