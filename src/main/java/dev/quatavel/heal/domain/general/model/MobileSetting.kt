/*
 * Serializable data holder for one named, keyed setting with a Boolean value.
 */
package dev.quatavel.heal.domain.general.model

import java.io.Serializable

data class MobileSetting (
    val id:Long,
    val name:String,
    val key:String,
    val value:Boolean,
): Serializable
