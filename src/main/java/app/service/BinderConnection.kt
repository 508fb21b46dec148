package app.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlin.reflect.KClass

/**
 * A service connection that publishes the bound service's binder (null while not connected).
 */
class BinderConnection<B : IBinder>(
    private val context: Context,
    private val binderClass: KClass<B>,
) : ServiceConnection {
    private val state = MutableStateFlow<B?>(null)
    val connectedState: StateFlow<B?> = state.asStateFlow()

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        state.value = if (binderClass.java.isInstance(service)) binderClass.java.cast(service) else null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        state.value = null
    }

    /** The values of the connected binder's flow (null while not connected). */
    fun <T> flowWhenConnected(property: (B) -> StateFlow<T>): Flow<T?> =
        connectedState.flatMapLatest { binder -> if (binder == null) flowOf(null) else property(binder) }

    /** Waits for the connection, then runs block with the binder. */
    suspend fun runWhenConnected(block: suspend (B) -> Unit) {
        block(connectedState.filterNotNull().first())
    }

    fun unbind() {
        context.unbindService(this)
        state.value = null
    }
}
