package app.ui.lifecycle

import androidx.compose.runtime.Composable

/** [LifecycleEffect] on the current lifecycle owner, under the name its callers use. */
@Composable
fun LifecycleEventListener(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) = LifecycleEffect(
    onCreate = onCreate,
    onStart = onStart,
    onResume = onResume,
    onPause = onPause,
    onStop = onStop,
    onDestroy = onDestroy,
)
