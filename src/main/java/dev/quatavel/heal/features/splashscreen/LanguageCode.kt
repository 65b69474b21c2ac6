package dev.quatavel.heal.features.splashscreen

import domain.Language

/** The locale code the language store keeps for a display language: "my" for Malay, "en" otherwise. */
internal val Language?.code: String
    get() = if (this == Language.Malay) "my" else "en"
