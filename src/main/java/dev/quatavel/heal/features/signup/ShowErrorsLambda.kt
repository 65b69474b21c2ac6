/*
 * Shows the given error strings in a list dialog built by AppSettingsNavigator.
 */
package dev.quatavel.heal.features.signup

import navigation.AppSettingsNavigator

class ShowErrorsLambda(private val fragment: NewSignUpFragment) {
    suspend operator fun invoke(items: List<String>) {
        // requireContext throws if the fragment is not attached.
        val ctx = fragment.requireContext()
        AppSettingsNavigator.createListDialog(ctx, items.toTypedArray()).show()
    }
}
