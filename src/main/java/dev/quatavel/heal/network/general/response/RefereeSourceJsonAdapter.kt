/*
 * Converts RefereeSource to and from a JSON object with Moshi, and all five properties are
 * required. One reader-options table maps the snake_case keys to indices. Delegate adapters
 * obtained from the Moshi instance at construction handle each value, with one Long adapter shared
 * by id, referee_id and referral_id. fromJson gathers values into nullable locals, then checks
 * that each is present before calling the constructor. toJson writes the same keys in the same
 * order.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefereeSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefereeSource>() {
    /**
     * The key order here fixes the indices that selectName returns: created_at is 0 through
     * referral_id at 4, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id",
            "referee", "referee_id", "referral_id")

    private val createdAtAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val refereeAdapter: JsonAdapter<Referee> = moshi.adapter(Referee::class.java,
            emptySet(), "referee")

    /**
     * Every property is written unconditionally because none is nullable. A null value itself is
     * rejected, so callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: RefereeSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        this.createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("referee")
        this.refereeAdapter.toJson(writer, value_.referee)
        writer.name("referee_id")
        this.longAdapter.toJson(writer, value_.refereeId)
        writer.name("referral_id")
        this.longAdapter.toJson(writer, value_.referralId)
        writer.endObject()
    }

    /**
     * A key seen twice keeps its last value. An explicit null for any key fails at once, before
     * the missing-property checks run.
     */
    override fun fromJson(reader: JsonReader): RefereeSource {
        var createdAt: String? = null
        var id: Long? = null
        var referee: Referee? = null
        var refereeId: Long? = null
        var referralId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    createdAt = this.createdAtAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }

                1 -> {
                    id = this.longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                2 -> {
                    referee = this.refereeAdapter.fromJson(reader)
                    if (referee == null) {
                        throw Util.unexpectedNull("referee", "referee", reader)
                    }
                }

                3 -> {
                    refereeId = this.longAdapter.fromJson(reader)
                    if (refereeId == null) {
                        throw Util.unexpectedNull("refereeId", "referee_id", reader)
                    }
                }

                4 -> {
                    referralId = this.longAdapter.fromJson(reader)
                    if (referralId == null) {
                        throw Util.unexpectedNull("referralId", "referral_id", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested objects
                    // included, so extra server fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order and report only the first gap: an object lacking both id
        // and referee fails naming id.
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "created_at", reader)
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (referee == null) {
            throw Util.missingProperty("referee", "referee", reader)
        } else if (refereeId == null) {
            throw Util.missingProperty("refereeId", "referee_id", reader)
        } else if (referralId == null) {
            throw Util.missingProperty("referralId", "referral_id", reader)
        } else {
            return RefereeSource(createdAt,
                    id, referee, refereeId, referralId)
        }
    }

    /**
     * This fixed label is shown when the adapter is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RefereeSource)"
    }
}
