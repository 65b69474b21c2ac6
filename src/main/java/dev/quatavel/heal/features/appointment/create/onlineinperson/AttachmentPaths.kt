package dev.quatavel.heal.features.appointment.create.onlineinperson

import dev.quatavel.heal.domain.appointment.model.Attachment

/** The booking screen reads an attachment's local file path under this name. */
internal val Attachment.imagePath: String?
    get() = filePath
