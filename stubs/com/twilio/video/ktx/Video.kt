// Stand-in for Twilio video-android-ktx (not served here): Kotlin builders over com.twilio.video (connect, local audio and video tracks), itself a stand-in here.
package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import tvi.webrtc.VideoCapturer

object Video {
    /** Joins a room with the options that [builderBlock] sets on a [ConnectOptions.Builder]. */
    fun connect(
        context: Context,
        token: String,
        roomListener: Room.Listener,
        builderBlock: ConnectOptions.Builder.() -> Unit = {},
    ): Room = com.twilio.video.Video.connect(
        context,
        ConnectOptions.Builder(token).apply(builderBlock).build(),
        roomListener,
    )
}

fun createLocalAudioTrack(context: Context, enabled: Boolean): LocalAudioTrack? =
    LocalAudioTrack.create(context, enabled)

fun createLocalVideoTrack(context: Context, enabled: Boolean, videoCapturer: VideoCapturer): LocalVideoTrack? =
    LocalVideoTrack.create(context, enabled, videoCapturer)
