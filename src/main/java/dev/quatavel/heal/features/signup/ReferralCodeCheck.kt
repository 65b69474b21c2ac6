/*
 * When the referral field is non-empty and the received flag is false, copies the field's text
 * into the fragment's inputFlow.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding

class ReferralCodeCheck(
    private val value: Any,
    private val binding: SignUpBinding,
    private val fragment: NewSignUpFragment,
) {
    suspend operator fun invoke() {

        // A non-Boolean value throws ClassCastException here.
        val is_referral_code_valid = value as Boolean
        if (binding.edReferralCode.text.isNotEmpty() && !is_referral_code_valid) {
            fragment.inputFlow.value = binding.edReferralCode.text.toString()
        }
    }
}
