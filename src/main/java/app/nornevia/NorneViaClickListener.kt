/*
 * Handles the two buttons of the symptom sheet. Type 0 only closes the sheet. Any other type
 * copies the tracker's selected keys into the shared view model and turns each key into a symptom
 * name. It then publishes those names as a fragment result and closes the sheet.
 */
package app.nornevia

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import timber.log.Timber
import dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaFragment

class NorneViaClickListener(val fragment: NorneViaFragment, val type: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        fragment.findNavController().popBackStack()
      }
      else -> {
        val selection = fragment.adapter.selectionTracker.selection

        val selectedList = arrayListOf<String>()

        // With nothing selected, both lists are cleared, so an empty array is published and any
        // earlier choice is erased.
        if (selection.isEmpty()) {
          fragment.navHostViewModel.selectedKeys.clear()
          selectedList.clear()

        } else {
          fragment.navHostViewModel.selectedKeys.clear()
          // map is used only for its side effects, and names are added in the order the selection
          // iterates its keys.
          selection.map {
            fragment.navHostViewModel.selectedKeys.add(it)
            // Keys are positions, so this finds the right symptom only if the list has not changed
            // since the rows were bound.
            selectedList.add(fragment.adapter.getItem(it.toInt())!!.name)
          }
        }

        Timber.d("selected list %s", selectedList.toString())
        Timber.d("selected key list %s", fragment.navHostViewModel.selectedKeys.toString())

        // The result is set before the back stack is popped, so the previous screen receives it
        // when it resumes.
        fragment.setFragmentResult(
          "OnDemandSpNorneViaFragment.Key",
          bundleOf("OnDemandSpNorneViaFragment.Bundle.Key" to selectedList.toTypedArray())
        )

        fragment.findNavController().popBackStack()
      }
    }
  }
}
