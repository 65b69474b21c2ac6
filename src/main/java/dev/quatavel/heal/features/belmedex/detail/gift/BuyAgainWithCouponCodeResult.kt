/*
 * Builds the callback run when a buy-again purchase with a coupon returns a result. It stores the
 * result on the fragment. When isNoCharge is true, it charges the coupon directly through
 * purchaseViewModel.getPaymentData. Otherwise it opens a bottom sheet that lists two local payment
 * methods with selection tracking. In that sheet, buy now hands the coupon, result, binding and
 * sheet to getPaymentDataForApplyingWithCoupon, and the coupon card opens the coupon dialog.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PurchasePackageResult
import app.ui2.hideGone
import app.ui2.show
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import app.listdialog.DefaultSelectionPredicate
import appointment.LocalPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import m1.f0_2
import m1.g0_2
import app.binding.BottomSheetPaymentMethodBinding
import payment2.PurchasePackageUseCase

internal fun PurchaseGiftPackageFragment.buyAgainWithCouponCodeResult(coupon: Coupon) =
    fun(paymentResult: PurchasePackageResult, isNoCharge: Boolean) {

        // The success callbacks read both fields later: pendingRequestId becomes
        // purchasePackageId, and paymentResult supplies the expiry date.
        pendingRequestId = paymentResult.id
        this.paymentResult = paymentResult

        // A no-charge purchase skips method selection: the result id and coupon code are sent with
        // payment type COUPON, and the outcome goes to the coupon success or error callback.
        if (isNoCharge) {

            val param = PurchasePackageUseCase.PurchasePackageParams(
                autoId = paymentResult.id,
                paymentType = "COUPON",
                couponCode = coupon.code
            )
            paymentType = 0

            purchaseViewModel.getPaymentData(
                param,
                buyAgainWithCouponPaymentSuccess(),
                buyAgainWithCouponPaymentError()
            )


        } else { // handle bottom sheet here

            val bottomSheet = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
            val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
            bottomSheetBinding.couponCodeText.setText(coupon.name)

            val paymentMethodList: RecyclerView = bottomSheetBinding.rvPaymentMethod
            paymentMethodList.layoutManager = LinearLayoutManager(requireContext())

            // This check uses coupon.noCharge == 1, separate from isNoCharge; when it is 1 the
            // method list is hidden, but the sheet still opens with its buttons.
            if (coupon.noCharge == 1) {

                bottomSheetBinding.rvPaymentMethod.hideGone()
            } else {

                bottomSheetBinding.rvPaymentMethod.show()
            }

            val paymentMethodAdapter by lazy {
                CommonBottomSheetAdapter { position, item ->
                }
            }
            paymentMethodList.adapter = paymentMethodAdapter

            paymentMethodAdapter.selectionTracker = f0_2.a_2(
                paymentMethodList,
                PositionKeyProvider(),
                RecyclerDetailsLookup(paymentMethodList),
                g0_2.a_2()
            ).apply {
                f = DefaultSelectionPredicate()
            }.a()


            val wavePay = LocalPaymentMethod(
                icon = R.drawable.ic_wavepay,
                name = "WAVE",
                type = "WAVE"
            )
            val binancePay = LocalPaymentMethod(
                icon = R.drawable.ic_2c2p,
                name = "2C2P",
                type = "2C2P"
            )

            // The list order sets each method's adapter position: WAVE first, then 2C2P.
            paymentMethodAdapter.submitList(listOf(wavePay, binancePay))

            bottomSheet.setContentView(bottomSheetBinding.root)
            bottomSheet.show()

            bottomSheetBinding.cancelButton.setOnClickListener {
                bottomSheet.dismiss()
            }

            // The sheet is passed along; the applying success and failure callbacks here each take
            // a BottomSheetDialog and dismiss it.
            bottomSheetBinding.buyNowButton.setOnClickListener {
                getPaymentDataForApplyingWithCoupon(
                    coupon,
                    paymentResult,
                    bottomSheetBinding,
                    bottomSheet
                )
            }

            bottomSheetBinding.couponCodeCard.setOnClickListener {
                showCouponDialogue(bottomSheet)
            }
        }
    }
