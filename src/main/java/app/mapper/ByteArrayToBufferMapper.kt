package app.mapper

import E6.k_2
import java.nio.ByteBuffer

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {
    /**
     * The buffer wraps the array without copying, so writes through either are shared.
     */
    override fun map(value: ByteArray, routeLambda: k_2): ByteBuffer =
        ByteBuffer.wrap(value)
}
