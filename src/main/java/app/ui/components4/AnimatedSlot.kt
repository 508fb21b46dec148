/*
 * Connects the host lifecycle to Compose. It registers one observer on the current
 * LocalLifecycleOwner's lifecycle, and that observer sends each event to its matching optional
 * callback. DisposableEffect removes the observer when the call leaves composition, or before it
 * registers a new one when value changes.
 */
package app.ui.components4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnLifecycleEvents(
    value: Any? = null,
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
    onOther: (() -> Unit)? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // A null value is mapped to Unit, so the effect always has a key. Passing a different value
    // re-registers the observer together with the callbacks current at that moment.
    val keyValue = value ?: Unit

    DisposableEffect(keyValue) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate?.invoke()
                Lifecycle.Event.ON_START -> onStart?.invoke()
                Lifecycle.Event.ON_RESUME -> onResume?.invoke()
                Lifecycle.Event.ON_PAUSE -> onPause?.invoke()
                Lifecycle.Event.ON_STOP -> onStop?.invoke()
                Lifecycle.Event.ON_DESTROY -> onDestroy?.invoke()
                Lifecycle.Event.ON_ANY -> onOther?.invoke()
            }
        }
        // With the usual LifecycleRegistry, a newly added observer is brought up to the current
        // state, so onCreate and onStart still fire when the effect starts late.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
