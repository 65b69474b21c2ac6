/*
 * A serializable facility record; id is the only mutable field.
 */
package dev.quatavel.heal.domain.profile.model

import java.io.Serializable

data class Facility(
    var id: String,
    val avatarImage: String,
    val name: String,
    val address: String,
): Serializable
