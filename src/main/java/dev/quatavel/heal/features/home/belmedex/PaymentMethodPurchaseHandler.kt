/*
 * Handles a failed purchase by clearing the loading view and dismissing the sheet.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.a_2
import app.model.PurchasePackageParam
import app.ui2.hideGone

/**
 * The error text is ignored, and the failed params go to showPurchaseAgainDialog so the purchase
 * can be retried.
 */
internal fun PaymentMethodPurchaseHandler(
    fragment: ChooseFacilityFragment,
    bottomSheet: a_2,
) = { _: String, errParams: PurchasePackageParam ->
    fragment.binding.pbLoading.hideGone()
    bottomSheet.dismiss()
    fragment.showPurchaseAgainDialog(errParams)
} as (String, PurchasePackageParam) -> Unit
