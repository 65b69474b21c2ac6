/*
 * Casts the result to a success, throwing ClassCastException for any other Resource, and only logs
 * that the referral code is correct.
 */
package dev.quatavel.heal.features.signup.pre

import timber.log.Timber
import app.result2.Resource

class ReferralCorrectAction(private val result: Resource<*>) {
    suspend fun run() { val confirmation = (result as Resource.Success<Unit>).value; Timber.d("Referral code is correct") }
}
