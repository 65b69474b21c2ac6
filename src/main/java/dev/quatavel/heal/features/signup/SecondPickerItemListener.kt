/*
 * Copies the picked string into the second picker input; an empty string clears it.
 */
package dev.quatavel.heal.features.signup

internal class SecondPickerItemListener(private val fragment: NewSignUpFragment) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        fragment.binding.secondPickerInput.setText(p2)
    }
}
