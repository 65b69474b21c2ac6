/*
 * Reads and writes SubscribeResponse as a JSON object that has one "id" key, passing the value
 * through a boxed Long adapter from Moshi.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscribeResponseJsonAdapter(moshi: Moshi): JsonAdapter<SubscribeResponse>() {
    /**
     * Only "id" is matched, at index 0; every other key goes to the -1 branch.
     */
    private val options = JsonReader.Options.of("id")
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    
    override fun toJson(writer: JsonWriter, value: SubscribeResponse?) {
        // A null response cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SubscribeResponse {
        // This stays null when "id" is absent, and a repeated "id" keeps the last value.
        var id: Long? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value are discarded so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built even when no id was found, in which case it carries a null id.
        return SubscribeResponse(
            id
        )
    }
    
    override fun toString() = "GeneratedJsonAdapter(SubscribeResponse)"
}
