/*
 * Converts SubscriptionHistoryResponse to and from JSON and tracks which keys were present. When
 * both keys appear, it calls the constructor directly. Otherwise it uses the defaults-aware
 * constructor, found by reflection and cached, so that absent keys take their declared defaults.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val historyListAdapter: JsonAdapter<List<HistoryData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryData::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<SubscriptionHistoryResponse>? = null

  override fun toJson(writer: JsonWriter, value: SubscriptionHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.historyListAdapter.toJson(writer, value.`data`)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SubscriptionHistoryResponse {
    var historyList: List<HistoryData>? = null
    var message: String? = null
    // All bits start set. Bit 0 is cleared when data is read and bit 1 when message is read, even
    // if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          historyList = this.historyListAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 loses bits 0 and 1 and becomes 0xfffffffc, so the plain
    // constructor runs. With only data present, mask0 is 0xfffffffe and message falls back to its
    // default.
    return if (mask0 == 0xfffffffc.toInt()) {
      SubscriptionHistoryResponse(
          `data` = historyList,
          message = message,
      )
    } else {
      // The int argument carries mask0, in which a set bit makes the constructor use that
      // parameter's default. The trailing null fills the marker parameter.
      val localConstructor: Constructor<SubscriptionHistoryResponse> =
          this.constructorRef ?: SubscriptionHistoryResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          historyList,
          message,
          mask0,
          null,
      )
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionHistoryResponse)"
}
