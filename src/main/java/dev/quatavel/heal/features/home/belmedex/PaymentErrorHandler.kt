/*
 * Builds the error callback for payments, which clears the fragment's loading view, dismisses the
 * given sheet, then shows the message.
 */
package dev.quatavel.heal.features.home.belmedex

import com.google.android.material.bottomsheet.a_2
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import app.ui2.hideGone

/**
 * The steps run in order, and the message dialog uses the app's OK label as its button.
 */
internal fun PaymentErrorHandler(
    fragment: ChooseFacilityFragment,
    bottomSheet: a_2,
) = { errorMsg: String ->
    fragment.binding.pbLoading.hideGone()
    bottomSheet.dismiss()
    fragment.requireContext().showErrorMessage(errorMsg, fragment.getString(R.string.lbl_ok))
} as (String) -> Unit
