package dev.quatavel.heal.features.belmedex.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.coupon.model.CouponQuery

/**
 * Where the facility and payment screen leads. A facility is chosen with its coupon on the coupon
 * list (apply_coupon_nav_graph), which hands the coupon back under "fragment_request_key" with
 * the facility it was applied for; the coupon list reads its query from "coupon_query_key". The
 * query's patientId is the buyer's (the screen's signed-in patient), whose coupons the list asks for.
 */
object PackageFacilityFragmentDirections {

    private class ToCouponList(private val query: CouponQuery) : NavDirections {
        override val actionId: Int = R.id.apply_coupon_nav_graph
        override val arguments: Bundle get() = bundleOf("coupon_query_key" to query)
    }

    fun actionPackageFacilityToFacility(selectedFacilityId: Int, packageId: Int, patientId: Long): NavDirections =
        ToCouponList(
            CouponQuery("PACKAGE", null, null, null, packageId.toLong(), patientId, selectedFacilityId.toLong())
        )

    fun actionPackageFacilityToCoupon(
        packageId: Int,
        packageTitle: String,
        packageSubtitle: String,
        packagePrice: Int,
        selectedFacilityId: Int,
        selectedFacilityName: String,
        patientId: Long,
    ): NavDirections = ToCouponList(
        CouponQuery(
            "PACKAGE", null, null, null, packageId.toLong(), patientId,
            selectedFacilityId.toLong(), selectedFacilityName
        )
    )
}
