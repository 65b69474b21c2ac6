/*
 * Shows the medicines for one appointment, taken from the navigation arguments, along with a
 * total, a loading state, error dialogs and pull-to-refresh, all driven by LiveData on
 * PharmacyMainViewModel. createBinding builds the binding by hand. initializeUi attaches the list
 * and requests the medicine list and the appointment detail. setupListeners asks for the list
 * again on swipe and passes pick-up and delivery taps to PharmacyOrderClickListener. An emergency
 * info dialog opens from the info button or whenever showedDialog emits false, and its checkbox
 * reports back through setShowedDialog.
 */
package dev.quatavel.heal.features.pharmacy.main

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogBinding
import binding.PharmacyMainBinding
import app.pharmacy2.MedicineListAdapter
import app.pharmacy2.PharmacyMainArgs
import app.ui2.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import timber.log.Timber

class PharmacyMainFragment : Hilt_PharmacyMainFragment<PharmacyMainBinding>() {
    companion object{
        /**
         * Compared against the medicine list size, so the total label is only rewritten for a
         * non-empty list.
         */
        const val NONE_VALUE = 0
    }

    val viewModel: PharmacyMainViewModel by viewModels( )
    private val navArgsLazy: PharmacyMainArgs by navArgs()
    /**
     * Created on first use and reused across view recreations; a tap on a medicine only logs its
     * drug name.
     */
    val mAdapter: MedicineListAdapter by lazy {
        MedicineListAdapter { medicine ->
            Timber.d("Medicine=${medicine.drugName}")
        }
    }

    /**
     * Running sum that grows by each medicineInfo emission's total. For example, two emissions of
     * 1500.0 leave it at 3000.0, while the label shows only the latest 1500.0.
     */
    var totalAmount = 0.0


    private fun showEmergencyInfoDialog(){

        // Reuses a shared dialog layout, and the casts below assume its views have these types;
        // any other layout would throw ClassCastException.
        val dialogView = DialogBinding.inflateMentalHealthDialog(layoutInflater )
        (dialogView.quinaryView as TextView).text = getString(R.string.dialog_title_info_pharmacy )
        dialogView.textView2.text =  HtmlCompat.fromHtml(
            "If you think you or someone you care <br>for is having a medical or mental health<br>emergency, call 911 or go to the<br>nearest hospital. Do not attempt to<br>access emergency care through this<br>app.",
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        dialogView.primaryView.visibility = View.GONE
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogStyle)
            .setView(dialogView.getRoot())
            .setCancelable(false)
        val dialog = builder.create()
        // Set background drawable for the dialog window
        dialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        }
        // This comes after create, so tapping outside still dismisses the dialog even though the
        // builder set setCancelable(false).
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialogView.primaryView.setOnClickListener { dialog.dismiss() }
        dialogView.tertiaryView.setOnClickListener { dialog.dismiss() }

        (dialogView.quaternaryView as CompoundButton).setOnCheckedChangeListener { buttonView, isChecked ->
           run {
                buttonView.isChecked = isChecked
                // The checkbox state goes to the view model, which feeds showedDialog; only a
                // false emission reopens this dialog.
                viewModel.setShowedDialog(isChecked)
           }
        }

    }

    private fun showErrorMessage(message: String, buttonText: String) {
        showAlertDialog {
            setMessage(message)
            // The single button only dismisses the dialog, with no retry or navigation.
            addPositiveButton(buttonText) { _, dialog ->
                dialog.dismiss()
            }
        }
    }

    override fun onDestroyView(){
        viewModel.onCleared()
        // The adapter is detached here because mAdapter outlives the view, so the old RecyclerView
        // is not left holding it.
        binding.rvPharmacy.adapter = null
        super.onDestroyView()
    }

    override fun observeViewModel(binding: PharmacyMainBinding) {
        with(viewModel){
            medicineInfo.observe(viewLifecycleOwner){
                with(binding){
                    // A null info or a null list returns early, leaving the adapter's current
                    // items in place.
                    val list = it?.medicineList ?: return@observe
                    // A missing total counts as 0.0, both in the running sum and in the label.
                    val total = it.totalAmount ?: 0.00

                    totalAmount += total
                    val size = list.size
                    // For an empty list the label keeps whatever text it showed before.
                    if(size != NONE_VALUE){
                        tvTotalAmount.text = getString(R.string.text_kyat_with_digit,total)
                    }
                    mAdapter.submitList(list)
                }
            }
            loading.observe(viewLifecycleOwner){
                // A null value counts as not loading.
                binding.pbLoading.isVisible = it == true
            }
            errorMessage.observe(viewLifecycleOwner){
                // The progress bar is hidden for every error emission, including null or empty
                // messages that open no dialog.
                binding.pbLoading.isVisible = false
                it?.takeIf { message -> message.isNotEmpty() }?.let { message ->
                    showErrorMessage(message, "Okay")
                }
            }
            refreshing.observe(viewLifecycleOwner){
                with(binding){
                    // Only false is applied. The swipe gesture starts the spinner itself, and this
                    // stops it once refreshing ends.
                    if(it == false){
                        swipeRefresh.isRefreshing  = it
                    } }
            }
            showedDialog.observe(viewLifecycleOwner){
                if(it == false){
                    showEmergencyInfoDialog()
                }
            }
        }
    }

    override fun initializeUi(binding: PharmacyMainBinding) {
        with(binding){
            rvPharmacy.layoutManager = LinearLayoutManager(
                requireContext()
            )
            rvPharmacy.adapter = mAdapter

            with(navArgsLazy){
                // The list call takes the appointment id as a string, while the detail call below
                // takes it unconverted; isRefresh false marks this as the first load.
                viewModel.getMedicineList(
                    appointmentId = appointmentId.toString(),
                    isRefresh = false
                )
                viewModel.getAppointmentDetail(appointmentId)
            }
        }
    }

    override fun setupListeners(binding: PharmacyMainBinding) {
        with(binding){
            ibBackArrow.setOnClickListener {
                findNavController().navigateUp()
            }
            ibInfo.setOnClickListener {
                showEmergencyInfoDialog()
            }
            // Both buttons use the same listener class and differ only by the third argument, 0
            // for pick-up and 1 for delivery, with 500L passed to setSafeOnClickListener.
            btnPickUp.setSafeOnClickListener(app.pharmacy2.PharmacyOrderClickListener(this@PharmacyMainFragment, this, 0), 500L)
            btnDelivery.setSafeOnClickListener(app.pharmacy2.PharmacyOrderClickListener(this@PharmacyMainFragment, this, 1), 500L)
            swipeRefresh.setOnRefreshListener {
                with(navArgsLazy){
                    // isRefresh true separates a swipe reload from the first load in initializeUi;
                    // the refreshing observer stops the spinner afterwards.
                    viewModel.getMedicineList(
                        appointmentId = appointmentId.toString(),
                        isRefresh = true
                    )
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): PharmacyMainBinding {
        val rootView = inflater.inflate(R.layout.fragment_pharmacy_main, null , false)
        // Holds the id of the view being looked up, so the first missing one can be reported
        var id = R.id.btn_delivery
        // Each lookup either yields a view or leaves run early. A return inside run returns from
        // createBinding itself, so execution only reaches the throw below when a view is missing.
        run {
            val btnDelivery = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
            id = R.id.btn_pick_up
            val btnPickUp = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
            id = R.id.card_address
            // The result is discarded; this only checks that the view exists in the layout.
            ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.card_pharmacy
            ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.ib_back_arrow
            val ibBackArrow = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.ib_info
            val ibInfo = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.iv_address
            ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.layout_how_to_get_it
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.layout_select_unselect
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.layout_total_amount
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.ll_pick_or_deliver
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.pb_loading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(rootView, id) ?: return@run
            id = R.id.rv_pharmacy
            val rvPharmacy = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            // The inflated root must itself be a SwipeRefreshLayout, or this cast throws
            // ClassCastException instead of the missing-view error.
            val swipeRefresh = rootView as SwipeRefreshLayout
            id = R.id.tv_doctor_name
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_download
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_select_all
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_total_amount
            val tvTotalAmount = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_unselect_all
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            // swipeRefresh is passed twice, once as the binding root and once as the swipeRefresh
            // field.
            return PharmacyMainBinding(
                swipeRefresh,
                btnDelivery,
                btnPickUp,
                ibBackArrow,
                ibInfo,
                pbLoading,
                rvPharmacy,
                swipeRefresh,
                tvTotalAmount,
            )
        }
        // id still holds the failed lookup. For example, if card_address is absent, the message
        // names card_address.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
