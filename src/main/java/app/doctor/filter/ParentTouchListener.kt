/*
 * Handles touches on a parent view for four fragments, casting target, fragment and state to the
 * types each mode expects. Modes 0 and 1, and any mode other than 2, run the same hide-on-drag
 * logic. The first move of a gesture hides the button row, and lifting shows it again under a
 * one-second transition on the binding root. A boolean ref records whether a drag is in progress.
 * Mode 2 instead tints a card while it is pressed and calls a callback on lift. Every branch
 * returns false, so the view's own handling still runs.
 */
package app.doctor.filter

import android.transition.Transition
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.DoctorFilterBinding
import databinding.FragmentHospitalDoctorFilterBinding
import app.ui2.hideInvisible
import app.ui2.show
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.doctor.filter.DoctorFilterFragment
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment
import dev.quatavel.heal.features.notification.NotificationCategoryFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterFragment
import kotlin.jvm.internal.Ref

// Shared touch listener; mode selects the fragment it serves and how target and state are used.
class ParentTouchListener(
    val target: Any?,
    val fragment: Fragment,
    val state: Any?,
    val mode: Int
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (mode) {
            0 -> {
                // Passing objects that do not match the mode makes these casts throw
                // ClassCastException.
                val scene: Transition = target as Transition
                val f = fragment as DoctorFilterFragment
                // The ref is a mutable holder that outlives one call, so its flag carries over
                // from one event to the next.
                val clicked = state as Ref.BooleanRef
                if (event?.action == MotionEvent.ACTION_UP) {
                    timber.log.Timber.d("PARENT TOUCH END")
                    // setDuration changes the passed transition itself, so any later use of the
                    // same object also runs for 1000 ms.
                    scene.setDuration(1000)
                    // beginDelayedTransition animates the layout changes made after it, here the
                    // button row becoming visible.
                    TransitionManager.beginDelayedTransition((f.binding as DoctorFilterBinding).root, scene)
                    (f.binding as DoctorFilterBinding).buttonsLayout.show()
                    // Clearing the flag lets the first move of the next gesture hide the row
                    // again.
                    clicked.element = false
                } else if (event?.action == MotionEvent.ACTION_MOVE) {
                    // Only the first move after a lift hides the row. For example, move, move, up
                    // hides once and shows once.
                    if (!clicked.element) {
                        timber.log.Timber.d("PARENT TOUCH MOVE")
                        (f.binding as DoctorFilterBinding).buttonsLayout.hideInvisible()
                    }
                    clicked.element = true
                }
                return false
            }

            // Same as mode 0, but for the hospital filter binding, whose button row is llButtons.
            1 -> {
                val scene: Transition = target as Transition
                val f = fragment as HospitalDoctorFilterFragment
                val clicked = state as Ref.BooleanRef
                if (event?.action == MotionEvent.ACTION_UP) {
                    timber.log.Timber.d("PARENT TOUCH END")
                    scene.setDuration(1000)
                    TransitionManager.beginDelayedTransition((f.binding as FragmentHospitalDoctorFilterBinding).root, scene)
                    (f.binding as FragmentHospitalDoctorFilterBinding).llButtons.show()
                    clicked.element = false
                } else if (event?.action == MotionEvent.ACTION_MOVE) {
                    if (!clicked.element) {
                        timber.log.Timber.d("PARENT TOUCH MOVE")
                        (f.binding as FragmentHospitalDoctorFilterBinding).llButtons.hideInvisible()
                    }
                    clicked.element = true
                }
                return false
            }

            2 -> {
                val card: MaterialCardView = target as MaterialCardView
                val f = fragment as NotificationCategoryFragment
                val switchToMessageFragment = state as () -> Unit
                // event!! throws on a null event, while the other branches treat null as matching
                // no action.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN ->
                        card.setCardBackgroundColor(f.requireContext().getColor((R.color.notiCardActiveColor)))

                    // Cancel restores white, and up keeps the active colour before switching.
                    // Moves leave the colour unchanged.
                    MotionEvent.ACTION_CANCEL ->
                        card.setCardBackgroundColor(f.requireContext().getColor(R.color.colorWhite))

                    MotionEvent.ACTION_UP -> {
                        card.setCardBackgroundColor(f.requireContext().getColor(R.color.notiCardActiveColor))
                        switchToMessageFragment()
                    }
                }
                return false
            }

            else -> {
                // Every mode other than 0, 1 and 2 lands here and casts the service fragment's
                // binding to DoctorFilterBinding.
                val scene: Transition = target as Transition
                val f = fragment as ServiceDoctorFilterFragment
                val clicked = state as Ref.BooleanRef
                if (event?.action == MotionEvent.ACTION_UP) {
                    timber.log.Timber.d("PARENT TOUCH END")
                    scene.setDuration(1000)
                    TransitionManager.beginDelayedTransition((f.binding as DoctorFilterBinding).root, scene)
                    (f.binding as DoctorFilterBinding).buttonsLayout.show()
                    clicked.element = false
                } else if (event?.action == MotionEvent.ACTION_MOVE) {
                    if (!clicked.element) {
                        timber.log.Timber.d("PARENT TOUCH MOVE")
                        (f.binding as DoctorFilterBinding).buttonsLayout.hideInvisible()
                    }
                    clicked.element = true
                }
                return false
            }
        }
    }

}
