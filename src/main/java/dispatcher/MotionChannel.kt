package dispatcher

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import protocol.MotionCommand
import protocol.MotionQuery

/**
 * The session's line to the motion side: each command or query goes to the one handler
 * registered for its type, on the caller's thread. One with no handler is dropped (a query
 * answers null).
 */
class MotionChannel {
    private val commandHandlers = ConcurrentHashMap<KClass<*>, (MotionCommand) -> Unit>()
    private val queryHandlers = ConcurrentHashMap<KClass<*>, (MotionQuery) -> Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T : MotionCommand> onCommand(type: KClass<T>, handler: (T) -> Unit) {
        commandHandlers[type] = handler as (MotionCommand) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : MotionQuery> onQuery(type: KClass<T>, handler: (T) -> Any?) {
        queryHandlers[type] = handler as (MotionQuery) -> Any?
    }

    fun clear() {
        commandHandlers.clear()
        queryHandlers.clear()
    }

    fun send(command: MotionCommand) {
        commandHandlers[command::class]?.invoke(command)
    }

    fun request(query: MotionQuery): Any? = queryHandlers[query::class]?.invoke(query)
}
