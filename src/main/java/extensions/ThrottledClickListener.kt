package extensions

import android.view.View
import app.ui2.setSafeOnClickListener

/** Sets listener so that taps closer than intervalMillis after the last one are ignored. */
fun View.setThrottledClickListener(listener: View.OnClickListener, intervalMillis: Long) =
    setSafeOnClickListener(listener, intervalMillis)
