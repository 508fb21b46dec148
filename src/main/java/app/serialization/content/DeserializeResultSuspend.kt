package app.serialization.content

import io.ktor.utils.io.ByteReadChannel

/**
 * Accepts a result once it is non-null or nothing more can be read from [channel].
 */
class DeserializeResultSuspend(private val channel: ByteReadChannel) : suspend (Any?) -> Boolean {
    /**
     * A null result with the channel still readable is rejected.
     */
    override suspend fun invoke(value: Any?): Boolean {
        return value != null || channel.isClosedForRead
    }
}
