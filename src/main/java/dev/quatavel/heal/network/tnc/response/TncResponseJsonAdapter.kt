/*
 * Reads and writes TncResponse JSON. The title goes to a nullable String adapter, and the
 * paragraphs array goes to a List<Paragraph> adapter from Moshi that reads each element as a
 * Paragraph. Unknown keys are skipped and both fields stay null when absent, while toJson writes
 * title and then paragraphs.
 */
package dev.quatavel.heal.network.tnc.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TncResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "paragraphs")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Types.newParameterizedType builds the List<Paragraph> type so Moshi can choose a collection
     * adapter for it; an empty JSON array gives an empty list, not null.
     */
    private val paragraphListAdapter: JsonAdapter<List<Paragraph>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(), "paragraphs")

    override fun toString(): String = "GeneratedJsonAdapter(TncResponse)"

    override fun fromJson(reader: JsonReader): TncResponse {
        var title: String? = null
        var paragraphs: List<Paragraph>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> paragraphs = paragraphListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TncResponse(
            title = title,
            paragraphs = paragraphs
        )
    }

    /**
     * Writing a null TncResponse throws NullPointerException rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, `value`: TncResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("paragraphs")
        paragraphListAdapter.toJson(writer, value.paragraphs)
        writer.endObject()
    }
}
