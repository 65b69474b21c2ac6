/*
 * Shows the summary of a failed package purchase, read from navigation arguments, and returns to
 * the package list when Done is tapped. It overrides the BaseSetupFragment hooks to inflate the
 * binding, fill the fields and wire the button, and it observes no ViewModel.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.PurchasePackageFailBinding
import app.nav.packages.PurchasePackageFailArgs
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSetupFragment
import dev.quatavel.heal.helper.formatAmount

class PurchasePackageFailFragment : BaseSetupFragment<PurchasePackageFailBinding>() {
    private val navArgs by navArgs<PurchasePackageFailArgs>()

    override fun initializeUi(binding: PurchasePackageFailBinding) {
        val data = navArgs.successUiData

        with(binding) {
            // The total is formatted by formatAmount and placed into the lbl_amount_template
            // string.
            tvAmount.text =
                getString(R.string.lbl_amount_template, data.totalAmount.formatAmount())
            tvName.text = data.patientName
            tvHrn.text = data.patientHrn
            tvPackageId.text = data.packageId
            tvPackageName.text = data.packageName
        }

    }

    override fun observeViewModel(binding: PurchasePackageFailBinding) {

    }

    override fun setupListeners(binding: PurchasePackageFailBinding) {
        binding.btnDone.setOnClickListener {
            // Pops every destination above packageListFragment and leaves that list on top. If the
            // list is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.packageListFragment, false)
        }
    }

    override fun createBinding(inflater: LayoutInflater): PurchasePackageFailBinding {
        return PurchasePackageFailBinding.inflate(inflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
