/*
 * Converts ChatChannel to and from a JSON object with the keys id, photo and title. Writing always
 * emits all three names in order. Reading records in a bit mask which keys appeared. When all
 * three appeared, the ordinary constructor is called. Otherwise, a reflected constructor that also
 * takes the mask fills the absent properties with ChatChannel's defaults, and that constructor is
 * cached after its first lookup.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatChannel>() {
    @Volatile
    private var constructorRef: Constructor<ChatChannel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "photo",
            "title",
        )

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "photo",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChatChannel?,
    ) {
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ChatChannel {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1
        var id: Long? = null
        var photo: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // Bit 0 is id, bit 1 is photo and bit 2 is title. The bit is cleared even when
                    // the value is JSON null, so an explicit null counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    photo = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen. For example, if
        // only id and title are present, the mask is -1 with 1 and then 4 cleared, which gives -6
        // and takes the reflective path.
        if (mask == -8) {
            return ChatChannel(
                id = id,
                photo = photo,
                title = title,
            )
        }
        // Some fields are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<ChatChannel> =
            this.constructorRef ?: ChatChannel::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits in mask tell that constructor which arguments to replace with their defaults.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            photo,
            title,
            mask,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatChannel)"
}
