package dev.quatavel.heal.features.home.belmedex.gift

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import dev.quatavel.heal.domain.coupon.model.CouponQuery

/**
 * Where the gift purchase screen goes: the coupon list (to pick a facility or a coupon for the
 * package and receiver), and the success screen.
 */
object HomePurchaseGiftFragmentDirections {

    private class ToCouponList(
        val uiData: PackageDetail,
        val receiverData: GiftReceiver?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_homePurchaseGiftFragment_to_couponListFragment

        // The coupon list asks for package coupons of this package, for the receiver, at the package's first facility (the screen's default).
        override val arguments = bundleOf("uiData" to uiData, "receiverData" to receiverData, "coupon_query_key" to CouponQuery("PACKAGE", null, null, null,
            uiData.id, receiverData?.id ?: 0L, uiData.facilityList.first().id.toLong(), uiData.facilityList.first().name))
    }

    fun giftPackageFacilityFragment(uiData: PackageDetail, receiverData: GiftReceiver?): NavDirections =
        ToCouponList(uiData, receiverData)

    fun giftPackageCouponAssignFragment(uiData: PackageDetail, receiverData: GiftReceiver): NavDirections =
        ToCouponList(uiData, receiverData)

    fun purchaseGiftToPurchaseSuccessAction(successUiData: PackageSuccessPaymentUiData): NavDirections =
        HomePurchaseGiftToPurchaseSuccessAction(successUiData)
}
