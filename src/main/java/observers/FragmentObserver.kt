package observers

import androidx.lifecycle.Observer
import app.appointment.model.Symptom2
import dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaFragment

/**
 * The screens' LiveData observers, chosen by index. 28: the symptoms sheet lists the symptoms it
 * got (a null value, as after the view is destroyed, leaves the list as it is).
 */
class FragmentObserver(private val target: Any, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            28 -> (value as Symptom2?)?.let { (target as NorneViaFragment).adapter.submitList(it.symptoms) }
        }
    }
}
