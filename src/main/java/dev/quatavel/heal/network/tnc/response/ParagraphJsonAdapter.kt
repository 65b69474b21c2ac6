/*
 * Reads and writes Paragraph JSON through one nullable String adapter shared by all three fields.
 * fromJson collects values in local variables while looping over the object's names and skips
 * names it does not know. It builds the Paragraph after the closing brace, and toJson writes the
 * three keys back in a fixed order.
 */
package dev.quatavel.heal.network.tnc.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ParagraphJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Paragraph>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson, and "no." keeps its dot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no.", "title",
            "content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "no")

    override fun toString(): String = "GeneratedJsonAdapter(Paragraph)"

    override fun fromJson(reader: JsonReader): Paragraph {
        var no: String? = null
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No field is required, so absent keys and JSON nulls both end as null:
                // {"no.":"2","x":1} gives Paragraph("2", null, null).
                0 -> no = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> content = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Paragraph(
            number = no,
            title = title,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Paragraph?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no.")
        stringAdapter.toJson(writer, value.number)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
