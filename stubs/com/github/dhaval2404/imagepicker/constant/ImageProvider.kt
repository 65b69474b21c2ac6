// Stand-in for the dhaval2404 ImagePicker (not served here): where the picked image comes from.
package com.github.dhaval2404.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA
}
