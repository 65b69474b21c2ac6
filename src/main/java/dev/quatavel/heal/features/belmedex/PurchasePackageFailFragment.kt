/*
 * Shows a failed package purchase from the navigation arguments and lets the user leave the
 * purchase screens. The binding is inflated as PurchasePackageFailBinding, filled in onSuccess,
 * and its done button is wired in onError.
 */
package dev.quatavel.heal.features.belmedex

import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.PurchasePackageFailBinding
import app.purchase.PurchasePackageFailFragmentArgs
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSetupFragment
import dev.quatavel.heal.helper.formatAmount

class PurchasePackageFailFragment : BaseSetupFragment<ViewBinding>() {

    private val args: PurchasePackageFailFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return PurchasePackageFailBinding.inflate(inflater)
    }

    override fun onSuccess(binding: ViewBinding) = with(binding as PurchasePackageFailBinding) {

        val item = args.successUiData
        tvAmount.text = getString(R.string.lbl_amount_template, item.totalAmount.formatAmount())
        tvName.text = item.patientName
        tvHrn.text = item.patientHrn
        tvPackageId.text = item.packageId
        tvPackageName.text = item.packageName
    }

    override fun onLoading(binding: ViewBinding) {
    }

    override fun onError(binding: ViewBinding) {
        (binding as PurchasePackageFailBinding).btnDone.setOnClickListener {
            navigateBackToHome()
        }
    }

    /** Leaves the package's screens for the one that opened them. */
    private fun navigateBackToHome() {
        // Passing true pops the sale package detail graph itself along with every screen above it;
        // if that graph is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.sale_package_detail_nav_graph, true)
    }
}
