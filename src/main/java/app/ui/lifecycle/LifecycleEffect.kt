package app.ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.components4.LifecycleEffect as LifecycleEffectObserver

/**
 * Calls the given callbacks on the lifecycle events of [lifecycleOwner] while this is in
 * composition, and [onDispose] when it leaves.
 */
@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onDispose: (() -> Unit)? = null,
) {
    DisposableEffect(lifecycleOwner) {
        LifecycleEffectObserver(lifecycleOwner, onCreate, onStart, onResume, onPause, onStop, onDestroy, onDispose)(this)
    }
}
