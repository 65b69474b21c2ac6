/*
 * Converts a coupon detail response with a nested data object and a message between JSON and
 * NewCouponDetailResponse. It uses the same read loop, presence mask and cached default-arguments
 * constructor as the coupon list adapters. The nested data object is left to whatever adapter
 * Moshi supplies for NewCouponDetailResponse.Data.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NewCouponDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewCouponDetailResponse>() {
  /**
   * Index 0 is "data" and index 1 is "message"; these match the when branches and the bits cleared
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  /**
   * Resolved through Moshi by class, so the nested object's parsing rules live in the adapter
   * Moshi finds for that type.
   */
  private val dataAdapter: JsonAdapter<NewCouponDetailResponse.Data?> =
      moshi.adapter(NewCouponDetailResponse.Data::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<NewCouponDetailResponse>? = null

  override fun toJson(writer: JsonWriter, value: NewCouponDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NewCouponDetailResponse {
    // Each field read clears its bit; the bits left set select defaults in the synthetic constructor.
    var mask0 = -1
    var data: NewCouponDetailResponse.Data? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. A body with only "message"
    // leaves bit 0 set, giving -3, and goes through the reflective constructor so that data takes
    // its default.
    if (mask0 == -4) {
      return NewCouponDetailResponse(
          data = data,
          message = message,
      )
    } else {
      // The types follow the declared order of data and message, then the int mask and the marker
      // class that Kotlin's default-arguments constructor requires; the lookup is cached for later
      // calls.
      val localConstructor: Constructor<NewCouponDetailResponse> = this.constructorRef
          ?: NewCouponDetailResponse::class.java.getDeclaredConstructor(
              NewCouponDetailResponse.Data::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          message,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NewCouponDetailResponse").append(')') }
}
