package dev.quatavel.heal.features.signup

import logging.AppLogger

class ReferralFilledCheck(
    private val value: Any,
    private val fragment: NewSignUpFragment,
) {
    suspend operator fun invoke() {

        // Throws unless the value is a String; empty codes are ignored.
        val code = value as String
        if(code.isNotEmpty()){
            AppLogger.log("Referral code is filled.")
            fragment.torlaVanViewModel.setReferralCode(code)
        }
    }
}
