/*
 * Builds a new VelnoRexAdapter on every invoke; no instance is cached or shared.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter

object VelnoRexAdapterFactory : Function0<VelnoRexAdapter> {
    override fun invoke(): VelnoRexAdapter = VelnoRexAdapter()
}
