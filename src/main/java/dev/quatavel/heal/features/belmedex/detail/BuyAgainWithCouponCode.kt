/*
 * Handles the outcome of a package purchase request made with a coupon. It stores the payment id
 * and result on the fragment, then takes one of two paths. If nothing is charged, it sends the
 * coupon payment straight to the view model. Otherwise it opens a bottom sheet where the user
 * picks one of two payment methods. The success handlers in this package read the stored
 * lastPaymentId and paymentResult when they build the receipt data.
 */
package dev.quatavel.heal.features.belmedex.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import app.binding.BottomSheetPaymentMethodBinding
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.home.belmedex.CouponPaymentClickListener
import navigation.ondemand.DismissClickListener
import app.navigation.CouponOptionClickListener
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import appointment.LocalPaymentMethod
import app.listdialog.DefaultSelectionPredicate
import app.model.PurchasePackageResult
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import timber.log.Timber
import payment2.PurchasePackageUseCase
import app.ui2.hideGone
import app.ui2.show

internal class BuyAgainWithCouponCode(
    private val fragment: PackageFacilityFragment,
    private val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {

    override fun invoke(result: PurchasePackageResult, noCharge: Boolean) {
        // These are stored before branching so that both paths leave them set on the fragment.
        fragment.lastPaymentId = result.id
        fragment.paymentResult = result

        val paymentId = result.id

        if (noCharge) {
            // The request pairs the payment id with the fixed channel string "COUPON" and the
            // coupon's code, so no payment method is chosen on this path.
            val params = PurchasePackageUseCase.PurchasePackageParams(
                paymentId,
                "COUPON",
                coupon.code
            )

            fragment.paymentMode = 0

            // On success this goes to BuyAgainPaymentSuccessHandler. On error it goes to
            // BuyAgainWithCouponCodeError, which hides the loading bar and shows the message.
            fragment.viewModel.getPaymentData(
                params,
                BuyAgainPaymentSuccessHandler(fragment),
                BuyAgainWithCouponCodeError(fragment)
            )
        } else {
            Timber.tag("package-facility")
                .d("showPaymentMethodChooserBottomSheetWithCouponCode = ${coupon.type}")

            // In this branch a charge may be due, so the user is shown a sheet titled with the
            // coupon's name.
            val bottomSheetDialog = BottomSheetDialog(
                fragment.requireContext(),
                R.style.UpdateProfileBottomSheetStyle
            )
            val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(fragment.layoutInflater)
            bottomSheetBinding.tvTitle.text = coupon.name
            bottomSheetBinding.rvPaymentMethod.layoutManager =
                LinearLayoutManager(fragment.requireContext())

            // Coupons of type 1 need no payment method choice
            if (coupon.noCharge == 1) {
                // The check reads coupon.noCharge, not the noCharge argument; when it equals 1 the
                // method list is removed from the layout.
                bottomSheetBinding.rvPaymentMethod.hideGone()
            } else {
                bottomSheetBinding.rvPaymentMethod.show()
            }

            // Because of the lazy delegate, the factory runs on the first read below, and that
            // single instance then gets the tracker and the list.
            val paymentMethodAdapter by lazy {
                CouponPaymentMethodAdapterFactory(fragment).invoke()
            }
            // The selection tracker is built from this RecyclerView, so the adapter has to be
            // attached before the builder is created.
            bottomSheetBinding.rvPaymentMethod.adapter = paymentMethodAdapter

            // Single selection of a payment method
            val trackerBuilder = SelectionTracker.Builder("selection-1",
                bottomSheetBinding.rvPaymentMethod,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(bottomSheetBinding.rvPaymentMethod, 1),
                StorageStrategy.createLongStorage()
            )
            trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
            paymentMethodAdapter.selectionTracker = trackerBuilder.build()

            // The list always holds exactly two fixed entries, each with an icon and two identical
            // strings.
            paymentMethodAdapter.submitList(
                listOf(
                    LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                    LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
                )
            )

            // The content view is set before show() so that the sheet opens with the inflated
            // layout.
            bottomSheetDialog.setContentView(bottomSheetBinding.root)
            bottomSheetDialog.show()

            bottomSheetBinding.btnClose.setOnClickListener(
                DismissClickListener(bottomSheetDialog, 22)
            )
            // Confirm receives the coupon, the purchase result, the binding and the dialog, so it
            // can work from the sheet's current selection.
            bottomSheetBinding.btnConfirm.setOnClickListener(
                CouponPaymentClickListener(
                    coupon,
                    result,
                    fragment,
                    bottomSheetBinding,
                    bottomSheetDialog,
                    2
                )
            )
            bottomSheetBinding.tvApplyCoupon.setOnClickListener(
                CouponOptionClickListener(fragment, bottomSheetDialog, 3)
            )
        }
    }
}
