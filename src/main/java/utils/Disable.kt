package utils

import android.view.View

/** Turns the view off: it takes no more taps. */
fun View.disable() {
    isEnabled = false
}
