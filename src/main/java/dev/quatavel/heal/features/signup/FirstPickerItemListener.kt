/*
 * Copies a picked string into the first picker input; an empty pick leaves the current text
 * unchanged.
 */
package dev.quatavel.heal.features.signup

internal class FirstPickerItemListener(
    private val fragment: NewSignUpFragment
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        if (p2.isNotEmpty()) {
            fragment.binding.firstPickerInput.setText(p2)
        }
    }
}
