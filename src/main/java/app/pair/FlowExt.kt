/*
 * Connects flows to Compose and to coroutine scopes, running collection callbacks under lifecycle
 * control.
 */
package app.pair

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.io.Serializable

@Composable
fun <T> Flow<T>.collectAsEvent(onEvent: (T) -> Unit) {
    val current = LocalLifecycleOwner.current
    val flow = this
    val lifecycle = current.lifecycle
    // Keyed on the flow and lifecycle, so a new flow or owner cancels the old collector;
    // repeatOnLifecycle stops collection whenever the lifecycle drops below STARTED and starts it
    // again on return.
    LaunchedEffect(flow, lifecycle) {
        current.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect { onEvent(it) }
            }
        }
    }
}

@Composable
fun <T> StateFlow<T>.collectValueWithLifecycle(onValueCollected: (T) -> Unit) {
    val collectAsStateWithLifecycle = this.collectAsStateWithLifecycle().value
    // Runs on first composition and again only when the collected value changes by equals; values
    // 1, 1, 2 call onValueCollected twice, with 1 and then 2.
    LaunchedEffect(collectAsStateWithLifecycle) { onValueCollected(collectAsStateWithLifecycle) }
}

fun Flow<*>.launchCollection(scope: CoroutineScope, serializable: Serializable): StateFlow<Any?> {
    // serializable is the value the StateFlow holds before the upstream emits.
    return stateIn(scope, SharingStarted.Companion.a(2), serializable)
}
