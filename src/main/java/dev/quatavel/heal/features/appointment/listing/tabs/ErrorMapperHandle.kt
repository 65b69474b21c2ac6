package dev.quatavel.heal.features.appointment.listing.tabs

import app.error2.ErrorMapper

/** The text a tab's toast shows for a failed page load. */
internal fun ErrorMapper.handle(error: Throwable): String = map(error)
