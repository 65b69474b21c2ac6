/*
 * Applies a picked NRC number. It fills the input, requests that number's data, and resets the
 * dependent code and type in both the UI and uiData.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding
import kotlin.jvm.internal.Ref

internal class SelectedNrcListener(
    private val fragment: NewSignUpFragment,
    private val binding: SignUpBinding,
    val selectedRef: Ref.ObjectRef<String?>
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        // Only a different pick clears sectionItems; code and type reset regardless. selectedRef
        // is updated last so this check still sees the previous value.
        if (selectedRef.element != p2) {
            fragment.sectionItems = emptyArray()
        }

        binding.nrcNoInput.setText(p2)

        fragment.torlaVanViewModel.getNrcById(p2)

        fragment.torlaVanViewModel.uiData.nrcNo = p2

        binding.nrcCodeInput.setText("")

        fragment.torlaVanViewModel.uiData.nrcCode = ""

        binding.nrcTypeInput.setText("")

        fragment.torlaVanViewModel.uiData.nrcType = ""

        selectedRef.element = p2
    }
}
