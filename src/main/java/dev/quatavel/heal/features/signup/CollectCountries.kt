/*
 * Collects nationality results and, on each success, stores the country names as text and
 * pre-fills the nationality field; other resource states change nothing.
 */
package dev.quatavel.heal.features.signup

import kotlinx.coroutines.flow.collectLatest
import app.result2.Resource

internal suspend fun NewSignUpFragment.collectCountries() {
    signUpViewModel.nationalityFlow.collectLatest { resource ->
        if (resource is Resource.Success) {
            countryNames = resource.value.map { it.toString() }.toTypedArray()
            // The first name containing Myanmar is preselected; with no match the index is -1 and
            // the field is cleared.
            val myanmarIndex = countryNames.indexOfFirst { it.contains("Myanmar") }
            binding.nationality.setText(
                if (myanmarIndex != -1) {
                    countryNames[myanmarIndex].toString()
                } else {
                    ""
                },
            )
        }
    }
}
