package common

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog builder in the given theme that shows the given view; BuilderHelpers.createDialogBuilder
 * does the same for callers that hold the root as a ConstraintLayout.
 */
fun createDialogBuilder(view: View, context: Context, themeResId: Int): MaterialAlertDialogBuilder =
    MaterialAlertDialogBuilder(context, themeResId).setView(view)
