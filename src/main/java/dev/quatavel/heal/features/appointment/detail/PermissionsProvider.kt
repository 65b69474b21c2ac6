/*
 * Chooses which runtime permissions to request based on the Android API level. Up to API 32 it
 * asks for the camera plus external-storage read and write. On API 33 and later it asks for the
 * camera plus media image and video reads.
 */
package dev.quatavel.heal.features.appointment.detail

import android.Manifest
import android.os.Build

internal object PermissionsProvider : () -> Array<String> {
    override operator fun invoke(): Array<String> =
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.S,
            Build.VERSION_CODES.S_V2 -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

            in Int.MIN_VALUE..Build.VERSION_CODES.R -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

            }

            // The READ_MEDIA permissions exist only from API 33 onward, where they take the place
            // of storage reads for media.
            Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }
        }
}
