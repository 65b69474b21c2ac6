/*
 * Converts MyReferralCodeResponse.Data to and from a JSON object with the keys "code" and
 * "isShowed", reading and writing both through nullable adapters taken from the Moshi instance at
 * construction. fromJson records in a bitmask which keys appeared. When both appeared it calls the
 * two-argument constructor; otherwise it uses reflection to call the synthetic constructor that
 * takes the mask, so Kotlin fills absent properties with their defaults. That reflected
 * constructor is cached in constructorRef after its first lookup, and toJson always writes both
 * keys.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyReferralCodeResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyReferralCodeResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "isShowed")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isShowed")

  @Volatile
  private var constructorRef: Constructor<MyReferralCodeResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MyReferralCodeResponse.Data)"

  override fun fromJson(reader: JsonReader): MyReferralCodeResponse.Data {
    var code: String? = null
    var isShowed: Boolean? = null
    // Bit 0 tracks code and bit 1 tracks isShowed, and each bit stays set until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isShowed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. With only "code" present the mask stays 0xfffffffe, so
    // the synthetic constructor applies the default for isShowed.
    return if (mask0 == 0xfffffffc.toInt()) {
      MyReferralCodeResponse.Data(
        code = code,
        isShowed = isShowed
      )
    } else {
      val localConstructor: Constructor<MyReferralCodeResponse.Data> =
          this.constructorRef ?: MyReferralCodeResponse.Data::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          code,
          isShowed,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MyReferralCodeResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("isShowed")
    booleanAdapter.toJson(writer, value_.isShowed)
    writer.endObject()
  }
}
