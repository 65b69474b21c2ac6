/*
 * Applies a chosen NRC entry. tvNrcCode shows its name, while uiData.nrcCode stores its
 * serverUsedNrcName.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import model.Nrc

internal class TorlaVanNrcItemListener(
    private val binding: TorlaVanBinding,
    private val fragment: TorlaVanFragment,
) : (Int, Nrc) -> Unit {

  override fun invoke(index: Int, item: Nrc) {
    binding.tvNrcCode.setText(item.name)
    // The stored value can differ from what is displayed.
    fragment.torlaVanViewModel.uiData.nrcCode = item.serverUsedNrcName
  }
}
