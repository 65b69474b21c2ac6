/*
 * Passes an observed value into the delivery fragment, and the constructor's type decides how that
 * value is read. Type 0 fills the city names and type 1 fills the township names. Type 2 treats
 * the value as a success message and shows a dialog. Any other type treats the value as an error
 * message. A null value does nothing, and an empty list leaves the fragment's names as they were.
 * The success and error paths first send a PharmacyOrderDelivery event to the view model, with
 * status success or fail.
 */
package pharmacy.delivery

import androidx.lifecycle.Observer
import app.binding.DialogSuccessBinding
import app.di2.createDialogBuilder
import events.PharmacyOrderDelivery
import app.query.CityDeliveryQuery
import app.query.TownshipQuery
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryFragment

class PharmacyDeliveryObserver(private val fragment: PharmacyDeliveryFragment, private val type: Int) : Observer<Any?>  {
    override fun onChanged(t: Any?) {
        when (type){
            0 -> {
                // The cast is unchecked, so a value of another list type only fails later, when
                // deliverCity is read.
                val cities = t as List<CityDeliveryQuery>? ?: return
                if (cities.isNotEmpty())
                    fragment.cityNames = cities.map { it.deliverCity }.toTypedArray()
            }
            1 -> {
                val townships = t as List<TownshipQuery>? ?: return
                if (townships.isNotEmpty())
                    fragment.townshipNames = townships.map { it.township }.toTypedArray()
            }
            2 ->{
                val message = t as String? ?: return
                // The event is sent before the dialog is built, so the view model learns of the
                // success even if showing the dialog fails.
                fragment.viewModel.onEvent(PharmacyOrderDelivery(status = "success"))

                val dialogBinding = DialogSuccessBinding.inflatePharmacyOrderSuccess(fragment.layoutInflater)

                val dialog = fragment.requireContext().createDialogBuilder(dialogBinding.root, R.style.AlertDialogStyle)
                    .setCancelable(false)
                    .create()
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                // Neither back nor an outside touch can close the dialog, so OK always runs the
                // back-stack pop below.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // The listener is attached after show(), on the already inflated dialog view.
                dialogBinding.okButton.setOnClickListener {
                    dialog.dismiss()
                    // Inclusive, so pharmacyDeliveryFragment is removed as well.
                    fragment.popBackStack(R.id.pharmacyDeliveryFragment, true)
                }
            }
            else -> {
                val message = t as String? ?: return
                fragment.viewModel.onEvent(PharmacyOrderDelivery(status = "fail"))

                // Unlike the success path, no dialog or navigation happens here, and the fragment
                // stays on screen.
                fragment.showErrorMessage(message)
            }
        }
    }
}
