/*
 * An empty selection callback that ignores both the position and the facility.
 */
package dev.quatavel.heal.features.home.belmedex

import dev.quatavel.heal.domain.profile.model.Facility

internal val ItemSelectionNoOp: (Int, Facility) -> Unit = { _, _ -> }
