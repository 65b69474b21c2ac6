/*
 * Continues a coupon purchase once the package purchase result arrives, and first stores that
 * result on the fragment. If the package was already purchased, it asks the view model for payment
 * data with a COUPON discount and passes success and failure callbacks built on the fragment.
 * Otherwise it opens a bottom sheet that offers two payment methods through a selection tracker.
 * The sheet's buy, cancel and coupon-card buttons are wired to the listeners built below.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import app.binding.BottomSheetPaymentMethodBinding
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.home.belmedex.BelmeDexCouponPaymentClickListener
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import appointment.LocalPaymentMethod
import app.listdialog.DefaultSelectionPredicate
import app.nav.home2.HomePurchaseGiftCouponListener
import app.model.PurchasePackageResult
import payment2.PurchasePackageUseCase
import tracker.AdapterConfig
import tracker.SelectionTracker
import app.ui2.hideGone
import app.ui2.show

class BuyAgainWithCouponCodeSubmit(
    val fragment: HomePurchaseGiftFragment,
    val coupon: Coupon
) : (PurchasePackageResult, Boolean) -> Unit {
    override fun invoke(
        result: PurchasePackageResult,
        hasPackageAlreadyPurchased: Boolean
    ) {
        // The id and the full result are both kept on the fragment because later callbacks read
        // them back, for example the success handlers that read purchaseResult.id.
        fragment.purchasePackageId = result.id
        val purchasedPackageFacilityId = fragment.purchasePackageId
        fragment.purchaseResult = result

        // A true flag skips method selection entirely and goes straight to fetching payment data
        // for the coupon.
        if (hasPackageAlreadyPurchased) {
            val couponCode = coupon.code
            val param = PurchasePackageUseCase.PurchasePackageParams(
                packageId = purchasedPackageFacilityId,
                discountType = "COUPON",
                discountCode = couponCode
            )

            // The status is reset to zero before the request, which is the same value the retry
            // error callback sets.
            fragment.paymentStatus = 0

            fragment.viewModel().getPaymentData(
                param,
                BuyAgainWithCouponCodeSuccess(fragment),
                BuyAgainWithCouponCodeFailure(fragment)
            )
        } else {
            val bottomSheetDialog = BottomSheetDialog(
                fragment.requireContext(),
                R.style.UpdateProfileBottomSheetStyle
            )
            val dialogBinding =
                BottomSheetPaymentMethodBinding.inflate(fragment.layoutInflater)
            dialogBinding.couponCodeText.text = coupon.name
            val paymentList = dialogBinding.rvPaymentMethod
            paymentList.layoutManager = LinearLayoutManager(fragment.requireContext())
            // Only a noCharge value of exactly 1 hides the method list, and any other value such
            // as 0 shows it. The adapter, tracker and items below are still set up in both cases.
            if (coupon.noCharge == 1) {
                paymentList.hideGone()
            } else {
                paymentList.show()
            }
            // The lazy value is read on the next line, so the adapter is created at once. Each
            // later read of value returns that same instance, so the tracker and list reach the
            // adapter the recycler uses.
            val paymentMethodAdapter = lazy { fragment.createPaymentMethodAdapter() }
            paymentList.adapter = paymentMethodAdapter.value

            // The key provider and details lookup feed the selection tracker built next. The
            // tracker is assigned to the adapter before the list is submitted.
            val bookKeyProvider = PositionKeyProvider(0)
            val bookDetailsLookup = RecyclerDetailsLookup(paymentList, 1)

            val trackerBuilder = SelectionTracker.Builder(
                paymentList,
                bookKeyProvider,
                bookDetailsLookup,
                AdapterConfig.SelectionStorageFactoryBuilder()
            )
            // The selection predicate must be set on the builder before build, since the tracker
            // is created from the builder's state at that point.
            trackerBuilder.selectionPredicate = DefaultSelectionPredicate()
            val tracker = trackerBuilder.build()

            paymentMethodAdapter.value.selectionTracker = tracker

            // Two fixed choices are offered, and each uses the same string for both of its text
            // fields.
            paymentMethodAdapter.value.submitList(
                listOf(
                    LocalPaymentMethod(
                        R.drawable.ic_wavepay,
                        "WAVE",
                        "WAVE"
                    ),
                    LocalPaymentMethod(
                        R.drawable.ic_2c2p,
                        "2C2P",
                        "2C2P"
                    ),
                )
            )

            // The content view is set before show, so the sheet opens with the inflated layout.
            bottomSheetDialog.setContentView(dialogBinding.root)

            bottomSheetDialog.show()

            // Cancel only dismisses the sheet and leaves the purchase result and id stored on the
            // fragment.
            dialogBinding.cancelButton.setOnClickListener { bottomSheetDialog.dismiss() }

            // The buy button's listener receives the coupon, the purchase result, the fragment,
            // this binding and the open dialog.
            dialogBinding.buyNowButton.setOnClickListener(
                BelmeDexCouponPaymentClickListener(
                    coupon,
                    result,
                    fragment,
                    dialogBinding,
                    bottomSheetDialog,
                    1
                )
            )

            // Tapping the coupon card is handled by a separate listener that receives the fragment
            // and this dialog.
            dialogBinding.couponCodeCard.setOnClickListener(
                HomePurchaseGiftCouponListener(
                    fragment,
                    bottomSheetDialog,
                    3
                )
            )
        }
    }
}
