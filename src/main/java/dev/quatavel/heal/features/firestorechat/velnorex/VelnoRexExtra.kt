/*
 * It is Serializable, so it fits an Intent extra; appointmentId is nullable.
 */
package dev.quatavel.heal.features.firestorechat.velnorex

import java.io.Serializable

data class VelnoRexExtra(
    val doctorName: String,
    val chatId : String,
    val activate : Boolean,
    val appointmentId : Long?
): Serializable
