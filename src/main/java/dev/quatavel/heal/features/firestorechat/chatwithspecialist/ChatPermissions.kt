/*
 * Picks the runtime permissions the chat screen requests, based on the device's API level. Camera
 * is requested on every level, along with external storage read/write up to API 32, and media
 * image/video read from API 33 on. The object is itself a no-argument function, so callers invoke
 * it to get a fresh array.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

object ChatPermissions : kotlin.jvm.functions.Function0<kotlin.Array<out kotlin.String>> {
        override fun invoke(): kotlin.Array<out kotlin.String> {
                return when {
                        // Branches are checked in order. For example, a device on API 29 stops
                        // here and gets camera plus both external-storage permissions.
                        android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.R -> {
                                // For Android 11 (API level 30) and below
                                arrayOf(
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                )
                        }
                        // Covers only API 31 and 32 and returns the same three permissions as the
                        // branch above, listed in another order.
                        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2 -> {
                                arrayOf(
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                        }
                        else -> {
                                // For Android 13+ (API level 33 and above)
                                arrayOf(
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.READ_MEDIA_IMAGES,
                                        android.Manifest.permission.READ_MEDIA_VIDEO,
                                )
                        }
                }
        }
}
