package dev.quatavel.heal.network.tnc.response

import kb.e_2
import kb.f_2

/**
 * Every field is nullable, so an empty JSON object still parses.
 */
@f_2(generateAdapter = true)
data class Paragraph(
    @e_2(name = "no.")
    val number: String?,
    @e_2(name = "title")
    val title: String?,
    @e_2(name = "content")
    val content: String?
)
