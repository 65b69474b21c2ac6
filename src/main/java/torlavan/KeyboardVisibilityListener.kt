package torlavan

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    private val fragment: TorlaVanFragment,
    private val isKeyboardShowing: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val r = Rect()
            (fragment.viewBinding!! as TorlaVanBinding).root.getWindowVisibleDisplayFrame(r)
            val screenHeight = (fragment.viewBinding!! as TorlaVanBinding).root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // If keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // 0.15 ratio is perhaps enough to determine keypad height.
            val visible = keypadHeight > screenHeight * 0.15
            // For example, a screen of 2000 px with r.bottom at 1200 gives 800 > 300, so visible.
            if (visible) {
                if (!isKeyboardShowing.element) {
                    isKeyboardShowing.element = true
                }
            } else {
                if (isKeyboardShowing.element) {
                    isKeyboardShowing.element = false
                }
            }
            // Published on every layout pass, even when unchanged.
            fragment.booleanState.value = isKeyboardShowing.element
        } catch (e: Exception) {
            // Any failure, such as a null viewBinding, is reported as keyboard hidden.
            isKeyboardShowing.element = false
            fragment.booleanState.value = false
        }
    }
}
