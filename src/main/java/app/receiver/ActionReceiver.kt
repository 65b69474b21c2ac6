package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Local receiver that NavHostActivity registers for "action_to_check_http_status" (sent by
 * AuthHeaderInterceptor on a 401 or 403); every broadcast it gets runs onAction.
 */
class ActionReceiver(private val onAction: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onAction()
    }
}
