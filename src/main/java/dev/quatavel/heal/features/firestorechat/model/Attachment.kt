package dev.quatavel.heal.features.firestorechat.model

/**
 * A file sent in a chat message: its kind ("image", "application" ...), where it is served and its name.
 */
data class Attachment(
    val type: String? = null,
    val url: String? = null,
    val name: String? = null
)
