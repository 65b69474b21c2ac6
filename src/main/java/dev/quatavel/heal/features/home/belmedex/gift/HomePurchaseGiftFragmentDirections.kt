package dev.quatavel.heal.features.home.belmedex.gift

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.nav.home2.HomePurchaseGiftToPurchaseSuccessAction
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData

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

        override val arguments = bundleOf("uiData" to uiData, "receiverData" to receiverData)
    }

    fun giftPackageFacilityFragment(uiData: PackageDetail, receiverData: GiftReceiver?): NavDirections =
        ToCouponList(uiData, receiverData)

    fun giftPackageCouponAssignFragment(uiData: PackageDetail, receiverData: GiftReceiver): NavDirections =
        ToCouponList(uiData, receiverData)

    fun purchaseGiftToPurchaseSuccessAction(successUiData: PackageSuccessPaymentUiData): NavDirections =
        HomePurchaseGiftToPurchaseSuccessAction(successUiData)
}
