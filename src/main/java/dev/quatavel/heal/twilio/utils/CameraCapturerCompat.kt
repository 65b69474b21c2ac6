package dev.quatavel.heal.twilio.utils

import android.content.Context
import com.twilio.video.Camera2Capturer
import com.twilio.video.VideoCapturer
import tvi.webrtc.Camera2Enumerator

/**
 * The local camera as a video capturer: starts on the front camera (the back one when there is no
 * front camera) and switches between the two.
 */
class CameraCapturerCompat private constructor(
    private val cameraIds: Map<Source, String>,
    private val capturer: Camera2Capturer,
    initialSource: Source,
) : VideoCapturer by capturer {

    enum class Source { FRONT_CAMERA, BACK_CAMERA }

    var source: Source = initialSource
        private set

    constructor(context: Context) : this(context, findCameraIds(context))

    private constructor(context: Context, ids: Map<Source, String>) : this(
        ids,
        Camera2Capturer(context, ids[Source.FRONT_CAMERA] ?: ids[Source.BACK_CAMERA] ?: ""),
        if (ids.containsKey(Source.FRONT_CAMERA)) Source.FRONT_CAMERA else Source.BACK_CAMERA,
    )

    /** Moves to the other camera when the device has both. */
    fun switchCamera() {
        val next = if (source == Source.FRONT_CAMERA) Source.BACK_CAMERA else Source.FRONT_CAMERA
        val id = cameraIds[next] ?: return
        capturer.switchCamera(id)
        source = next
    }

    private companion object {
        fun findCameraIds(context: Context): Map<Source, String> {
            val enumerator = Camera2Enumerator(context)
            val ids = mutableMapOf<Source, String>()
            for (name in enumerator.deviceNames) {
                when {
                    enumerator.isFrontFacing(name) -> ids.putIfAbsent(Source.FRONT_CAMERA, name)
                    enumerator.isBackFacing(name) -> ids.putIfAbsent(Source.BACK_CAMERA, name)
                }
            }
            return ids
        }
    }
}
