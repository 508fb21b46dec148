package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

object CoroutineContextFactory {
    /** A fresh parent job whose children fail independently of each other. */
    fun create(): CoroutineContext = SupervisorJob()
}
