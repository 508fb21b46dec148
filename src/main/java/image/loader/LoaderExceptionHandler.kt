/*
 * Coroutine context element that acts as the exception handler for loader coroutines and silently
 * drops every uncaught exception passed to it.
 */
package image.loader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Its key is CoroutineExceptionHandler, so adding it to a context replaces any other handler
 * there.
 */
class LoaderExceptionHandler(val loader: ContentUpdater) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Uncaught exceptions from loader jobs are ignored.
    }
}
