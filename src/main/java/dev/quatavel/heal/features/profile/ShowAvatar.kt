package dev.quatavel.heal.features.profile

import android.graphics.BitmapFactory

internal fun ProfileFragment.showAvatar(path: String) {
    // Decoding runs on the caller's thread.
    val bitmap = BitmapFactory.decodeFile(path)
    binding.avatar.setImageBitmap(bitmap)
}
