/*
 * Helpers for lists and dialogs: a RecyclerView gets wrapped scroll listeners, a paging adapter
 * gets its loading footer appended, and every alert helper here funnels into showDialog, which
 * picks a theme, runs the caller's builder steps, then creates and shows the dialog.
 */
package dev.quatavel.heal.appbase.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseRecyclerPagingAdapter
import screenshot.ScrollListenerWrapper

fun RecyclerView.addScrollListener(listener: ScrollListenerWrapper.ScrollListener) {
    addOnScrollListener(ScrollListenerWrapper(listener))
}

fun BaseRecyclerPagingAdapter<*, *>.withLoadState(): ConcatAdapter {
    // ConcatAdapter shows adapters in argument order, so the footer always follows this adapter's
    // rows.
    val loadStateAdapter = ConcatAdapter(this, footerLoadingAdapter)
    return loadStateAdapter
}

fun AlertDialog.Builder.addCancelButton(handleClick: (Int, DialogInterface) -> Unit) {
    // The dialog listener's (dialog, which) order is flipped to (which, dialog) for handleClick.
    setNegativeButton("Cancel") { dialog, which -> handleClick(which, dialog) }
}

fun AlertDialog.Builder.addPositiveButton(text: String, handleClick: (Int, DialogInterface) -> Unit) {
    setPositiveButton(text) { dialog, which -> handleClick(which, dialog) }
}

fun Context.showDialog(theme: Int, builderAction: AlertDialog.Builder.() -> Unit) {
    // Theme 0 means none: showAlertDialog's default takes the plain builder and the context's own
    // dialog theme.
    val builder = if (theme != 0) AlertDialog.Builder(this, theme) else AlertDialog.Builder(this)
    builder.builderAction()
    builder.create().show()
}

fun Context.showAlertDialog(theme: Int = 0, builderAction: AlertDialog.Builder.() -> Unit) =
    showDialog(theme, builderAction)

fun Fragment.showAlertDialog(builderAction: AlertDialog.Builder.() -> Unit) =
    requireContext().showDialog(0, builderAction)

/**
 * okLabel labels the closing button, and AlertDialogTheme is used rather than theme 0.
 */
fun Context.showAlertDialog(message: String, okLabel: String) = showErrorMessage(message, okLabel)

fun Context.showErrorMessage(error: String, source: String) {
    // Always uses AlertDialogTheme: error is the message, source labels the button that closes it.
    showDialog(R.style.AlertDialogTheme, ErrorAlertSetup(error, source))
}

fun RecyclerView.ViewHolder.withSafeAdapterPosition(callback: (Int) -> Unit) {
    // bindingAdapterPosition counts within this holder's own adapter, not across a ConcatAdapter.
    val position = bindingAdapterPosition
    // NO_POSITION (-1): the callback is skipped silently.
    if (position != RecyclerView.NO_POSITION) {
        callback(position)
    }
}
