package dev.quatavel.heal.features.appointment.listing.tabs

import app.error2.ErrorMapper

/** The text the completed and upcoming tabs' toasts show for a failed page load. */
internal fun ErrorMapper.format(error: Throwable): String = map(error)

internal fun ErrorMapper.toMessage(error: Throwable): String = map(error)
