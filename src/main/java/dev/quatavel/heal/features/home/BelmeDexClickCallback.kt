/*
 * Turns a tap on a BelmeDex item into navigation from the home screen to its package detail
 * screen. Only the item's id is passed.
 */
package dev.quatavel.heal.features.home

import androidx.navigation.fragment.findNavController
import app.model.BelmeDex
import app.nav.home.ActionHomeToPackageDetail

internal class BelmeDexClickCallback(
    private val fragment: HomeFragment
) : (BelmeDex) -> Unit {

    override fun invoke(belmeDex: BelmeDex) {
        fragment.findNavController().navigate(
            ActionHomeToPackageDetail(belmeDex.id)
        )
    }
}
