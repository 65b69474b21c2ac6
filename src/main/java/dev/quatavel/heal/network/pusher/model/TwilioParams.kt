/*
 * Bundles what a call screen needs to join a video room and show the doctor. It is Serializable,
 * so it can be passed as one Java-serialized value.
 */
package dev.quatavel.heal.network.pusher.model

import androidx.annotation.DrawableRes
import com.punhlaing.healapp.R
import java.io.Serializable

/**
 * placeholder sits between other fields, so positional calls must supply it. The secondary
 * constructor fills it with the default and keeps the other arguments in order.
 */
data class TwilioParams(
  val roomName: String,
  val accessToken: String,
  val doctorName: String,
  val doctorAvatar: String,
  val isFromPusherEvent: Boolean,
  val appointmentId: Long,
  @DrawableRes
  val placeholder: Int = R.drawable.bg_placeholder,
  val chatActivate: Boolean,
  val chatId: String,
  val doctorId: Long,
) : Serializable {
  /** The detail view model's names: the room token, the doctor's image, whether the doctor started the call. */
  constructor(
    roomName: String,
    roomToken: String,
    doctorName: String,
    doctorImage: String,
    isDoctorInitiated: Boolean,
    appointmentId: Long,
    chatActivate: Boolean,
    chatId: String,
    doctorId: Long,
  ) : this(roomName, roomToken, doctorName, doctorImage, isDoctorInitiated, appointmentId, R.drawable.bg_placeholder, chatActivate, chatId, doctorId)
}
