package dev.quatavel.heal.features.signup

import app.datastore.FlowUtils

class ObserveErrorsLambda(private val fragment: NewSignUpFragment) {
    suspend operator fun invoke() {
        // Every emitted error list opens its own new dialog.
        FlowUtils.collectWithBlock(fragment.commonViewModel.value.errors) { items ->
            ShowErrorsLambda(fragment)(items)
        }
    }
}
