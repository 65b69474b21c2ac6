/*
 * Shows a non-cancelable session-expired dialog whose login button gets
 * NavDrawerClickListener(context, 5). Each required child view is checked first, and any missing
 * one throws through missingId before a dialog is built; showing waits until the activity is
 * resumed.
 */
package dev.quatavel.heal

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.di2.NavDrawerClickListener
import com.punhlaing.healapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.lifecycle.lifecycleScope

class SessionExpiredDialog(val context: NavHostActivity) : () -> Unit {

    override fun invoke() {
        val inflate = context.layoutInflater.inflate(R.layout.dialog_session_expire, null, false)
        val loginAgain = ViewBindings.findChildViewById<Button>(inflate, R.id.btn_login_again)
        if (loginAgain == null) {
            inflate.missingId(R.id.btn_login_again)
        }
        val ivSessionExpire = ViewBindings.findChildViewById<ImageView>(inflate, R.id.iv_session_expire)
        if (ivSessionExpire == null) {
            inflate.missingId(R.id.iv_session_expire)
        }
        val tvMessage = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_message)
        if (tvMessage == null) {
            inflate.missingId(R.id.tv_message)
        }
        val tvTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_title)
        if (tvTitle == null) {
            inflate.missingId(R.id.tv_title)
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = inflate as ConstraintLayout
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(context, R.style.AlertDialogStyle)
        alertDialogBuilder.setView(root)
        // Back presses and outside taps therefore do not close the dialog.
        alertDialogBuilder.setCancelable(false)
        val dialog: AlertDialog = alertDialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        loginAgain.setOnClickListener(NavDrawerClickListener(context, 5))
        // launchWhenResumed holds the show until the activity is resumed, so a dialog requested
        // while in the background appears on return.
        context.lifecycleScope.launchWhenResumed {
            dialog.show()
        }
    }

    /**
     * Returning Nothing lets Kotlin treat each checked view as non-null after its if, which is why
     * loginAgain needs no safe call; the message carries the resource's full name.
     */
    private fun View.missingId(id: Int): Nothing {
        val res = getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $res")
    }
}
