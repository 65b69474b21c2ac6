/*
 * Shows an error screen with a try-again button, taking its title and body text from navigation
 * arguments. createBinding inflates the layout and checks six child views. It builds the binding
 * only if all of them exist, and otherwise fails with the name of the first missing one.
 * onViewCreated then fills in the texts and wires the button, relying on binding already holding a
 * FragmentShowErrorBinding.
 */
package dev.quatavel.heal.features.appointment.showerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.error.ShowErrorFragmentArgs
import app.binding.FragmentShowErrorBinding
import app.di2.ActionClickListener
import dev.quatavel.heal.appbase.core.BaseFragment
import com.punhlaing.healapp.R

class ShowErrorFragment : BaseFragment<ViewBinding>() {

    private val navArgs by navArgs<ShowErrorFragmentArgs>()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // The layout is inflated with no parent and not attached, and its root must be a
        // ConstraintLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_show_error, null, false)
        // Tracks the view id being looked up so a missing view can be reported by name
        var id = R.id.btn_try_again
        val btnTryAgain = ViewBindings.findChildViewById<Button>(view, R.id.btn_try_again)
        // The lookups are nested, so the first absent view ends the search and later ids are never
        // checked.
        if (btnTryAgain != null) {
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                id = R.id.iv_error
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_error) != null) {
                    id = R.id.tv_body_message
                    val tvBodyMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body_message)
                    if (tvBodyMessage != null) {
                        id = R.id.tv_error_title
                        val tvErrorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error_title)
                        if (tvErrorTitle != null) {
                            id = R.id.tv_title_message
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_message) != null) {
                                // The guideline, error image and title-message view must exist,
                                // but they are not kept in the binding.
                                return FragmentShowErrorBinding(view as ConstraintLayout, btnTryAgain, tvBodyMessage, tvErrorTitle)
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_body_message is missing, id still holds R.id.tv_body_message, so the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each cast assumes createBinding returned a FragmentShowErrorBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentShowErrorBinding).tvErrorTitle.text = navArgs.titleMessage
        (binding as FragmentShowErrorBinding).tvBodyMessage.text = navArgs.bodyMessage

        (binding as FragmentShowErrorBinding).btnTryAgain.setOnClickListener(ActionClickListener(this, 20))
    }

    companion object {
        const val LAYOUT_INDEX = 0
    }
}
