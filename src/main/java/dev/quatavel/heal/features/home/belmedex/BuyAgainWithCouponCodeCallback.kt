/*
 * Handles a purchase-package result when buying again with a coupon. It first records the result
 * on the fragment. It then either opens a payment-method bottom sheet or, when payment is
 * restricted, requests payment data at once using the coupon. In the sheet, choosing a method
 * writes it to the fragment's selectedPaymentMethod, and the buy button hands the coupon, result,
 * fragment, binding and dialog to CouponPaymentClickListener. The restricted path sends its
 * outcome to BuyAgainSuccessCallback or BuyAgainFailureCallback.
 */
package dev.quatavel.heal.features.home.belmedex

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomSheetPaymentMethodBinding
import app.listdialog.DefaultSelectionPredicate
import app.model.PurchasePackageResult
import app.nav.packages.ChooseFacilityCouponListener
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import app.ui2.hideGone
import app.ui2.show
import appointment.LocalPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.coupon.model.Coupon
import timber.log.Timber
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.selection.SelectionTracker
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import navigation.ondemand.DismissClickListener
import payment2.PurchasePackageUseCase

/**
 * One instance serves one coupon. The fragment supplies the context, layout inflater and shared
 * purchase state, so it must be attached when invoked, because requireContext throws otherwise.
 */
class BuyAgainWithCouponCodeCallback(
    private val fragment: ChooseFacilityFragment,
    private val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {
    override fun invoke(purchasePackageResult: PurchasePackageResult, isRestrictPayment: Boolean) {
        // Both fields are set before either branch runs, so the success callbacks can later read
        // purchaseAmount and paymentMethodRouter's expiredDate whichever path was taken.
        fragment.purchaseAmount = purchasePackageResult.id
        fragment.paymentMethodRouter = purchasePackageResult
        if (!isRestrictPayment) {
            Timber.tag("package-facility").d("Coupon = ${coupon.noCharge}")
            Timber.tag("package-facility").d("Coupon = $coupon")
            val builder =
                BottomSheetDialog(fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle)
            val bindingSheet = BottomSheetPaymentMethodBinding.inflate(fragment.layoutInflater)
            bindingSheet.couponCodeText.text = coupon.name
            bindingSheet.rvPaymentMethod.layoutManager = LinearLayoutManager(fragment.requireContext())
            // A noCharge of exactly 1 hides the method list; any other value, including 0, shows
            // it.
            if (coupon.noCharge == 1) {
                bindingSheet.rvPaymentMethod.hideGone()
            } else {
                bindingSheet.rvPaymentMethod.show()
            }
            // The click handler stores the picked method on the fragment. The success callbacks
            // read selectedPaymentMethod with !!, so a method must have been chosen here.
            val paymentMethodAdapter by lazy {
                CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> fragment.selectedPaymentMethod = method }
            }
            bindingSheet.rvPaymentMethod.adapter = paymentMethodAdapter
            // SelectionTracker.Builder reads the adapter from the RecyclerView, which is why the
            // adapter is set on the line above. Keys are stored as Long.
            val localSelectionTracker = SelectionTracker.Builder("payment_method_selection",
                bindingSheet.rvPaymentMethod,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(bindingSheet.rvPaymentMethod, 1),
                StorageStrategy.createLongStorage()
            ).run {
                withSelectionPredicate(DefaultSelectionPredicate())
                build()
            }
            // The tracker is given to the adapter before any list is submitted, so rows already
            // have selection state when they bind.
            paymentMethodAdapter.selectionTracker = localSelectionTracker

            // Two fixed methods are offered, each with an icon and the same string passed twice.
            paymentMethodAdapter.submitList(listOf(
                LocalPaymentMethod(
                    R.drawable.ic_wavepay,
                    "WAVE",
                    "WAVE"
                ),
                LocalPaymentMethod(
                    R.drawable.ic_2c2p,
                    "2C2P",
                    "2C2P"
                )
            ))
            // The sheet is shown first; the cancel, buy and coupon-card listeners below all
            // receive this same dialog instance.
            builder.setContentView(bindingSheet.root)
            builder.show()
            bindingSheet.cancelButton.setOnClickListener(
                DismissClickListener(builder, 13)
            )
            bindingSheet.buyNowButton.setOnClickListener(CouponPaymentClickListener(
                coupon,
                purchasePackageResult,
                fragment,
                bindingSheet,
                builder,
                0
            ))
            bindingSheet.couponCodeCard.setOnClickListener(
                ChooseFacilityCouponListener(
                    fragment,
                    builder,
                    3
                )
            )
            // Returning here keeps the restricted-payment request below from also running once the
            // sheet is open.
            return
        }
        // inject coupon code details
        val purchasePackageParam = PurchasePackageUseCase.PurchasePackageParams(
            purchasePackageResult.id,
            "COUPON",
            coupon.code,
        )
        // On the restricted path no sheet is shown. paymentType is reset to 0, and payment data is
        // requested with a COUPON param built from the result id and the coupon code.
        fragment.paymentType = 0
        fragment.viewModel.getPaymentData(purchasePackageParam,
            BuyAgainSuccessCallback(
                fragment
            ), BuyAgainFailureCallback(
                fragment
            )
        )
    }
}
