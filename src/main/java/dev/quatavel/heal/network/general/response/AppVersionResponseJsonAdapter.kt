/*
 * Reads and writes AppVersionResponse JSON with separate string, boxed Long and boxed Int
 * adapters. fromJson records in a bit mask which of the six keys appeared. When all six appeared,
 * it calls the constructor directly; otherwise it uses a cached reflective constructor that gives
 * the missing ones their null defaults. toJson writes all six keys in options order.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id",
      "is_force_update", "platform", "version_code", "version_name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * javaObjectType gives a boxed Long adapter, matching the nullable id property.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This adapter is shared by isForceUpdate and versionCode.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "isForceUpdate")

  @Volatile
  private var cachedConstructor: Constructor<AppVersionResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppVersionResponse)"

  override fun fromJson(reader: JsonReader): AppVersionResponse {
    // Bit i is cleared when options index i is read, and the six low bits cover all the keys.
    var localVarargsMask = -1
    var createdAt: String? = null
    var id: Long? = null
    var isForceUpdate: Int? = null
    var platform: String? = null
    var versionCode: Int? = null
    var versionName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          createdAt = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffffe.toInt()
        }
        1 -> {
          id = longAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffffd.toInt()
        }
        2 -> {
          isForceUpdate = intAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffffb.toInt()
        }
        3 -> {
          platform = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xfffffff7.toInt()
        }
        4 -> {
          versionCode = intAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffffef.toInt()
        }
        5 -> {
          versionName = stringAdapter.fromJson(reader)
          localVarargsMask = localVarargsMask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all clear. Example: {"id": 5} clears only bit 1, leaving
    // 0xfffffffd, so the reflective path runs and the other five fields take their null defaults.
    if (localVarargsMask == 0xffffffc0.toInt()) {
      return AppVersionResponse(
        createdAt = createdAt,
        id = id,
        isForceUpdate = isForceUpdate,
        platform = platform,
        versionCode = versionCode,
        versionName = versionName
      )
    } else {
      // The boxed Long and Int classes here match the nullable constructor parameters; primitive
      // classes would not find the constructor, and getDeclaredConstructor would throw.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppVersionResponse> =
          this.cachedConstructor ?: AppVersionResponse::class.java.getDeclaredConstructor(
          String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
          .also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          createdAt,
          id,
          isForceUpdate,
          platform,
          versionCode,
          versionName,
          localVarargsMask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AppVersionResponse?) {
    // A null object throws before beginObject, so no partial output is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names written here must mirror the options list for a value to read back the same.
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("is_force_update")
    intAdapter.toJson(writer, value.isForceUpdate)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("version_code")
    intAdapter.toJson(writer, value.versionCode)
    writer.name("version_name")
    stringAdapter.toJson(writer, value.versionName)
    writer.endObject()
  }
}
