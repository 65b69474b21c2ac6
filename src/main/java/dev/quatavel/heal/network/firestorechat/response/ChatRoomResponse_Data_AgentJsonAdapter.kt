/*
 * Converts the "agent" object inside chat room data between JSON and ChatRoomResponse.Data.Agent.
 * It has eight properties: the nested doctor object goes to the Moshi adapter for Doctor, ids go
 * to a shared Long adapter, and the rest go to a shared String adapter. fromJson clears one mask
 * bit per key read. It builds the result directly when all eight keys are present, and otherwise
 * through the cached default-argument constructor so that absent properties keep their defaults.
 * toJson writes all eight keys back in options order.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse.Data
import java.lang.reflect.Constructor

class ChatRoomResponse_Data_AgentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data.Agent>() {
    /**
     * Option index i matches when branch i and mask bit 1 shl i; "user_id" at index 7 clears 0x80.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "created_at",
            "deleted_at",
            "doctor",
            "id",
            "name",
            "status",
            "updated_at",
            "user_id",
        )

    /**
     * This adapter serves all five String properties, even though it is named after createdAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    private val nullableDoctorAdapter: JsonAdapter<Data.Agent.Doctor?> =
        moshi.adapter(
            Data.Agent.Doctor::class.java,
            emptySet(),
            "doctor",
        )

    /**
     * This adapter handles both id and user_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    @Volatile
    private var constructorRef: Constructor<Data.Agent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatRoomResponse.Data.Agent)"

    override fun fromJson(reader: JsonReader): Data.Agent {
        // -1 has every bit set, so a key counts as missing until its branch clears its bit; an
        // explicit JSON null still counts as present.
        var mask0 = -1
        var createdAt: String? = null
        var deletedAt: String? = null
        var doctor: Data.Agent.Doctor? = null
        var id: Long? = null
        var name: String? = null
        var status: String? = null
        var updatedAt: String? = null
        var userId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    doctor = nullableDoctorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means the eight low bits are all cleared. Example: JSON with only "id" and
        // "name" clears bits 3 and 4, leaving mask0 = 0xffffffe7, so the else branch runs and the
        // other six properties take their defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            Data.Agent(
                createdAt = createdAt,
                deletedAt = deletedAt,
                doctor = doctor,
                id = id,
                name = name,
                status = status,
                updatedAt = updatedAt,
                userId = userId,
            )
        } else {
            // The lookup result is stored in the volatile field so that reflection runs once per
            // adapter. Racing threads may both look it up, and each stores an equivalent
            // constructor. The types must match Agent's parameters in order, then the Int mask and
            // the marker.
            val localConstructor =
                constructorRef
                    ?: Data.Agent::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Data.Agent.Doctor::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults; the final
            // null fills the marker parameter.
            localConstructor.newInstance(
                createdAt,
                deletedAt,
                doctor,
                id,
                name,
                status,
                updatedAt,
                userId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Data.Agent?,
    ) {
        // A null root is refused; nullSafe() wrapping is needed to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named in options order; a null property is emitted or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("doctor")
        nullableDoctorAdapter.toJson(writer, value.doctor)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
