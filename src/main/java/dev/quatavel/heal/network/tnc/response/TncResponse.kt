package dev.quatavel.heal.network.tnc.response

import kb.e_2
import kb.f_2

/**
 * Both fields are nullable; a response with no paragraphs parses with a null list.
 */
@f_2(generateAdapter = true)
data class TncResponse(
    @e_2(name = "title")
    val title: String?,
    @e_2(name = "paragraphs")
    val paragraphs: List<Paragraph>?
)
