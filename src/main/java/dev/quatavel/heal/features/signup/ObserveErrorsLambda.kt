/*
 * Collects the shared view model's error lists and shows each list as a dialog until collection
 * ends or is cancelled.
 */
package dev.quatavel.heal.features.signup


class ObserveErrorsLambda(private val fragment: NewSignUpFragment) {
    suspend operator fun invoke() {
        fragment.commonViewModel.value.errors.collect { items ->
            ShowErrorsLambda(fragment)(items)
        }
    }
}
