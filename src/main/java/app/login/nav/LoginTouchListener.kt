package app.login.nav

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import dev.quatavel.heal.features.login.LoginFragment
import helpers.appHideKeyboard

/**
 * A touch outside the field hides the keyboard; the touch itself is not consumed.
 */
class LoginTouchListener(private val fragment: LoginFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.appHideKeyboard()
        return false
    }
}
