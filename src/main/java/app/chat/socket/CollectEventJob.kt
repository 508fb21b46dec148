/*
 * Turns each socket.io emission of eventName into a Result2.Success sent into the producer
 * channel, passes the arguments to the handler's invokeAck, and posts a transport success event to
 * the handler's event bus. The listener is registered when run starts and removed when the flow
 * closes.
 */
package app.chat.socket

import app.result.Result2
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class CollectEventJob(
    private val socket: Socket,
    private val eventName: String,
    private val handler: WebSocketIOImpl,
) {
    suspend fun ProducerScope<Result2<Array<Any?>>>.run() {
        val listener = object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                handler.invokeAck(args)
                @Suppress("UNCHECKED_CAST")
                val result = trySendBlocking(Result2.Success(args as Array<Any?>))
                // A closed channel means no collector remains, so the listener unregisters itself
                // instead of posting a success event.
                if (result.isClosed) {
                    socket.off(eventName, this)
                } else {
                    val successType = ChatEvent.SuccessEventType.Transport
                    val event = ChatEvent.SuccessEvent(successType, eventName)
                    handler.eventBus.post(event)
                }
            }
        }
        socket.on(eventName, listener)

        awaitClose {
            socket.off(eventName, listener)
        }
    }
}
