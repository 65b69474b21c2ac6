/*
 * Keeps the fragment's nationalityNames in step with titleFlow, turning each successful list into
 * a string array and ignoring other states.
 */
package dev.quatavel.heal.features.signup

import kotlinx.coroutines.flow.collectLatest
import app.result2.Resource

class CollectNationalityNames(
    private val fragment: NewSignUpFragment
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished block when a newer value arrives.
        fragment.signUpViewModel.titleFlow.collectLatest {
            if (it is Resource.Success) {
                fragment.nationalityNames = it.value.map { it.toString() }.toTypedArray()

            }
        }
    }
}
