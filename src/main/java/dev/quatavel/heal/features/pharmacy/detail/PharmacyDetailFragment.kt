/*
 * Shows one pharmacy order's details. It builds its view binding by looking up each required view
 * by hand, attaches a list adapter to the medicine list, and asks the view model to load the
 * detail for the appointment ID from the navigation arguments. It then observes three LiveData
 * values. The order value fills the text fields and the list, the loading flag switches between
 * the progress bar and the scrolling content, and an error message opens a dialog. The back button
 * pops the navigation back stack.
 */
package dev.quatavel.heal.features.pharmacy.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PharmacyDetailBinding
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import app.pharmacy.PharmacyDetailAdapter
import app.pharmacy.PharmacyDetailFragmentArgs

@AndroidEntryPoint
class PharmacyDetailFragment : Hilt_PharmacyDetailFragment<PharmacyDetailBinding>() {
    /**
     * The view model is scoped to this fragment through viewModels(), so it is kept across
     * configuration changes and its LiveData keeps the last loaded values.
     */
    private val viewModel: PharmacyHistoryDetailViewModel by viewModels()
    private val args: PharmacyDetailFragmentArgs by navArgs()
    /**
     * The adapter is created lazily once per fragment instance and is reused whenever the view is
     * recreated, which is why onDestroyView detaches it from the old RecyclerView.
     */
    val mAdapter: PharmacyDetailAdapter by lazy { PharmacyDetailAdapter() }

    override fun createBinding(inflater: LayoutInflater): PharmacyDetailBinding {
        // The view is inflated with no parent, and its root must be a ConstraintLayout because of
        // the cast when the binding is built.
        val view = inflater.inflate(R.layout.fragment_pharmacy_detail, null, false)
        // Every required view is looked up in order; the first missing one is reported below
        var id = R.id.card_address
        // Each lookup that returns null leaves run early, so id still holds the ID that failed.
        // Some views, such as the cards and labels, are only checked to exist and are not kept in
        // the binding.
        run {
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.card_pharmacy
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.layout_delivery_fee
            val layoutDeliveryFee = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_order
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_pharmacy_bill
            val layoutPharmacyBill = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_total_amount
            val layoutTotalAmount = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.pb_loading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.root_container
            val rootContainer = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.rv_pharmacy
            val rvPharmacy = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tv_delivery_fee
            val tvDeliveryFee = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_location
            val tvLocation = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_location_address
            val tvLocationAddress = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_order_date
            val tvOrderDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_order_date_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_order_no
            val tvOrderNo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_order_no_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_pharmacy_bills
            val tvPharmacyBills = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_prescribed_by_
            val tvPrescribedBy = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_prescribed_by_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_total_amount
            val tvTotalAmount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_divider_bottom
            val viewDividerBottom = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_divider_top
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // This is a non-local return out of the inline run block, so reaching it skips the
            // error path below.
            return PharmacyDetailBinding(
                view as ConstraintLayout, ivBack,
                layoutDeliveryFee, layoutPharmacyBill, layoutTotalAmount, pbLoading, rootContainer,
                rvPharmacy, tvDeliveryFee, tvLocation, tvLocationAddress, tvOrderDate,
                tvOrderNo, tvPharmacyBills, tvPrescribedBy, tvTotalAmount, viewDividerBottom
            )
        }
        // This line is reached only after a failed lookup, and it turns the remaining id into its
        // full resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initializeUi(binding: PharmacyDetailBinding) {
        binding.rvPharmacy.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPharmacy.adapter = mAdapter

        // The appointment ID is passed as a string, and each call starts a new load, because the
        // view model keeps no cache.
        viewModel.getPharmacyHistoryDetail(args.appointmentId.toString())
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView being destroyed stop holding
        // onto the long-lived adapter.
        binding.rvPharmacy.adapter = null
        super.onDestroyView()
    }

    override fun observeViewModel(binding: PharmacyDetailBinding) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A null
        // value, which is the initial value and also the value after onCleared, skips the whole
        // block through ?.apply.
        viewModel.pharmacy.observe(viewLifecycleOwner) {
            binding.apply {
                it?.apply {
                    // Inside apply, names such as prescribedBy and deliveryFee refer to the
                    // Pharmacy's members. The two amounts are formatted by asMMK using the root
                    // view.
                    run {
                        tvPrescribedBy.text = prescribedBy

                        tvLocationAddress.text = deliveryAddress
                        tvDeliveryFee.text = deliveryFee.asMMK(binding.root)
                        tvTotalAmount.text = totalAmount.asMMK(binding.root)
                    }

                    tvOrderNo.text = orderId
                    tvOrderDate.text = createdAt.formatTo(DEFAULT_DATE_FORMAT)

                    // submitList replaces the adapter's items with this order's medicines.
                    mAdapter.submitList(medicineList)
                }
            }
        }
        // Only true counts as loading. For example, the initial null and the false set after a
        // load both hide the progress bar and show the content.
        viewModel.loading.observe(viewLifecycleOwner) { show ->
            binding.apply {
                pbLoading.isVisible = show == true
                rootContainer.isVisible = show != true
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { message -> showError(this, message) }
    }

    companion object {
        @JvmStatic
        fun showError(fragment: PharmacyDetailFragment, message: String?) {
            message?.let { text ->
                val ok = fragment.getString(R.string.lbl_ok)
                fragment.requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                    setMessage(text)
                    addPositiveButton(ok) { _, dialog -> dialog.dismiss() }
                }
            }
        }
    }

    override fun setupListeners(binding: PharmacyDetailBinding) {
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
