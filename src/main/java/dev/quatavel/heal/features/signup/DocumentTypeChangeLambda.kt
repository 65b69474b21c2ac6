/*
 * Switches the sign-up form between two ID inputs and always writes the chosen label into
 * tvIdType.
 */
package dev.quatavel.heal.features.signup

import app.binding.SignUpBinding
import app.ui2.hideGone
import app.ui2.show

class DocumentTypeChangeLambda(
    private val binding: SignUpBinding
) : (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) = binding.run {
        // Index 0 clears the passport field and shows llNrc, and index 1 does the reverse; any
        // other index changes only the label.
        when (index) {
            0 -> {
                edPassport.hideGone()
                edPassport.setText("")
                llNrc.show()
            }

            1 -> {
                edPassport.show()
                nrc.setText("")
                llNrc.hideGone()
            }
        }
        tvIdType.setText(item)
    }
}
