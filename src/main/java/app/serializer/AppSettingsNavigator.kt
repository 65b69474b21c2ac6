/*
 * Supplies a DataStore serializer for PackageStatus protos: reads parse the stream, writes put the
 * message's bytes, and an empty store yields the proto's default instance.
 */
package app.serializer

import androidx.datastore.core.Serializer
import app.proto.PackageStatus
import java.io.InputStream
import java.io.OutputStream

/**
 * Holds the serializer of the chat state kept in Chat.pb.
 */
object AppSettingsNavigator {
    val chatSerializer: Serializer<PackageStatus> = object : Serializer<PackageStatus> {
        override val defaultValue: PackageStatus = PackageStatus.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): PackageStatus = PackageStatus.parseFrom(input)

        override suspend fun writeTo(t: PackageStatus, output: OutputStream) = t.writeTo(output)
    }
}
