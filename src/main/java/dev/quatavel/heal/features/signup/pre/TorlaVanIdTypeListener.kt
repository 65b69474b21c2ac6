/*
 * Switches the identity-number inputs to match the chosen id-type index. It clears the inputs that
 * get hidden and writes the chosen label into tvIdType.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import app.ui2.hideGone
import app.ui2.show

internal class TorlaVanIdTypeListener(
    private val binding: TorlaVanBinding,
) : (Int, String) -> Unit {

  override fun invoke(i: Int, s: String) {
    // Index 0 shows the NRC group and clears the passport field. Index 1 shows the passport field
    // and clears all NRC fields. Any other index, for example 2, hides both inputs and the label
    // and clears everything.
    when (i) {
      0 -> {
        binding.edPassport.hideGone()
        binding.edPassport.setText("")
        binding.llNrc.show()
        binding.tvIdNumberLbl.show()
      }
      1 -> {
        binding.edPassport.show()
        binding.tvNrcNo.setText("")
        binding.tvNrcType.setText("")
        binding.tvNrcCode.setText("")
        binding.edNrc.setText("")
        binding.llNrc.hideGone()
        binding.tvIdNumberLbl.show()
      }
      else -> {
        binding.edPassport.hideGone()
        binding.llNrc.hideGone()
        binding.tvIdNumberLbl.hideGone()
        binding.edPassport.setText("")
        binding.tvNrcNo.setText("")
        binding.tvNrcType.setText("")
        binding.tvNrcCode.setText("")
        binding.edNrc.setText("")
      }
    }
    // The label is written for every index, the hiding branch included.
    binding.tvIdType.setText(s)
  }
}
