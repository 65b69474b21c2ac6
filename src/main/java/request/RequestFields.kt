package request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** A multipart text field holding this value as text; null is sent as an empty field. */
fun Any?.toRequestField(): RequestBody = (this ?: "").toString().toRequestBody("text/plain".toMediaType())

/** A multipart file body for this file, typed from its extension. */
fun File.asRequestFile(): RequestBody =
    asRequestBody((if (extension.lowercase() == "pdf") "application/pdf" else "image/${extension.lowercase().ifEmpty { "jpeg" }}").toMediaType())
