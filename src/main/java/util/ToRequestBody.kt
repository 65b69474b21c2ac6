package util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A text form part; a missing value is sent as an empty part. */
fun String?.toRequestBody(): RequestBody = (this ?: "").toRequestBody("text/plain".toMediaType())

fun Long.toRequestBody(): RequestBody = toString().toRequestBody()
