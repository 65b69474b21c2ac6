/*
 * Converts MessageResponse to and from a JSON object with Moshi. Keys are matched against a
 * prebuilt two-entry options table, and each value is handed to an adapter obtained once from the
 * Moshi instance. fromJson gathers both values into locals, skips any other key, and builds the
 * object only after the closing brace. toJson writes both keys in a fixed order.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "errorMessage")

	private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "status")

	override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"

	override fun fromJson(reader: JsonReader): MessageResponse {
		var errorMessage: String? = null
		var status: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Index 0 is "message", which fills errorMessage. A key that is absent leaves its
				// local null, so either field can come out null.
				0 -> errorMessage = stringAdapter.fromJson(reader)
				1 -> status = integerAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MessageResponse(
			errorMessage,
			status,
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value: MessageResponse?,
	) {
		// A null top-level value is rejected here; callers needing null output must wrap this
		// adapter with nullSafe().
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("message")
		stringAdapter.toJson(writer, value.errorMessage)
		writer.name("status")
		integerAdapter.toJson(writer, value.status)
		writer.endObject()
	}
}
