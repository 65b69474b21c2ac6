package dev.quatavel.heal.appbase.extensions

import android.view.View
import app.ui2.hideGone

/** Takes the view out of the layout (GONE). */
fun View.hide() = hideGone()
