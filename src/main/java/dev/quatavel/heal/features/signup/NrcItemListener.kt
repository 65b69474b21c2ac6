/*
 * Applies a picked Nrc. The input shows its name while the view model stores serverUsedNrcName, so
 * the displayed and stored values may differ.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding
import model.Nrc

internal class NrcItemListener(
    private val fragment: NewSignUpFragment,
    private val binding: SignUpBinding
) : Function2<Int, Nrc, Unit> {

    override fun invoke(p1: Int, p2: Nrc) {
        binding.nrcCodeInput.setText(p2.name)

        fragment.torlaVanViewModel.uiData.nrcCode = p2.serverUsedNrcName
    }
}
