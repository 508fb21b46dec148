/*
 * Wraps the byte array in a ByteBuffer that shares its storage; the options are never read.
 */
package app.mapper

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(value: ByteArray, routeLambda: Options): ByteBuffer =
        ByteBuffer.wrap(value)
}
