package json

import com.squareup.moshi.Moshi

/** Reads a JSON text held inside a response field into the given type. */
class JsonConverter {
    fun <T> fromJson(json: String?, type: Class<T>): T =
        Moshi.Builder().build().adapter(type).fromJson(json.orEmpty()) ?: throw IllegalArgumentException("No JSON in $json")
}
