/*
 * Holds process-wide atomic references to a dispatcher, a motion bridge and a scope, plus an
 * initialized flag and an exception handler for uncaught coroutine failures. dispatcher() throws
 * until dispatcherRef has been set, so callers must run after whatever code sets it.
 */
package dispatcher

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import app.motion.handlers.MotionDispatcherBridge
import pt.pelranor.algorithmsvision.log.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object MessageDispatcherProvider {
    /**
     * Only logs the exception's message and does not rethrow it.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logger = Logger.instance
            logger.error("MessageDispatcherProvider", "Unhandled exception in dispatcher coroutine: ${exception.message}")
        }
    }

    val dispatcherRef = atomic<MessageDispatcher?>(null)
    val motionBridgeRef = atomic<MotionDispatcherBridge?>(null)
    val scopeRef = atomic<CoroutineScope?>(null);
    fun dispatcher(): MessageDispatcher {
        return dispatcherRef.value
            ?: throw IllegalStateException(
                "MessageDispatcherProvider not initialized. Call MessageDispatcherProvider.init(scope) from platform code."
            )
    }
   val initialized = atomic(false);

}
