/*
 * Asks torlaVanViewModel to check the received referral code, ignoring empty strings.
 */
package dev.quatavel.heal.features.signup

import timber.log.Timber

class ReferralFilledCheck(
    private val value: Any,
    private val fragment: NewSignUpFragment,
) {
    suspend operator fun invoke() {

        // A non-String value throws ClassCastException.
        val code = value as String
        if(code.isNotEmpty()){
            Timber.d("Referral code is filled.")
            fragment.torlaVanViewModel.checkReferralCode(code)
        }
    }
}
