/*
 * Serializable value holding an attachment's optional id, untyped image and optional file path.
 */
package dev.quatavel.heal.domain.appointment.model

import java.io.Serializable

data class Attachment(
    val id: Long?,
    val image: Any?,
    val filePath: String? = null
) : Serializable
