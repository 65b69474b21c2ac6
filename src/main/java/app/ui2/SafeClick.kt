package app.ui2

import android.view.View

/** The view-first form of View.setSafeOnClickListener that some screens call. */
fun setSafeOnClickListener(view: View, listener: View.OnClickListener, intervalMillis: Long) =
    view.setSafeOnClickListener(listener, intervalMillis)
