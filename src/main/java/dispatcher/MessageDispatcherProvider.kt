package dispatcher

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import app.motion.handlers.LiveKitDispatcherBridge
import app.motion.handlers.MotionDispatcherBridge
import pt.pelranor.algorithmsvision.log.Logger
import session.ui.SessionUiBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object MessageDispatcherProvider {
    /**
     * This handler only logs the exception message, with no stack trace, and the exception goes no
     * further.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logger = Logger.instance
            logger.error("MessageDispatcherProvider", "Unhandled exception in dispatcher coroutine: ${exception.message}")
        }
    }

    /**
     * Stays null until set, and while it is null getDispatcher throws IllegalStateException.
     */
    private val dispatcherRef = atomic<MessageDispatcher?>(null)
    private val sessionRef = atomic<LiveKitDispatcherBridge?>(null)
    private val clientRef = atomic<MotionDispatcherBridge?>(null)
    private val scopeRef = atomic<CoroutineScope?>(null);
    fun getDispatcher(): SessionUiBridge {
        val dispatcher = dispatcherRef.value
            ?: throw IllegalStateException(
                "MessageDispatcherProvider not initialized. Call MessageDispatcherProvider.init(scope) from platform code."
            )
        // Each call wraps the same dispatcher in a new SessionUiBridge, so callers should not rely
        // on bridge identity.
        return SessionUiBridge(dispatcher)
    }
   internal val initialized = atomic(false);

}
