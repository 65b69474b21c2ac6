package app.extensions

import android.view.View

/** Enables or disables a filter screen's apply button as its filter state says. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}
