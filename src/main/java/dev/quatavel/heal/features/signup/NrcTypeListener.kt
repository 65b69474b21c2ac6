/*
 * Writes the picked NRC type to both the input and the view model's uiData, keeping the two equal.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding

internal class NrcTypeListener(
    private val fragment: NewSignUpFragment,
    private val binding: SignUpBinding
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        binding.nrcTypeInput.setText(p2)

        fragment.torlaVanViewModel.uiData.nrcType = p2
    }
}
