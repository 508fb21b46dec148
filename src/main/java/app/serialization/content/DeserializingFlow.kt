/*
 * Adapts an upstream flow of converters into a flow of deserialized values. Each upstream item is
 * cast to ContentConverter and used to read the shared channel with the stored charset and type,
 * emitting one result per item.
 */
package app.serialization.content

import app.reflect.TypeReference
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class DeserializingFlow(
    private val upstream: Flow<Any?>,
    private val charset: Charset,
    private val typeInfo: TypeReference,
    private val channel: ByteReadChannel,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { item ->
            val converter = item as ContentConverter
            collector.emit(
                converter.deserialize(
                    charset = charset,
                    typeInfo = typeInfo,
                    content = channel
                )
            )
        }
    }
}
