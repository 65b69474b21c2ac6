/*
 * Generic Moshi adapter for PageResponse<T>, built with the concrete type argument for T. The
 * element type supplied at construction builds a List<T> adapter for "data". Two integer adapters
 * cover the page fields: a boxed, nullable one for current_page and per_page, and a primitive one
 * for total. fromJson walks the object once, filling locals by options index. The required total
 * is checked twice: once for an explicit null, and again after the object ends for a missing key.
 * toJson mirrors the same four keys in order.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PageResponseJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PageResponse<T>>() {

    /**
     * Exactly one type argument must be passed, the element type for T; for PageResponse<AdsData>
     * that is types = [AdsData]. Any other count fails construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "current_page",
        "per_page",
        "total"
    )

    /**
     * Built as List<types[0]>, so each element of "data" is parsed by whatever adapter Moshi
     * resolves for T.
     */
    private val nullableListOfTNullableAnyAdapter =
        moshi.adapter<List<T>?>(
            Types.newParameterizedType(List::class.java, types[0]),
            emptySet(),
            "data"
        )

    /**
     * Boxed Int allows null, and the same adapter serves both current_page and per_page.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "currentPage")

    private val intAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "totalPage")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PageResponse<T> {

        var data: List<T>? = null
        var currentPage: Int? = null
        var perPage: Int? = null
        var totalPage: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListOfTNullableAnyAdapter.fromJson(reader)
                1 -> currentPage = nullableIntAdapter.fromJson(reader)
                2 -> perPage = nullableIntAdapter.fromJson(reader)
                // {"total": null} fails here with unexpectedNull, naming property totalPage and
                // JSON key "total".
                3 -> totalPage =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPage", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If "total" never appeared, totalPage is still null and the build fails with
        // missingProperty. The other three fields may stay null.
        return PageResponse(
            data = data,
            currentPage = currentPage,
            perPage = perPage,
            totalPage = totalPage
                ?: throw Util.missingProperty("totalPage", "total", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; use nullSafe() for that. data,
     * current_page and per_page pass through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: PageResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")
        nullableListOfTNullableAnyAdapter.toJson(writer, value.data)

        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value.currentPage)

        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value.perPage)

        writer.name("total")
        intAdapter.toJson(writer, value.totalPage)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PageResponse)"
}
