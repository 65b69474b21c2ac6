/*
 * DataStore Serializer for the ResourceId protobuf. Reading parses the whole stream, writing emits
 * the message, and an empty store yields the default instance. The constructor is private, so the
 * shared instance is the only one.
 */
package app.datastore

import androidx.datastore.core.Serializer
import app.proto.ResourceId
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the queued chat's [ResourceId] for ChatQueue.pb.
 */
class DoctorPagingAdapter private constructor() : Serializer<ResourceId> {
    override val defaultValue: ResourceId = ResourceId.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ResourceId = ResourceId.parseFrom(input)

    override suspend fun writeTo(t: ResourceId, output: OutputStream) = t.writeTo(output)

    companion object {
        // @JvmField exposes instance to Java as a plain static field, with no getter.
        @JvmField
        val instance = DoctorPagingAdapter()
    }
}
