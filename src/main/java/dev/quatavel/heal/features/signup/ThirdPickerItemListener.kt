/*
 * Copies the picked string into the third picker input; the index argument is ignored.
 */
package dev.quatavel.heal.features.signup

internal class ThirdPickerItemListener(
    private val fragment: NewSignUpFragment
) : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        fragment.binding.thirdPickerInput.setText(p2)
    }
}
