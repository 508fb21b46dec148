/*
 * Listens for broadcasts of one action and passes each received Intent to the caller's callback.
 * It registers a receiver in LifecycleEffect's onCreate callback and unregisters it in onDestroy.
 * The receiver is not exported, so other apps cannot send broadcasts to it.
 */
package app.system.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.ui.lifecycle.LifecycleEffect

@Composable
fun SystemEventEffect(filteredAction: String, onSystemEvent: (Intent) -> Unit) {
    val context = LocalContext.current
    // The latest onSystemEvent is read here, so a new callback passed on recomposition takes
    // effect without registering the receiver again.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)
    val filter = IntentFilter(filteredAction)
    val receiver = object: BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) = currentOnSystemEvent(intent)
    }

    LifecycleEffect(
        onCreate = { ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) },
        onDestroy = { context.unregisterReceiver(receiver) },
    )
}
