package utils

import android.content.Intent
import android.net.Uri

/** The images a picker returned: all of a multiple choice (clipData), else the single data uri. */
fun getImageUris(data: Intent?): List<Uri> {
    val clip = data?.clipData
    if (clip != null) {
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
    }
    return listOfNotNull(data?.data)
}
