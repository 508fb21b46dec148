package app.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    fun unbind() {
        context.unbindService(this)
        state.value = null
    }
}
