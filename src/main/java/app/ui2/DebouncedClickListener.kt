/*
 * Forwards a click to the wrapped listener only when intervalMillis have passed since the last
 * forwarded click, whose time is kept in the shared LongRef.
 */
package app.ui2

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref.LongRef

class DebouncedClickListener(
    @JvmField val lastClickTime: LongRef,
    @JvmField val intervalMillis: Long,
    @JvmField val listener: View.OnClickListener,
    @JvmField val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element >= intervalMillis) {
            lastClickTime.element = SystemClock.elapsedRealtime()
            listener.onClick(view)
        }
    }
}
