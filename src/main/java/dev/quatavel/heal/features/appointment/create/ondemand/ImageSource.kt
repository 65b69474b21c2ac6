package dev.quatavel.heal.features.appointment.create.ondemand

/** Where a new attachment image comes from. */
enum class ImageSource { CAMERA, GALLERY }
