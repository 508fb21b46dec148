package app.serialization.content

import app.reflect.TypeReference
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

/**
 * [ContentConverter] turns the content of a channel into an object.
 */
public interface ContentConverter {
    /**
     * Deserializes [content] into an instance described by [typeInfo].
     */
    public suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeReference,
        content: ByteReadChannel,
    ): Any?
}
