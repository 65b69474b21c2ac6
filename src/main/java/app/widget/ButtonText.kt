package app.widget

import android.util.TypedValue
import android.widget.TextView

/** The button's smaller text, while its content is still loading. */
fun TextView.setSmallText() = setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

/** The button's full-size text. */
fun TextView.setBigText() = setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
