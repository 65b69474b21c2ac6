/*
 * Converts the "data" object of a chat room reply between JSON and ChatRoomResponse.Data. It has
 * twelve properties: nested agent and patient objects go to the adapters Moshi supplies for those
 * types, ids go to a shared Long adapter, and text and timestamps go to a shared String adapter.
 * fromJson clears one mask bit per key it meets. When all twelve keys are present it uses the
 * normal constructor; otherwise it uses the cached default-argument constructor so that absent
 * properties take their defaults. toJson writes every key in the same order as the options list.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse.Data
import java.lang.reflect.Constructor

class ChatRoomResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    /**
     * The position of each name here is the when branch and the bit it clears: option i clears bit
     * 1 shl i, so "updated_at" at index 11 clears 0x800. Inserting a name in the middle shifts
     * every later branch, every later bit and the all-present constant.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agent",
            "agent_id",
            "agent_name",
            "chat_room_id",
            "client_name",
            "client_user_id",
            "created_at",
            "deleted_at",
            "id",
            "patient",
            "status",
            "updated_at",
        )

    private val nullableAgentAdapter: JsonAdapter<Data.Agent?> =
        moshi.adapter(
            Data.Agent::class.java,
            emptySet(),
            "agent",
        )

    /**
     * This one adapter instance reads and writes all four Long properties, not only agent_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "agentId",
        )

    /**
     * This one adapter instance serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "agentName",
        )

    private val nullablePatientAdapter: JsonAdapter<Data.Patient?> =
        moshi.adapter(
            Data.Patient::class.java,
            emptySet(),
            "patient",
        )

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatRoomResponse.Data)"

    override fun fromJson(reader: JsonReader): Data {
        // Starts with all 32 bits set; only the low 12 are ever cleared, one per recognised key,
        // whether the value read is a real value or JSON null.
        var mask0 = -1
        var agent: Data.Agent? = null
        var agentId: Long? = null
        var agentName: String? = null
        var chatRoomId: Long? = null
        var clientName: String? = null
        var clientUserId: Long? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var id: Long? = null
        var patient: Data.Patient? = null
        var status: String? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Long properties go through the Moshi Long adapter, which rejects numbers that are
            // not whole or do not fit in a Long by throwing instead of truncating.
            when (reader.selectName(options)) {
                0 -> {
                    agent = nullableAgentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    agentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    agentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    chatRoomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    clientName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    clientUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    patient = nullablePatientAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 is the mask with all twelve low bits cleared. Example: a body without
        // "deleted_at" (index 7) ends with mask0 = 0xfffff080, so the reflective path runs and
        // deletedAt takes its default.
        return if (mask0 == 0xfffff000.toInt()) {
            Data(
                agent = agent,
                agentId = agentId,
                agentName = agentName,
                chatRoomId = chatRoomId,
                clientName = clientName,
                clientUserId = clientUserId,
                createdAt = createdAt,
                deletedAt = deletedAt,
                id = id,
                patient = patient,
                status = status,
                updatedAt = updatedAt,
            )
        } else {
            // These parameter types must list Data's constructor parameters in declaration order,
            // followed by the Int mask and the marker class. A mismatch surfaces as a reflection
            // failure on the first body that omits a key.
            val localConstructor =
                constructorRef
                    ?: Data::class.java
                        .getDeclaredConstructor(
                            Data.Agent::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Data.Patient::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // The arguments follow the same order as the types above; the values of absent
            // properties are ignored because their mask bits are set, and the trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                agent,
                agentId,
                agentName,
                chatRoomId,
                clientName,
                clientUserId,
                createdAt,
                deletedAt,
                id,
                patient,
                status,
                updatedAt,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Data?,
    ) {
        // A null root is refused; nullSafe() wrapping is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list. Absent-on-read properties are
        // written with whatever value the object holds, so reading and writing again does not
        // reproduce a missing key as missing.
        writer.beginObject()
        writer.name("agent")
        nullableAgentAdapter.toJson(writer, value.agent)
        writer.name("agent_id")
        nullableLongAdapter.toJson(writer, value.agentId)
        writer.name("agent_name")
        nullableStringAdapter.toJson(writer, value.agentName)
        writer.name("chat_room_id")
        nullableLongAdapter.toJson(writer, value.chatRoomId)
        writer.name("client_name")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("client_user_id")
        nullableLongAdapter.toJson(writer, value.clientUserId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("patient")
        nullablePatientAdapter.toJson(writer, value.patient)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
