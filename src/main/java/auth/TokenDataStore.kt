package auth

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import profile.TokenData
import java.io.InputStream
import java.io.OutputStream

/**
 * The delegate keeps one DataStore for the auth token. The code gives no file name for it, so the
 * file is named after this property.
 */
val Context.tokenDataStore: DataStore<TokenData> by dataStore(
    fileName = "tokenDataStore",
    serializer = TokenDataSerializer
)

private object TokenDataSerializer : Serializer<TokenData> {
    override val defaultValue: TokenData = TokenData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TokenData =
        try {
            TokenData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the stored token.", e)
        }

    override suspend fun writeTo(t: TokenData, output: OutputStream) = t.writeTo(output)
}
