/*
 * Selection callback for an NRC type. It shows the picked string in the NRC type view and stores
 * it in the view model's UI data.
 */
package dev.quatavel.heal.features.signup.pre

import app.binding.TorlaVanBinding
import kotlin.jvm.internal.Lambda

internal class NrcTypeSelected(private val binding: TorlaVanBinding, private val fragment: TorlaVanFragment) :
    Lambda<Unit>(2),
    Function2<Int, String, Unit> {
    private val showNrcType = { item: String ->
        binding.tvNrcType.text = item
        fragment.torlaVanViewModel.uiData.nrcType = item
    }

    /**
     * The index is ignored, and only the item text is used.
     */
    override fun invoke(index: Int, item: String) {
        showNrcType(item)
    }
}
