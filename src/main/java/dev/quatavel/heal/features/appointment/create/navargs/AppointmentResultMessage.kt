package dev.quatavel.heal.features.appointment.create.navargs

import androidx.annotation.DrawableRes
import java.io.Serializable

/** A booking's outcome as the payment step hands it to the result screen: a title, a message and an icon. */
data class AppointmentResultMessage(
    val title: String,
    val message: String,
    @DrawableRes val icon: Int
) : Serializable
