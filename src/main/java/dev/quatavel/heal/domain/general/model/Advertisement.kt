/*
 * Serializable data holder for one advertisement record, with equality and copy coming from the
 * data class.
 */
package dev.quatavel.heal.domain.general.model

import java.io.Serializable

data class Advertisement (
    val id:Long,
    val title: String,
    val space: String,
    val type: String,
    val typeModuleId: String,
    val priority: Int,
    val status: String,
    val photo: String,
) : Serializable
