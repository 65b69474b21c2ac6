/*
 * Converts the available package's nested category object to and from JSON. It uses the same
 * key-table, bitmask and cached-defaults-constructor scheme as the package adapter, but with
 * eleven keys and a single mask. Values go through four shared adapters: boxed Int, String, boxed
 * Long, and an untyped Any adapter for the two deleted_* fields. fromJson clears one mask bit per
 * key read and picks the plain constructor only when all eleven keys were present. toJson writes
 * every key in table order.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponDetailResponse_Data_AvailablePackage_CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponDetailResponse.Data.AvailablePackage.Category>() {
    /**
     * A key's index in this list is both its when branch and its mask bit in fromJson: "active" is
     * bit 0 and "updated_by" is bit 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active",
        "created_at", "created_by", "deleted_at", "deleted_by", "id", "name", "name_mm", "type",
        "updated_at", "updated_by")


    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "active")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * Boxed Long, shared by created_by, id and updated_by, so null survives a round trip instead
     * of becoming 0.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "createdBy")

    /**
     * deleted_at and deleted_by hold whatever Moshi's Object adapter yields for the JSON value (a
     * map, list, string, Double, boolean or null). On writing, it picks an adapter from the
     * value's runtime type.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "deletedAt")

    /**
     * Cached synthetic defaults constructor. It is volatile so other threads see it once stored; a
     * race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponDetailResponse.Data.AvailablePackage.Category>? =
        null


    /**
     * Writes all eleven keys in table order. A null category throws, so callers wanting JSON null
     * must use nullSafe().
     */
    override fun toJson(writer: JsonWriter,
                        value: CouponDetailResponse.Data.AvailablePackage.Category?) {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        this.integerAdapter.toJson(writer, value.active)

        writer.name("created_at")
        this.stringAdapter.toJson(writer, value.createdAt)

        writer.name("created_by")
        this.longAdapter.toJson(writer, value.createdBy)

        writer.name("deleted_at")
        this.objectAdapter.toJson(writer, value.deletedAt)

        writer.name("deleted_by")
        this.objectAdapter.toJson(writer, value.deletedBy)

        writer.name("id")
        this.longAdapter.toJson(writer, value.id)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("name_mm")
        this.stringAdapter.toJson(writer, value.nameMm)

        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)

        writer.name("updated_at")
        this.stringAdapter.toJson(writer, value.updatedAt)

        writer.name("updated_by")
        this.longAdapter.toJson(writer, value.updatedBy)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. An explicit null still
     * marks the key as present, so that property gets null rather than its default.
     */
    override fun fromJson(reader: JsonReader): CouponDetailResponse.Data.AvailablePackage.Category {
        reader.beginObject()
        // A cleared bit marks a property read from the JSON; properties left set take their defaults.
        var mask0 = -1
        var active: Int? = null
        var createdAt: String? = null
        var createdBy: Long? = null
        var deletedAt: Any? = null
        var deletedBy: Any? = null
        var id: Long? = null
        var name: String? = null
        var nameMm: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var updatedBy: Long? = null

        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                0 ->
                {
                    active = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->
                {
                    createdAt = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->
                {
                    createdBy = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->
                {
                    deletedAt = this.objectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                {
                    deletedBy = this.objectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 ->
                {
                    id = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 ->
                {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 ->
                {
                    nameMm = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 ->
                {
                    type = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 ->
                {
                    updatedAt = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 ->
                {
                    updatedBy = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 10 are ever cleared, so a fully populated object leaves 0xfffff800; any
        // other value means at least one key was absent.
        if (mask0 == 0xfffff800.toInt())
        {
            return CouponDetailResponse.Data.AvailablePackage.Category(
                active=active,
                createdAt=createdAt,
                createdBy=createdBy,
                deletedAt=deletedAt,
                deletedBy=deletedBy,
                id=id,
                name=name,
                nameMm=nameMm,
                type=type,
                updatedAt=updatedAt,
                updatedBy=updatedBy
            )
        }
        else
        {
            // The parameters are the eleven property types, one Int mask, then
            // DefaultConstructorMarker, matching Kotlin's synthetic defaults constructor. A type
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<CouponDetailResponse.Data.AvailablePackage.Category> =
                this.constructorRef ?: CouponDetailResponse.Data.AvailablePackage.Category::class.java
                    .getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        Long::class.javaObjectType, Any::class.java, Any::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: a category carrying only "id" (bit 5) and "name" (bit 6) gives mask0 =
            // 0xffffff9f, so the other nine properties take their defaults; null fills the marker
            // slot.
            return localConstructor.newInstance(active, createdAt, createdBy, deletedAt, deletedBy,
                id, name, nameMm, type, updatedAt, updatedBy, mask0, null)
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponDetailResponse.Data.AvailablePackage.Category)"
}
