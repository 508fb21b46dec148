package app.coroutines

import kotlinx.coroutines.yield

/**
 * Lets other coroutines on the dispatcher run; throws CancellationException when the calling
 * coroutine has been cancelled in the meantime.
 */
suspend fun yieldCheck() = yield()
