/*
 * Chooses the runtime permissions to request based on the device's API level. Up to API 32 it
 * returns camera plus read and write external storage. From API 33 on it returns camera plus the
 * media image and video read permissions. Each branch returns a fresh array of three permissions.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.os.Build

internal object StoragePermissions : () -> Array<String> {
    override fun invoke(): Array<String> {
        val permission = when (Build.VERSION.SDK_INT) {
            in Int.MIN_VALUE..Build.VERSION_CODES.R -> {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // API 31 and 32 get the same three permissions as older levels, only in a different
            // order.
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            else -> {
                // API 33 and higher request READ_MEDIA_IMAGES and READ_MEDIA_VIDEO in place of the
                // external storage permissions.
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
            }

        }
        return permission
    }
}
