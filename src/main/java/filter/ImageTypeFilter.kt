package filter

import java.io.File
import java.net.URLConnection

/**
 * Tells picture files, which are compressed before upload, from other attachments by their names.
 */
class ImageTypeFilter {
    fun isImage(file: File): Boolean =
        URLConnection.guessContentTypeFromName(file.name)?.startsWith("image/") == true
}
