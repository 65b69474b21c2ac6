/*
 * Shows a dialog with the message from each Success state and hides the progress indicator on
 * Success or Error. Loading, Empty and any other state change nothing on screen. The lifecycle
 * that controls collection belongs to the receiver fragment, while the context and binding come
 * from the screen argument.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.result2.Resource
import app.ui2.hideGone
import com.punhlaing.healapp.R
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

// Collects the flow while the fragment is at least CREATED and renders each state on the main thread.
suspend fun Fragment.collectRenderedFlow(flow: SharedFlow<Resource<String>>, screen: ChatWithSpecialistFragment) {
    // This call suspends the calling coroutine until the lifecycle is destroyed, so nothing after
    // it in that coroutine runs before then. Collection is cancelled below CREATED and restarts
    // when the lifecycle returns to it.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect { state: Resource<String> ->
            when (state) {
                is Resource.Loading -> {
                    // Loading does nothing, so the indicator keeps whatever visibility it already
                    // had.
                    withContext(Dispatchers.Main) { }
                }

                is Resource.Success -> {
                    withContext(Dispatchers.Main) {
                        val message = state.value
                        val context = screen.requireContext()
                        val builder = AlertDialog.Builder(context)
                        val inflater = LayoutInflater.from(context)
                        // A null parent means the root layout params from the XML are not applied.
                        val dialogView = inflater.inflate(R.layout.dialog_no_staff, null)
                        val textView = dialogView.findViewById<TextView>(R.id.tv_message)
                        textView.text = message
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
                        // Each Success builds and shows a new dialog, so two quick Successes leave
                        // two dialogs stacked, each closed by its own OK button.
                        btnOk.setOnClickListener { dialog.dismiss() }
                        dialog.show()
                        // A Success or Error state hides the progress indicator.
                        screen.binding.cpi.hideGone()
                    }
                }

                is Resource.Error -> {
                    withContext(Dispatchers.Main) {
                        // On Error only the progress indicator changes; no message is shown.
                        Objects.requireNonNull(state as Resource.Error)
                        screen.binding.cpi.hideGone()
                    }
                }

                is Resource.Empty -> {
                    withContext(Dispatchers.Main) { }
                }

                else -> {
                    withContext(Dispatchers.Main) { }
                }
            }
        }
    }
}
