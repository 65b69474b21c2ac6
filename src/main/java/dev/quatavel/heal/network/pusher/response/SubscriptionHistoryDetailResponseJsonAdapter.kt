/*
 * Reads and writes SubscriptionHistoryDetailResponse as a JSON object with "data" and "message"
 * keys. Nested data goes through the Data adapter and the message goes through a String adapter.
 * While reading, a bit mask records which keys were present. When both were present the normal
 * constructor is called; otherwise Kotlin's synthetic defaults constructor is looked up once by
 * reflection, cached, and given the mask so that missing properties take their declared defaults.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionHistoryDetailResponseJsonAdapter(moshi: Moshi): JsonAdapter<SubscriptionHistoryDetailResponse>() {
    private val options = JsonReader.Options.of("data", "message")
    /**
     * The Data adapter is obtained from Moshi, so nested objects are parsed by whatever adapter is
     * registered for that class.
     */
    private val dataAdapter = moshi.adapter<SubscriptionHistoryDetailResponse.Data?>(SubscriptionHistoryDetailResponse.Data::class.java, emptySet(), "data")
    private val messageAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "message")
    /**
     * The constructor is looked up lazily and cached; volatile makes a stored reference visible to
     * other threads that use this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionHistoryDetailResponse>? = null
    
    override fun toJson(writer: JsonWriter, value: SubscriptionHistoryDetailResponse?)
    {
        if (value == null)
        {
            // A null root object is rejected; wrapping the adapter with nullSafe() is required to
            // write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SubscriptionHistoryDetailResponse
    {
        var dataResult: SubscriptionHistoryDetailResponse.Data? = null
        var messageResult: String? = null
        // Each cleared bit marks a property that was present; set bits take the constructor default
        var mask = 0xFFFFFFFF.toInt()
        
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options)) {
                0 ->
                {
                    dataResult = dataAdapter.fromJson(reader)
                    // Clears bit 0 to mark that "data" was present, even if its value was JSON
                    // null.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                
                1 ->
                {
                    messageResult = messageAdapter.fromJson(reader)
                    // Clears bit 1 to mark that "message" was present.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: with both keys present the mask is 0xFFFFFFFF and 0xFFFFFFFE and 0xFFFFFFFD,
        // which is 0xFFFFFFFC. With only "message" present it stays 0xFFFFFFFE, so bit 0 tells the
        // defaults constructor to use the default for data.
        reader.endObject()
        
        return if (mask == 0xFFFFFFFC.toInt())
        {
            SubscriptionHistoryDetailResponse(
                dataResult,
                messageResult
            )
        }
        else
        {
            // Two threads may both do this lookup at once; each stores the same constructor, so
            // the cache ends up with an equal value either way.
            val localConstructor = this.constructorRef
                ?: SubscriptionHistoryDetailResponse::class.java.getDeclaredConstructor(SubscriptionHistoryDetailResponse.Data::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            
            // The mask is passed as the int parameter, and null fills the DefaultConstructorMarker
            // slot, which only marks the synthetic signature.
            localConstructor.newInstance(
                dataResult,
                messageResult,
                mask,
                null
            )
        }
    }
    
    override fun toString() = "GeneratedJsonAdapter(SubscriptionHistoryDetailResponse)"
}
