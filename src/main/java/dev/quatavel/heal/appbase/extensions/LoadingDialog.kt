package dev.quatavel.heal.appbase.extensions

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.punhlaing.healapp.R

/**
 * A dialog with a spinner and message that the user cannot dismiss. It is only created; the caller
 * shows it and dismisses it when the work ends.
 */
fun Context.createLoadingDialog(message: String = getString(R.string.lbl_loading)): AlertDialog =
    AlertDialog.Builder(this)
        .setMessage(message)
        .setView(ProgressBar(this))
        .setCancelable(false)
        .create()

@JvmOverloads
fun Fragment.createLoadingDialog(message: String = getString(R.string.lbl_loading)): AlertDialog =
    requireContext().createLoadingDialog(message)
