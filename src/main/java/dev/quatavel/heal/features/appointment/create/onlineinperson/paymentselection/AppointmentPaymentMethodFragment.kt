/*
 * Runs the booking confirmation screen for an online or in-person appointment. It fills in doctor,
 * date and venue details from the navigation argument and offers three single-choice lists:
 * payment type, payment method and service. Each list is a CommonBottomSheetAdapter with its own
 * SelectionTracker. The chosen method is held in selectedPaymentMethod, and a coupon returned by
 * another screen is held in appliedCoupon. Book Now goes through handleBookNowClick, which fills
 * in the navigation-argument appointment, shows loadingDialog and asks the view model to create
 * the booking; the completion handlers dismiss the dialog, post a result message to the
 * activity-scoped NavHostViewModel and navigate to the result screen.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppointmentPaymentBinding
import app.binding.PaymentMethodItemBinding
import app.binding.PaymentServiceItemBinding
import app.binding.PaymentMethodItemBinding2 as PaymentTypeItemBinding
import app.listdialog.DefaultSelectionPredicate
import snackbar.showSnackbar
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import app.ui2.setAction
import app.ui2.hideGone
import app.ui2.show
import appointment.LocalPaymentMethod
import appointment.payment.AppointmentPaymentMethodFragmentArgs
import appointment.payment.AppointmentPaymentClickListener
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import dev.quatavel.heal.domain.appointment.model.Service
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultMessage
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import events.AppointmentBooking
import dev.quatavel.heal.helper.formatLanguage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dialog.prepareLoadingDialog
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate

/**
 * Selection state lives in plain fields that outlive the view. Only selectedPaymentMethod is reset
 * in onDestroyView; the coupon and package fields keep their values if the view is rebuilt.
 */
@AndroidEntryPoint
class AppointmentPaymentMethodFragment: Hilt_AppointmentPaymentMethodFragment<AppointmentPaymentBinding>() {

	/**
	 * Fragment-scoped source of the user stream (userFlow) and of the server-side payment types
	 * (paymentMethods) collected in onViewCreated.
	 */
	val commonViewModel: CommonViewModel by viewModels()
	private val paymentMethodViewModel: AppointmentPaymentMethodViewModel by viewModels()
	/**
	 * Activity-scoped, so it outlives this fragment when the completion handlers pop it and move
	 * on to the result screen.
	 */
	val navHostViewModel: NavHostViewModel by activityViewModels()

	lateinit var resultUiData: AppointmentResultUiData
	val navArgs by navArgs<AppointmentPaymentMethodFragmentArgs>()

	@JvmField var selectedDateTime = 0L
	/**
	 * Null means no method has been chosen. paymentMethodAdapter's click callback sets it to the
	 * item's type, for example "wave". handleBookNowClick refuses to book with null for an ONLINE
	 * booking without a coupon, or with a coupon whose noCharge is 0.
	 */
	@JvmField var selectedPaymentMethod: String? = null
	/**
	 * Set by the fragment result listener and cleared when the coupon card is tapped. While it is
	 * non-null, Book Now always takes the coupon branch.
	 */
	var appliedCoupon: Coupon? = null
	/**
	 * These are copied into the appointment's packageId and packageServiceId on the non-coupon
	 * path only; the coupon path sets those fields to null instead.
	 */
	var packageId: Long = 0L
	var packageItemId: Long = 0L
	/**
	 * Assigned in handleBookNowClick just before each request. The companion's completion
	 * functions dismiss it, so they depend on that assignment having happened.
	 */
	lateinit var loadingDialog: AlertDialog
	/**
	 * Copied into skipPayment on the non-coupon path. It is nullable, so null passes straight
	 * through.
	 */
	var isPartialPayment : Boolean? = false

	override fun createBinding(inflater: LayoutInflater) = AppointmentPaymentBinding.inflate(inflater)

	/**
	 * Lazy, so the adapter is built on first use in onViewCreated and then kept for the fragment's
	 * lifetime. The last lambda receives the clicked item and records its type as the chosen
	 * method.
	 */
	private val paymentMethodAdapter by lazy {
		CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>(
			PaymentMethodItemBinding::inflate,
			{ binding, item, _ ->
				binding.payIcon.setImageResource(item.icon)
				binding.nameView.text = item.label
			},
			PaymentMethodItemSelector,
			PaymentMethodItemDeselector,
			{ _, item -> selectedPaymentMethod = item.type }
		)
	}

	/**
	 * Both this adapter and paymentServiceAdapter pass the fragment to their selection listeners,
	 * so a pick can act on fragment state.
	 */
	val paymentTypeAdapter by lazy {
		CommonBottomSheetAdapter<PaymentMethod, PaymentTypeItemBinding>(
			PaymentTypeItemBinding::inflate,
			{ binding, item, _ -> binding.nameText.text = item.label },
			PaymentTypeChecked,
			PaymentTypeUnchecked,
			PaymentTypeSelectedListener(this)
		)
	}

	val paymentServiceAdapter by lazy {
		CommonBottomSheetAdapter<Service, PaymentServiceItemBinding>(
			PaymentServiceItemBinding::inflate,
			{ binding, item, _ -> binding.titleText.text = item.serviceName },
			PaymentServiceChecked,
			PaymentServiceUnchecked,
			PaymentServiceSelectedListener(this)
		)
	}

	/**
	 * Each tracking call sends one AppointmentBooking event whose choosePayment field is a fixed
	 * label.
	 */
	fun sendBookNowAction() {
		paymentMethodViewModel.trackAppointmentBooking(AppointmentBooking(choosePayment = "book_now"))
	}

	fun sendCancelAction() {
		paymentMethodViewModel.trackAppointmentBooking(AppointmentBooking(choosePayment = "cancel"))
	}

	/**
	 * The status is passed through unchanged, including null.
	 */
	fun sendApplyCoupon(status: String?) {
		paymentMethodViewModel.trackAppointmentBooking(AppointmentBooking(choosePayment = status))
	}
	/**
	 * Registered as a field initializer, because the Activity Result API does not allow
	 * registration once the fragment has started.
	 */
	val resultLauncher =
		registerForActivityResult(contract.PaymentActivityContract(), FragmentCallbackDispatcher(this, 0)::onActivityResult)


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Tied to the view lifecycle, so collection stops when the view is destroyed.
		// collectLatest cancels an unfinished loadPackageParam when a newer user value arrives.
		viewLifecycleOwner.lifecycleScope.launch {
			commonViewModel.userFlow.collectLatest { loadPackageParam(it) }
		}

		// The adapters are attached before the trackers are built below, because
		// SelectionTracker.Builder reads the RecyclerView's current adapter.
		binding.rvPaymentType.layoutManager = LinearLayoutManager(requireContext())
		binding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
		binding.rvService.layoutManager = LinearLayoutManager(requireContext())
		binding.rvPaymentMethod.adapter = paymentMethodAdapter
		binding.rvPaymentType.adapter = paymentTypeAdapter
		binding.rvService.adapter = paymentServiceAdapter

		paymentMethodAdapter.apply {
			// Every tracker uses Long keys with long storage, and DefaultSelectionPredicate
			// decides which items may be selected.
			selectionTracker = SelectionTracker.Builder<Long>("paymentMethod",
				binding.rvPaymentMethod,
				PositionKeyProvider(0),
				RecyclerDetailsLookup(binding.rvPaymentMethod, 1),
				StorageStrategy.createLongStorage()
			)
				.withSelectionPredicate(DefaultSelectionPredicate())
				.build()

		}

		paymentTypeAdapter.apply {
			selectionTracker = SelectionTracker.Builder<Long>("paymentType",
				binding.rvPaymentType,
				PositionKeyProvider(0),
				RecyclerDetailsLookup(binding.rvPaymentType, 1),
				StorageStrategy.createLongStorage()
			)
				.withSelectionPredicate(DefaultSelectionPredicate())
				.build()
		}
		paymentServiceAdapter.apply {
			selectionTracker = SelectionTracker.Builder<Long>("service",
				binding.rvService,
				PositionKeyProvider(0),
				RecyclerDetailsLookup(binding.rvService, 1),
				StorageStrategy.createLongStorage()
			)
				.withSelectionPredicate(DefaultSelectionPredicate())
				.build()
				.also {
					// the first service starts out selected
					it.select(0L)
				}
		}
		// These are the only two local methods. Their type string ends up as the appointment's
		// paymentType; picking the first one, for example, books with paymentType "wave".
		val listPayment = listOf(
			LocalPaymentMethod(
				R.drawable.ic_wavepay,
				"wave",
				"wave"
			),LocalPaymentMethod(
				R.drawable.ic_2c2p,
				"2c2p",
				"2c2p"
			)
		)
		paymentMethodAdapter.submitList(listPayment)
		// All choice lists start hidden. The type list opens from tvPaymentMethod, and the method
		// list is shown when Other is picked there or a coupon that still charges is applied.
		binding.rvPaymentMethod.hideGone()
		binding.rvPaymentType.hideGone()
		binding.rvService.hideGone()
		binding.tvPayWith.hideGone()
		binding.tvServiceLabel.hideGone()

		binding.apply {
			with(navArgs.appointment){
				layoutDoctorProfile.apply {
					ivDoctorAvatar.loadImageWithErrorResource(
						imageUrl = doctor.avatar ?: "",
						errorDrawable = R.mipmap.ic_launcher
					)
					name.text = doctor.name
					speciality.text = doctor.specialityName
					tvFeeAmount.text = getString(
						R.string.string_template_mmk_amount,
						doctor.onlineBookingFee.formatAmount()
					)
					tvFeeDuration.text = "in 15 min"
					experience.text = doctor.experience
					language.text = doctor.language.formatLanguage()
				}
				tvDate.text = appointmentDate.formatDate()
				tvTime.text = time

				// Only the exact string "ONLINE" gets the fee and payment section. Every other
				// value is laid out as in-person and shows the facility instead.
				if (type == "ONLINE"){
					tvNorneViaLbl.show()
					llPaymentMethod.show()
					tvFacilitiesLbl.hideGone()
					llFacilities.hideGone()
					tvTitle.text = getString(R.string.lbl_online_appointment)
					layoutDoctorProfile.apply {
						tvFeeLbl.show()
						tvFeeAmount.show()
						tvFeeDuration.show()
						ivFee.show()
					}
				}else {
					tvNorneViaLbl.hideGone()
					llPaymentMethod.hideGone()
					tvFacilitiesLbl.show()
					llFacilities.show()
					tvFacilitiesName.text = facility.name
					tvTitle.text = getString(R.string.lbl_inperson_appointment)
					layoutDoctorProfile.apply {
						tvFeeLbl.hideGone()
						tvFeeAmount.hideGone()
						tvFeeDuration.hideGone()
						ivFee.hideGone()
					}
				}
			}

			btnBookNow.setOnClickListener {
				AppointmentPaymentMethodFragment.handleBookNowClick(this@AppointmentPaymentMethodFragment,binding)
			}
			// Pops inclusively to onlineInPersonAppointmentFragment, which leaves both this screen
			// and the booking form.
			btnCancel.setOnClickListener {
				sendCancelAction()
				findNavController().popBackStack(R.id.onlineInPersonAppointmentFragment, true)
			}
			// Book Now follows the terms checkbox. Its state before the first toggle comes from
			// the layout.
			layoutTnc.cbAcceptTnc.setOnCheckedChangeListener { _, isChecked ->
				btnBookNow.isEnabled = isChecked
			}

			cardApplyCouponCode.setOnClickListener {
				// The label and appliedCoupon are cleared here until a new coupon comes back from
				// the selection screen.
				if (tvCouponCode.text.toString().isNotEmpty()){
					tvCouponCode.text = ""
				}
				appliedCoupon = null
				// Hands the tap on to the shared click listener after clearing the old coupon, so
				// a cancelled pick leaves no coupon applied.
				AppointmentPaymentClickListener(this@AppointmentPaymentMethodFragment, 4).onClick(it)

			}
			// Hides the other two lists first, so at most the type list is visible after a tap,
			// and toggles it on each tap.
			tvPaymentMethod.setOnClickListener {
				rvPaymentMethod.hideGone()
				rvService.hideGone()
				if (rvPaymentType.isGone){
					rvPaymentType.show()
				} else {
					rvPaymentType.hideGone()
				}
			}
			layoutTnc.tvTnc.setOnClickListener {
				openCompanyTnc()
			}

			layoutTnc.tvPrivacyPolicy.setOnClickListener {
				openPrivacyAndPolicy()
			}
			// Pops only this destination, unlike Cancel, which also removes the form.
			ivBackArrow.setOnClickListener {
				findNavController().popBackStack()
			}
		}

		viewLifecycleOwner.lifecycleScope.launch{
			// Keeps only the elements that really are PaymentMethod and drops any others; an empty
			// emission passes an empty list on.
			commonViewModel.paymentMethods.collectLatest { addOtherPaymentMethod((it as List<*>).filterIsInstance<PaymentMethod>()) }

		}
		// Emissions without a coupon are ignored, so a label cleared by the coupon card stays
		// empty.
		setFragmentResultListener("fragment_request_key") { _, bundle ->

			val coupon = bundle.getSerializable("key_coupon") as Coupon?
			coupon?.let {
				binding.tvCouponCode.text = it.name
				binding.cardApplyCouponCode.show()
				// A noCharge of 1 means nothing is to be paid, so the method list and
				// partial-payment text are hidden. Any other value shows the remaining amount and
				// the method list.
				if (it.noCharge == 1){
					binding.tvPayWith.hideGone()
					binding.rvPaymentMethod.hideGone()
					binding.tvPartialPayment.hideGone()
				}else {
					binding.tvPartialPayment.show()
					// For PERCENTAGE, a 20000 fee with valueNumber 10 gives 20000 - 10/100*20000 =
					// 18000. Any other benefit type subtracts a flat amount, so valueNumber 3000
					// gives 17000.
					val discountedValue =  when(it.benefitType){
						"PERCENTAGE" -> {
							val appointmentAmount = navArgs.appointment.doctor.onlineBookingFee.toDouble()
							appointmentAmount - it.valueNumber.toDouble() / 100 * appointmentAmount
						}
						else -> {
							navArgs.appointment.doctor.onlineBookingFee.toDouble() - it.valueNumber.toDouble()

						}

					}
					binding.tvPartialPayment.text = HtmlCompat.fromHtml(
						getString(
							R.string.lbl_coupon_discount,
							it.name,
							it.discountAmount,
							getString(
								R.string.string_template_mmk_amount,
								discountedValue.formatAmount()
							)
						), HtmlCompat.FROM_HTML_MODE_LEGACY
					)
					binding.tvPayWith.show()
					binding.rvPaymentMethod.show()
				}

				// Scrolls to the bottom so the newly shown payment section comes into view.
				binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
				timber.log.Timber.tag("HELLLLLL")
				timber.log.Timber.d("Coupon=$it")
				appliedCoupon = it
			}
		}
	}

	private fun openPrivacyAndPolicy() {
		findNavController().navigate(R.id.privacyPolicyFragment)
	}

	private fun openCompanyTnc() {
		findNavController().navigate(R.id.termsAndConditionsFragment)
	}

	override fun onDestroyView() {
		// Cleared so a rebuilt view starts with no method chosen. The lazy adapters outlive the
		// view, so they are detached from the destroyed RecyclerViews here.
		selectedPaymentMethod = null
		binding.rvPaymentMethod.adapter = null
		binding.rvPaymentType.adapter = null
		binding.rvService.adapter = null
		super.onDestroyView()
	}

	companion object {
		const val DEFAULT_INDEX = 0

		/**
		 * Dismisses the dialog and picks the message by appointment type. It then pops the form,
		 * posts the result to navHostViewModel and opens the result screen.
		 */
		private fun onNormalCreated(
			fragment: AppointmentPaymentMethodFragment,
			type: String
		) {
			fragment.loadingDialog.dismiss()
			val message =
				when (type) {
					"ONLINE" -> {
						"Your online appointment is successfully created."
					}
					else -> {
						fragment.getString(R.string.in_person_appointment_success)
					}
				}
			// Popping first removes this screen and the form. The navigate call below then clears
			// up to and including mainFragment before adding the result screen.
			fragment.findNavController().popBackStack(R.id.onlineInPersonAppointmentFragment, true)
			val result = AppointmentResultMessage(
				"Appointment Success",
				message,
				android.R.drawable.ic_dialog_info
			)
			fragment.navHostViewModel.processAction(NavHostViewModel.NavHostAction.AppointmentResultAction.ResultSet(result))
			fragment.findNavController().navigate(
				R.id.appointmentResultFragment,
				null,
				navOptions {
					popUpTo(R.id.mainFragment) {
						this.inclusive = true
					}
				}
			)
		}
		/**
		 * The appointment is used only for logging; the failure message is the same for both
		 * types.
		 */
		private fun onNormalFailed(fragment: AppointmentPaymentMethodFragment, curtime: OnlineInPersonAppointmentUiData) {
			with(fragment) {
				loadingDialog.dismiss()
				timber.log.Timber.d("FAILED create Appointment %s", curtime.type)

				val result = AppointmentResultMessage(
					"Appointment Failed",
					"Your appointment could not be created.",
					android.R.drawable.stat_notify_error
				)
				navHostViewModel.processAction(NavHostViewModel.NavHostAction.AppointmentResultAction.ResultSet(result))
				findNavController().navigate(
					R.id.appointmentResultFragment,
					null,
					navOptions {
						popUpTo(R.id.mainFragment) {
							this.inclusive = true
						}
					}
				)
			}
		}

		/**
		 * Follows onNormalCreated but uses a different result title. The coupon itself is only
		 * logged.
		 */
		private fun onCouponCreated(fragment: AppointmentPaymentMethodFragment, curtime: String, coupon: Coupon) {
			with(fragment) {
				loadingDialog.dismiss()
				timber.log.Timber.d("success create Appointment %s %s", coupon.noCharge, curtime)
				val message =
					when (curtime) {
						"ONLINE" -> {
							"Your online appointment is successfully created."
						}
						else -> {
							getString(R.string.in_person_appointment_success)
						}
					}

				findNavController().popBackStack(R.id.onlineInPersonAppointmentFragment, true)
				val result = AppointmentResultMessage(
					"Membership Success",
					message,
					android.R.drawable.ic_dialog_info
				)
				navHostViewModel.processAction(NavHostViewModel.NavHostAction.AppointmentResultAction.ResultSet(result))

				findNavController().navigate(
					R.id.appointmentResultFragment,
					null,
					navOptions {
						popUpTo(R.id.mainFragment) {
							this.inclusive = true
						}
					}
				)

			}


		}


		/**
		 * Behaves the same as onNormalFailed.
		 */
		private fun onCouponFailed(fragment: AppointmentPaymentMethodFragment, curtime: OnlineInPersonAppointmentUiData) {
			with(fragment) {
				loadingDialog.dismiss()
				timber.log.Timber.d("FAILED create Appointment %s", curtime.type)
				val result = AppointmentResultMessage(
					"Appointment Failed",
					"Your appointment could not be created.",
					android.R.drawable.stat_notify_error
				)
				navHostViewModel.processAction(NavHostViewModel.NavHostAction.AppointmentResultAction.ResultSet(result))
				findNavController().navigate(
					R.id.appointmentResultFragment,
					null,
					navOptions {
						popUpTo(R.id.mainFragment) {
							this.inclusive = true
						}
					}
				)
			}
		}

		/** The Book Now click as the shared click dispatcher names it. */
		fun handleClick(fragment: AppointmentPaymentMethodFragment, root: AppointmentPaymentBinding) =
			handleBookNowClick(fragment, root)

		/**
		 * The branches are checked in order. Any applied coupon wins first, so the ONLINE method
		 * check below never applies to coupon bookings. Without a coupon, an in-person booking
		 * goes to the last branch even when no method was chosen.
		 */
		fun handleBookNowClick(fragment: AppointmentPaymentMethodFragment, root: AppointmentPaymentBinding) {
			val curtime = fragment.navArgs.appointment.type
			when {
				fragment.appliedCoupon != null -> {
					// Only a coupon with noCharge exactly 0 still requires a method. With noCharge
					// 1, booking proceeds without one.
					if (fragment.appliedCoupon!!.noCharge == 0 && fragment.selectedPaymentMethod == null) {
						root.btnBookNow.showSnackbar("Choose Payment Method!")
					} else {
						fragment.sendBookNowAction()
						val coupon = fragment.appliedCoupon!!
						val curtime = fragment.navArgs.appointment.type

						// the navigation argument itself carries the booking details
						val appointment = fragment.navArgs.appointment.apply {
							// skipPayment is true only when noCharge is 1. The package fields are
							// nulled because the coupon replaces the package.
							paymentType = "COUPON"
							packageId = null
							packageServiceId = null
							skipPayment = coupon.noCharge == 1
							couponCode = coupon.code
						}
						timber.log.Timber.tag("appointment")
						timber.log.Timber.d("appointment selected payment method: %s", fragment.selectedPaymentMethod)

						// A new dialog is built for each request and replaces any earlier one in
						// the field.
						fragment.loadingDialog = fragment.prepareLoadingDialog()
						fragment.loadingDialog.show()
						fragment.paymentMethodViewModel.createOnlineAppointment(
							data = appointment,
							onSuccess = CouponAppointmentCreatedHandler(fragment, curtime, coupon),
							onError = CouponAppointmentFailedHandler(fragment, appointment)
						)
					}
				}

				// ONLINE with no coupon and no chosen method stops here with a snackbar and sends
				// nothing.
				curtime == "ONLINE" && fragment.selectedPaymentMethod == null -> {
					val snackbar = Snackbar.make(root.root, "Choose Payment Method!", Snackbar.LENGTH_LONG)
					snackbar.show()
					snackbar.setAction("Ok") {
						snackbar.show()
					}
					snackbar.show()
				}

				else -> {
					fragment.sendBookNowAction()
					val curtime = fragment.navArgs.appointment.type
					val appointment = fragment.navArgs.appointment.apply {
						// A missing method becomes an empty string, which is the in-person case.
						paymentType = fragment.selectedPaymentMethod ?: ""
						packageId = fragment.packageId
						packageServiceId = fragment.packageItemId
					}
					// This is set outside the apply block but on the same mutated
					// navigation-argument object.
					appointment.skipPayment = fragment.isPartialPayment
					timber.log.Timber.tag("appointment")
					timber.log.Timber.d("appointment selected payment method: %s", fragment.selectedPaymentMethod)
					fragment.loadingDialog = fragment.prepareLoadingDialog()
					fragment.loadingDialog.show()
					// The same view-model call is used for every appointment type; only the
					// handlers differ from the coupon path.
					fragment.paymentMethodViewModel.createOnlineAppointment(
						data = appointment,
						onSuccess = NormalAppointmentCreatedHandler(fragment, curtime),
						onError = NormalAppointmentFailedHandler(fragment, appointment)
					)
				}
			}
		}
	}
}
