package dev.quatavel.heal.features.profile

import util.NavHelper

internal fun ProfileFragment.showAvatar(path: String) {
    // requireContext throws if detached; decoding runs on the caller's thread.
    val bitmap = NavHelper.decodeBitmap(path, requireContext())
    binding.avatar.setImageBitmap(bitmap)
}
