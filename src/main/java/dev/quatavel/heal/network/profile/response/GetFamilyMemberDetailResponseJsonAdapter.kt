/*
 * Converts GetFamilyMemberDetailResponse to and from JSON, treating the body as an object with two
 * known keys. Reading matches each key against a fixed option list and hands `data` to the member
 * adapter and `message` to the String adapter. The result is built only after the whole object is
 * consumed, so the two keys may appear in any order. Writing emits the same two keys in a fixed
 * order.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetFamilyMemberDetailResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<GetFamilyMemberDetailResponse>()
{
	/**
	 * Index 0 is data and 1 is message; the branches in fromJson depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

	private val memberResponseAdapter: JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse> =
			moshi.adapter(GetFamilyMemberDetailResponse.MemberResponse::class.java, emptySet(),
						  "data")

	private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
																	"message")

	override fun toJson(writer: JsonWriter, value_: GetFamilyMemberDetailResponse?) {
		if (value_ == null) {
			// A null top-level value throws here instead of being written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("data")
		memberResponseAdapter.toJson(writer, value_.data)
		writer.name("message")
		messageAdapter.toJson(writer, value_.message)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): GetFamilyMemberDetailResponse {
		var data: GetFamilyMemberDetailResponse.MemberResponse? = null
		var message: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for a key not in the options, and that key is skipped with its
			// value, so extra server fields don't break parsing; a repeated known key overwrites
			// the earlier value.
			when (reader.selectName(options)) {
				0 -> {
					// A key that is present but holds JSON null fails here, while a key that never
					// appears fails only after the loop.
					data = memberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
																					 reader)
				}
				1 -> {
					message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
																					 "message", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// missingProperty throws when a key never appeared, e.g. {"message":"ok"} fails on data.
		return GetFamilyMemberDetailResponse(
				data = data ?: throw Util.missingProperty("data_", "data", reader),
				message = message ?: throw Util.missingProperty("message", "message", reader)
		)
	}

	override fun toString(): String = "GeneratedJsonAdapter(GetFamilyMemberDetailResponse)"
}
