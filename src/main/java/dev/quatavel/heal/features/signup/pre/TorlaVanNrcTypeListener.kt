package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import kotlin.jvm.internal.Ref
import model.Nrc

internal class TorlaVanNrcTypeListener(
    private val previousItem: Ref.ObjectRef<String>,
    private val fragment: TorlaVanFragment,
    private val binding: TorlaVanBinding,
) : (Int, String) -> Unit {

  /**
   * Any selection, even a repeat of the same type, resets the code and number. Only the cached
   * items depend on a real change.
   */
  override fun invoke(index: Int, item: String) {
    // A different NRC number invalidates the cached NRC entries.
    if (previousItem.element != item) fragment.items = emptyArray<Nrc>()
    binding.tvNrcNo.setText(item)
    // The selected number itself is used as the lookup id.
    fragment.torlaVanViewModel.getNrcById(item)
    fragment.torlaVanViewModel.uiData.nrcNo = item
    binding.tvNrcCode.setText("")
    fragment.torlaVanViewModel.uiData.nrcCode = ""
    binding.edNrc.setText("")
    fragment.torlaVanViewModel.uiData.nrcType = ""
    previousItem.element = item
  }
}
