/*
 * Shows one purchased package's details and lets the user activate it, driven by two resource
 * streams from the detail view model. Setup requests the detail with the sale and service ids from
 * the navigation arguments. detailObserver renders that stream: it fills the header, pricing,
 * dates and service list, and keeps the result in packageDetail. Activation starts either from the
 * activate button or from tapping a service of an unactivated package; both ask for confirmation
 * in the same dialog layout and send the patient id read from the common view model's user flow. A
 * non-null activation result requests the detail again, so the screen redraws in its new state.
 */
package dev.quatavel.heal.features.mypackage.detail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomSheetListItemBinding
import databinding.FragmentMyPackageDetailBinding
import app.binding.MultiDialogBinding
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail
import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.render as renderResource
import dev.quatavel.heal.appbase.extensions.loadImage as load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nav.mypackage.MyPackageDetailFragmentArgs
import app.nav.mypackage.MyPackageDetailToQrAction
import app.nav.mypackage.MyPackageDetailToServiceDetailAction
import app.nav.mypackage.ServiceDetailAdapter
import requests.PackageActivation
import app.result2.Resource
import textutils.setResizableText
import util.orZero
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show

@AndroidEntryPoint
class MyPackageDetailFragment :
    Hilt_MyPackageDetailFragment<FragmentMyPackageDetailBinding>() {

    val detailViewModel: MyPackageDetailViewModel by viewModels()
    val navArgs: MyPackageDetailFragmentArgs by navArgs()
    /**
     * Last detail received by a successful load. It stays null until then, and both service taps
     * and the QR button read it.
     */
    var packageDetail: MyPackageDetail? = null
    /**
     * Facilities added by each successful detail load; the facility bottom sheet lists this
     * collection.
     */
    private val facilityList = arrayListOf<Facility>()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Patient id, updated from the user flow in collectFlows; it starts at zero until the first
     * emission.
     */
    var userId: Long? = INITIAL_VALUE.toLong()
    /**
     * User type, set asynchronously in onInitBinding. While it is still null, the pricing code
     * takes the non-"PUBLIC" branch.
     */
    private var accessType: String? = null

    /**
     * Created on first use and held by the fragment, so it outlives any single view; onDestroyView
     * detaches it for that reason. Taps are ignored until a detail has loaded, because
     * packageDetail is null before then.
     */
    private val mAdapter: ServiceDetailAdapter by lazy {
        ServiceDetailAdapter(hideFrequency = false) { item ->
            packageDetail?.let {
                // An activated package opens the tapped service's detail screen; otherwise the tap
                // only offers activation.
                if (it.hasActivated) {
                    val myPackageData = navArgs.myPackageData
                    // Combines the tapped service's id with the sale id of the package passed in
                    // through the navigation arguments.
                    val myPackageUi = MyPackageUiData(
                        packageServiceId = item.packageServiceId,
                        packageSaleId = myPackageData.packageSaleId,
                    )
                    val nav = MyPackageDetailToServiceDetailAction(
                        item,
                        myPackageUi
                    )
                    findNavController().navigate(nav)
                } else {
                    // Same confirmation flow as btnActivate, except that this dialog sets its own
                    // message and cancel label.
                    val dialogBinding = MultiDialogBinding.inflate(layoutInflater)
                    val dialog = AlertDialog.Builder(requireContext()).create()
                    dialog.setView(dialogBinding.root)

                    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

                    dialogBinding.messageText.text = "Please activate the package first."
                    (dialogBinding.secondaryAction as Button).text = "Cancel"
                    (dialogBinding.primaryAction as Button).setOnClickListener {
                        dialog.dismiss()
                        // Progress is shown at once, and activationObserver hides it when a result
                        // arrives.
                        binding.pbLoading.show()
                        lifecycleScope.launch {
                            // The patient id is only available from the user flow, so the
                            // activation request is built and sent inside its collector.
                            commonViewModel.userFlow.collectLatest { userData ->
                                val userId = userData.patientId
                                // A null sale id is sent as zero.
                                val packageSaleId = navArgs.myPackageData.packageSaleId.orZero()
                                detailViewModel.activatePackage(
                                    PackageActivation(
                                        packageSaleId = packageSaleId,
                                        patientId = userId
                                    )
                                )
                            }
                        }
                    }
                    (dialogBinding.secondaryAction as Button).setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Maps the detail stream's states onto the screen: success fills it, and error hides the
     * content and shows the message.
     */
    private val detailObserver = object : Resource.Callback<MyPackageDetail?>() {
        override fun onSuccess(data: MyPackageDetail?) {
            binding.pbLoading.hideGone()
            binding.btnActivate.show()
            data?.let {
                binding.clDetail.show()
                // The activation buttons appear only while the package is not activated.
                if (it.hasActivated) {
                    binding.llButtons.hideGone()
                } else {
                    binding.llButtons.show()
                }
                // Stored for service taps and the QR button.
                packageDetail = it

                with(binding.layoutTop) {
                    tvPackageName.text = it.name
                    tvPackageId.text = it.packageCode

                    // Only an isNew value of exactly 1 shows the flag.
                    if (it.isNew == 1) {
                        tvFlag.show()
                    } else tvFlag.hideGone()

                    // BOTH shows both gender labels, MALE and FEMALE show one and hide the other,
                    // and any other value hides both.
                    when (it.gender) {
                        "BOTH" -> {
                            tvMale.show()
                            tvFemale.show()
                        }

                        "MALE" -> {
                            tvMale.show()
                            tvFemale.hideGone()
                        }

                        "FEMALE" -> {
                            tvFemale.show()
                            tvMale.hideGone()
                        }

                        else -> {
                            tvMale.hideGone()
                            tvFemale.hideGone()
                        }
                    }
                    facilityList.add(it.facility!!)
                    tvSubTitle.text = it.subTitle

                    // "PUBLIC" users get the regular discount fields; any other type, or a type
                    // not yet known, gets the corporate ones. In both branches the package type
                    // first decides which price views are visible.
                    if (accessType == "PUBLIC") {
                        // A non-"PUBLIC" package hides all three price views. The discount step
                        // that follows can show the percentage and the struck-out price again, but
                        // tvAmount stays hidden.
                        if (it.type == "PUBLIC") {
                            tvDiscountPercentage.show()
                            tvDiscountAmount.show()
                            tvAmount.show()
                        } else {
                            tvDiscountPercentage.hideGone()
                            tvAmount.hideGone()
                            tvDiscountAmount.hideGone()
                        }

                        // Only a percentage above zero counts as a discount. For example, 20 with
                        // a price of 1000 shows a 20 percent label, 1000 struck through, and
                        // discountPrice as the amount; a value of 0 shows only the price.
                        if (it.discountPercentage > INITIAL_VALUE) {
                            tvDiscountPercentage.text =
                                getString(
                                    R.string.lbl_percentage_template,
                                    it.discountPercentage
                                )
                            tvDiscountAmount.text =
                                getString(R.string.lbl_amount_template, it.price.formatAmount())
                            // The flag is combined with "or", so the view's other paint flags stay
                            // in place.
                            tvDiscountAmount.paintFlags = tvDiscountAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            tvAmount.text =
                                getString(R.string.lbl_amount_template, it.discountPrice.formatAmount())
                            tvDiscountPercentage.show()
                            tvDiscountAmount.show()
                        } else {
                            tvAmount.text =
                                getString(R.string.lbl_amount_template, it.price.formatAmount())
                            tvDiscountPercentage.hideGone()
                            tvDiscountAmount.hideGone()
                        }
                    } else {
                        if (it.type == "PUBLIC") {
                            tvDiscountPercentage.show()
                            tvDiscountAmount.show()
                            tvAmount.show()
                        } else {
                            tvDiscountPercentage.hideGone()
                            tvAmount.hideGone()
                            tvDiscountAmount.hideGone()
                        }

                        // Same rule applied to corporateDiscountPercentage, with the amount taken
                        // from corporatePrice; a null corporatePrice is formatted as an empty
                        // string.
                        if (it.corporateDiscountPercentage > INITIAL_VALUE) {
                            tvDiscountPercentage.text =
                                getString(
                                    R.string.lbl_percentage_template,
                                    it.corporateDiscountPercentage
                                )
                            tvDiscountAmount.text =
                                getString(R.string.lbl_amount_template, it.price.formatAmount())
                            tvDiscountAmount.paintFlags = tvDiscountAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            tvAmount.text =
                                getString(R.string.lbl_amount_template, it.corporatePrice.orEmpty().formatAmount())
                            tvDiscountPercentage.show()
                            tvDiscountAmount.show()
                        } else {
                            tvAmount.text =
                                getString(R.string.lbl_amount_template, it.price.formatAmount())
                            tvDiscountPercentage.hideGone()
                            tvDiscountAmount.hideGone()
                        }
                    }

                    // The if expression chooses which view the trailing hideGone applies to. A
                    // gift shows the gift label and hides both tvAmount and tvDiscountAmount;
                    // otherwise only the gift label is hidden. A null isGift counts as not a gift.
                    if (navArgs.myPackageData.isGift == true) {
                        llGiftForYou.show()
                        tvAmount.hideGone()
                        tvDiscountAmount
                    } else {
                        llGiftForYou
                    }.hideGone()
                }

                binding.tvDescription.text = it.description
                binding.tvTnc.setResizableText(it.tnc, 3, true, null)

                // An empty description hides its card.
                if (it.description.isEmpty()) {
                    binding.cardDescription.hideGone()
                }

                binding.layoutTop.ivPackage.load(it.purchaseImage)

                // Activated packages show the expiry date and the remaining days. Unactivated ones
                // hide those labels and still set the purchase-date text on them.
                if (it.hasActivated) {
                    binding.layoutTop.tvAvailable.show()
                    binding.layoutTop.tvAvailableDate.show()
                    binding.layoutTop.tvAvailable.text =
                        getString(R.string.lbl_expire_date_semicolon)
                    binding.layoutTop.tvAvailableDate.text = it.expireDate.formatDate()

                    // A positive count, such as 5, fills the remaining-days template. Zero or less
                    // hides the view as invisible, which keeps its space in the layout.
                    if (it.packageExpireIn > 0) {
                        binding.layoutTop.tvRemainingDays.show()
                        binding.layoutTop.tvRemainingDays.text =
                            binding.root.context.getString(
                                R.string.lbl_remaining_days_no_line_template,
                                it.packageExpireIn
                            )
                    } else {
                        binding.layoutTop.tvRemainingDays.hideInvisible()
                        binding.layoutTop.tvRemainingDays.text = ""
                    }
                } else {
                    binding.layoutTop.tvAvailable.hideGone()
                    binding.layoutTop.tvAvailableDate.hideGone()
                    binding.layoutTop.tvRemainingDays.hideInvisible()
                    binding.layoutTop.tvAvailable.text =
                        getString(R.string.lbl_purchase_date_semicolon)
                    binding.layoutTop.tvAvailableDate.text = it.purchaseDate.formatDate()
                }
                binding.layoutTop.tvRemainingDays.text =
                    getString(
                        R.string.lbl_remaining_days_no_line_template,
                        it.packageExpireIn
                    )
                // Submits a new mutable copy of the services; when services is null, null is
                // passed.
                mAdapter.submitList(it.services?.toMutableList())
            }
        }

        // Hides progress, content and buttons, then shows the message with an OK button.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            binding.clDetail.hideGone()
            binding.llButtons.hideGone()
            requireContext().showErrorMessage(message,
                getString(R.string.lbl_ok)
            )
        }

        override fun onStart() {
            binding.pbLoading.hideGone()
            binding.clDetail.hideGone()
            binding.llButtons.hideGone()
        }

        override fun onComplete() {
            binding.pbLoading.show()
            binding.clDetail.hideGone()
            binding.llButtons.hideGone()
        }
    }

    /**
     * Any non-null result, true or false, reloads the detail with the same ids as the first load,
     * so hasActivated and the buttons are redrawn.
     */
    private val activationObserver = object : Resource.Callback<Boolean?>() {
        override fun onSuccess(data: Boolean?) {
            binding.pbLoading.hideGone()
            data?.let {
                detailViewModel.fetchPackageDetail(
                    packageServiceId = navArgs.myPackageData.packageServiceId,
                    packageSaleId = navArgs.myPackageData.packageSaleId
                )
            }
        }

        // Only the progress bar is touched, so the loaded detail stays on screen behind the error
        // message.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            requireContext().showErrorMessage(message,
                getString(R.string.lbl_ok)
            )
        }

        override fun onStart() {
            binding.pbLoading.hideGone()
        }

        override fun onComplete() {
            binding.pbLoading.show()
        }
    }

    /**
     * Each collect suspends while its stream is active, so each stream gets its own coroutine.
     * Collection runs on IO, and rendering switches to Main because the observers update views.
     */
    override fun collectFlows(binding: FragmentMyPackageDetailBinding): Unit = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection stops when the view falls below RESUMED and starts again on the next
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                detailViewModel.packageDetailFlow.collect {
                    withContext(Dispatchers.Main) { renderResource(it, detailObserver) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                detailViewModel.activationFlow.collect {
                    withContext(Dispatchers.Main) { renderResource(it, activationObserver) }
                }
            }
        }

        // Runs in the fragment's scope rather than the view's, so userId keeps updating when the
        // view is recreated.
        lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { userData ->
                userId = userData.patientId
            }
        }
    }

    /**
     * The listeners read packageDetail and navArgs when clicked, not at setup, so they see
     * whatever has loaded by then.
     */
    override fun onSetupBinding(binding: FragmentMyPackageDetailBinding): Unit = with(binding) {
        ibBack.setOnClickListener { findNavController().popBackStack() }
        ibMyPackageQr.setOnClickListener {
            findNavController().navigate(
                MyPackageDetailToQrAction(packageDetail.let { MyPackageQrUiData(it?.packageCode.orEmpty(), it?.name.orEmpty(),
                    it?.packageExpireIn ?: 0, it?.hasActivated == true, it?.payment) })
            )
        }
        // This dialog keeps the message and cancel text from the layout as inflated; only the
        // click handlers are set.
        btnActivate.setOnClickListener {
            val dialogBinding = MultiDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(requireContext()).create()
            dialog.setView(dialogBinding.root)

            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

            (dialogBinding.primaryAction as Button).setOnClickListener {
                dialog.dismiss()
                pbLoading.show()
                // The patient id again comes from the user flow, and a null sale id becomes zero.
                lifecycleScope.launch {
                    commonViewModel.userFlow.collectLatest { userData ->
                        val userId = userData.patientId
                        val packageSaleId = navArgs.myPackageData.packageSaleId.orZero()
                        detailViewModel.activatePackage(
                            PackageActivation(
                                packageSaleId = packageSaleId,
                                patientId = userId
                            )
                        )
                    }
                }
            }
            (dialogBinding.secondaryAction as Button).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        // The bottom sheet shows whatever facilities the detail loads have added so far.
        binding.layoutTop.llFacility.setOnClickListener { showAvailablePackageFacilityBottomSheet() }
    }

    /**
     * Starting state: progress visible, content hidden, and the activate button invisible until a
     * successful load shows it. The detail request starts here, and its result arrives through
     * packageDetailFlow.
     */
    override fun onInitBinding(binding: FragmentMyPackageDetailBinding): Unit = with(binding) {
        layoutTop.tvRemainingDays.hideGone()
        layoutTop.tvPackageId.show()
        layoutTop.tvFlag.hideGone()
        rvPackageInfo.layoutManager = LinearLayoutManager(requireContext())
        rvPackageInfo.adapter = mAdapter
        pbLoading.show()
        clDetail.hideGone()
        btnActivate.hideInvisible()
        detailViewModel.fetchPackageDetail(
            packageServiceId = navArgs.myPackageData.packageServiceId,
            packageSaleId = navArgs.myPackageData.packageSaleId,
        )
        // accessType is set asynchronously. A detail rendered before the first user emission is
        // priced with the non-"PUBLIC" branch.
        lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { userData ->
                accessType = userData.type
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-held adapter so it no longer points at the RecyclerView of the
        // destroyed view.
        binding.rvPackageInfo.adapter = null
        super.onDestroyView()
    }

    /**
     * Inflated without a parent and with attachToParent false, then bound to the binding class.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentMyPackageDetailBinding =
        FragmentMyPackageDetailBinding.bind(
            inflater.inflate(R.layout.fragment_my_package_detail, null, false)
        )

    /**
     * Lists facilityList in a bottom sheet backed by a RecyclerView built for this call. Each row
     * shows a facility name aligned to the view's start.
     */
    private fun showAvailablePackageFacilityBottomSheet() {
        // A fresh adapter is made on each call; lazy defers its construction until the submitList
        // below.
        val itemAdapter by lazy {
            CommonBottomSheetAdapter<Facility, BottomSheetListItemBinding>(
                { layoutInflater, parent, attachToParent ->
                    BottomSheetListItemBinding.inflate(layoutInflater, parent, attachToParent)
                },
                { row, item, _ ->
                    row.tvText.text = item.name
                    row.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                },
                {},
                {},
                { _, item -> }
            )
        }
        // The fragment's own facility list is passed to the adapter as is.
        itemAdapter.submitList(facilityList)
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(
            RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = itemAdapter
            }
        )
        sheet.show()
    }

    companion object {
        /**
         * The discount checks compare against this value, so a percentage must be strictly
         * positive to display; userId also starts from it.
         */
        const val INITIAL_VALUE = 0

        /** The activation dialog's confirm: closes it and activates the package, as btnActivate's dialog does. */
        @JvmStatic
        fun dismissAndActivate(dialog: AlertDialog, binding: FragmentMyPackageDetailBinding, fragment: MyPackageDetailFragment) {
            dialog.dismiss()
            binding.pbLoading.show()
            fragment.lifecycleScope.launch {
                fragment.commonViewModel.userFlow.collectLatest { userData ->
                    fragment.detailViewModel.activatePackage(
                        PackageActivation(
                            packageSaleId = fragment.navArgs.myPackageData.packageSaleId.orZero(),
                            patientId = userData.patientId
                        )
                    )
                }
            }
        }
    }
}
