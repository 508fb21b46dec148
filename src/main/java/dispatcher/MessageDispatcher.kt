/*
 * Sends each Choice message to one synchronous handler, picked by its exact class and run on the
 * caller's thread, and broadcasts Event2 messages through a shared flow to async handlers
 * registered by type. Each async handler runs a collector coroutine on the given scope and
 * launches a child coroutine for each matching event, so handling of successive events may
 * overlap. The flow replays nothing, so a handler misses any event emitted before its collector
 * starts.
 */
package dispatcher

import app.choice.Choice
import app.choice.Event2
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import pt.pelranor.algorithmsvision.log.Logger
import kotlin.reflect.KClass

class MessageDispatcher(private val scope: CoroutineScope) {

    /** The session's commands and queries to the motion side. */
    val channel = MotionChannel()

    /**
     * With no replay and 64 buffered slots, tryEmit fails only when a subscriber's buffer is full;
     * with no subscribers it succeeds and the event is dropped.
     */
    private val events = MutableSharedFlow<Event2>(
        replay = 0,
        extraBufferCapacity = 64
    )

    /**
     * An immutable map replaced atomically, so dispatchSync reads a consistent snapshot without
     * locking.
     */
    private val handlers = atomic<Map<KClass<out Choice>, (Choice) -> Any>>(mapOf())

    @Suppress("UNCHECKED_CAST")
    fun <R> dispatchSync(message: Choice): R {
        val logger = Logger.instance
        logger.debug("MessageDispatcher", "Dispatching SYNC message: ${message::class.simpleName}")

        // Lookup uses the exact runtime class, so a handler registered for a supertype is not
        // found for a subclass message.
        val handler = handlers.value[message::class]
            ?: throw IllegalStateException("No handler registered for sync message: ${message::class.simpleName}")
        return handler(message) as R
    }

    fun dispatch(message: Event2) {
        val logger = Logger.instance

        val emitted = events.tryEmit(message)
        if (emitted) {
            logger.debug("MessageDispatcher", "Message dispatched immediately: ${message::class.simpleName}")
        } else {

            logger.info("MessageDispatcher", "tryEmit failed for ${message::class.simpleName}, retrying with suspend emit")
            // Buffer full: a new coroutine retries with a suspending emit and gives up after 1000
            // ms, and this method returns before delivery is known.
            scope.launch {
                val delivered = withTimeoutOrNull(1_000) {
                    events.emit(message)
                    true
                }
                if (delivered != true) {
                    logger.error(
                        "MessageDispatcher",
                        "Dropping message after timeout: ${message::class.simpleName}"
                    )
                }
            }
        }
    }

    fun <T : Event2> registerAsyncHandler(
        type: KClass<T>,
        handler: suspend (T) -> Unit,
    ): Job {
        val logger = Logger.instance
        logger.debug("MessageDispatcher", "Registering ASYNC handler for ${type.simpleName}")

        if (!scope.isActive) {
            logger.error(
                "MessageDispatcher",
                "Registering handler for ${type.simpleName} on an inactive scope — handler will never fire",
            )
        }

        val filtered = FilteredFlow(events, type)
        // Cancelling the returned Job stops the collector, but handler coroutines already launched
        // are children of scope and keep running.
        return scope.launch {
            filtered.collect { message ->
                // Each message is handled in its own coroutine on the dispatcher's scope
                scope.launch {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        handler(message as T)
                    } catch (e: Exception) {
                        logger.error("MessageDispatcher", "Error handling async message ${type.simpleName}: ${e.message}")
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Choice, R> registerSyncHandler(type: KClass<T>, handler: (T) -> R) {
        val logger = Logger.instance
        logger.debug("MessageDispatcher", "Registering SYNC handler for ${type.simpleName}")
        // Registering the same type again replaces the earlier handler.
        handlers.update { it + (type to (handler as (Choice) -> Any)) }
    }
}
