package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Local receiver that NavHostActivity registers for "action_to_check_http_status" (sent by
 * AuthHeaderInterceptor on a 401 or 403). Only the first broadcast runs onAction: the session-expired dialog it
 * shows can't be dismissed and stays until its "login again" ends the session, so the 401s of the calls still
 * under way add no second dialog.
 */
class ActionReceiver(private val onAction: () -> Unit) : BroadcastReceiver() {

    private var handled = false

    override fun onReceive(context: Context, intent: Intent) {
        if (handled) return
        handled = true
        onAction()
    }
}
